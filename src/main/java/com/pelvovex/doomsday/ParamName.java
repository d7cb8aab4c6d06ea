/*
 * String keys for the Map<String,String> bundles that carry account, payment, product and ad data
 * between these Java helpers and the native side. Any code that fills or reads one of these maps
 * must use these exact, case-sensitive strings. In the shown code only the three ad keys are read,
 * and only by AdsFuncHelper.
 */
package com.pelvovex.doomsday;

public final class ParamName {
	
    // 输入参数(通用)
    public final static String FP_SDK_PARAM_CPACCOUNTID = "CPAccountID";                  	// CP账号ID
    public final static String FP_SDK_PARAM_CPCHANNELID = "CPChannelID";                 	// CP渠道ID
    public final static String FP_SDK_PARAM_CPORDERID = "CPOrderID";             	// CP订单ID
    public final static String FP_SDK_PARAM_CPPAYNOTIFYSERVER = "CPPayNotifyServer";       	// CP付费通知服务器地址
    public final static String FP_SDK_PARAM_TPPPARAM1 = "TPPParam1";                  // 第三方付费SDK参数1
    public final static String FP_SDK_PARAM_TPPPARAM2 = "TPPParam2";                  // 第三方付费SDK参数2
    public final static String FP_SDK_PARAM_TPPPARAM3 = "TPPParam3";                  // 第三方付费SDK参数3
    public final static String FP_SDK_PARAM_TPPPARAM4 = "TPPParam4";
    public final static String FP_SDK_PARAM_TPPPARAM5 = "TPPParam5";
    public final static String FP_SDK_PARAM_TPPPARAM6 = "TPPParam6";
    
    // 输入产品参数(通用)
    public final static String FP_SDK_PARAM_PRODUCTID = "ProductID";                  	// 商品ID(CP商品ID，按上线要求定义)
    public final static String FP_SDK_PARAM_PRODUCTNAME = "ProductName";                	// 商品名称(对用户可见，按上线要求定义)
    public final static String FP_SDK_PARAM_PRODUCTPRICE = "ProductPrice";               	// 产品价格(按上线要求定义)
    public final static String FP_SDK_PARAM_PRODUCTORDERDESC = "ProductOrderDesc";          // 商品订单描述(对用户可见,按上线要求定义)
    
    // 输入参数(GooglePlay)
    public final static String FP_SDK_PARAM_TPPPPAYTIME = "TPPPPayTime";          	// 第三方付费SDK支付时间
    public final static String FP_SDK_PARAM_TPPPORDERID = "TPPPOrderID";                // 第三方付费SDK订单ID
    
    // 输出参数(Mopo)
    public final static String FP_SDK_PARAM_MOPO_SYSTEMID		= "systemId";			// MOPO参数
    public final static String FP_SDK_PARAM_MOPO_MERCHANTID	    = "merchantId";			// MOPO参数
    public final static String FP_SDK_PARAM_MOPO_APPID			= "appId";           	// MOPO参数
    public final static String FP_SDK_PARAM_MOPO_APPNAME 		= "appName"; 			// MOPO参数
    public final static String FP_SDK_PARAM_MOPO_APPVERSION 	= "appVersion";			// MOPO参数
    public final static String FP_SDK_PARAM_MOPO_PAYMETHOD 	    = "payMethod"; 			// MOPO参数
    public final static String FP_SDK_PARAM_MOPO_PAYTYPE 		= "payType"; 			// MOPO参数
    public final static String FP_SDK_PARAM_MOPO_MERCHANTSIGN  = "merchantSign"; 		// MOPO参数
    public final static String FP_SDK_PARAM_MOPO_GAMETYPE 		= "gameType"; 			// MOPO参数
    
    // 输出参数(账号信息)
    public final static String FP_SDK_PARAM_TAPACCOUNTUID = "TAPAccountUID";     			// 第三方账号UID(第三方平台ID)
	public final static String FP_SDK_PARAM_TAPACCOUNTNICKNAME    = "TAPAccountNickName";   // 第三方账号昵称(第三方平台账号登录名)
	public final static String FP_SDK_PARAM_TAPACCOUNTSESSIONID  = "TAPAccountSessionID"; 	// 第三方账号会话ID(第三方账号登录成功标识)
	
	// 输出参数(广告信息) - 广告位置以左下角为基准
	public final static String FP_SDK_PARAM_ADSUID = "ADSUID";     			// Ads：广告UID
	/**
	 * Banner ShowAds parses ADSXPos and ADSYPos with Integer.parseInt and uses them as pixel
	 * margins from the lower-left corner, so they must hold decimal integers such as "0" or "120".
	 */
	public final static String FP_SDK_PARAM_ADSXPOS = "ADSXPos";           // Ads：左下角X起始位置
	public final static String FP_SDK_PARAM_ADSYPOS = "ADSYPos";           // Ads：左下角Y起始位置
}
