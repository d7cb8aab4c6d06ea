/*
 * Numeric result codes shared by the account, payment and ads code. They are held as long, the
 * type the native notify methods take for a result.
 */
package com.pelvovex.doomsday;

public final class ErrorCode {
    //错误代码 0～10 通用错误
    public final static long FP_OK = 0;
    public final static long FP_FAIL = -1;
    public final static long FP_ERROR_PARAMETER = -2;
    public final static long FP_ERROR_NET_DISCONNECT = -3;
    public final static long FP_ERROR_NET_PROTOCOL_ILLEGAL = -4;
    
    //错误代码 1000～1098 账号错误
    public final static long FP_ACCOUNT_ERROR_LOGIN_FAIL = -1000;      //登录失败
    public final static long FP_ACCOUNT_ERROR_LOGIN_CANCEL = -1001;    //玩家取消登录
    public final static long FP_ACCOUNT_ERROR_LOGIN_ACTION_EXECUTED = -1002;    //已经执行过登录
    public final static long FP_ACCOUNT_ERROR_LOGIN_FAIL_UNKNOW = -1099;    //UNKNOWN
    
    //错误代码 1100～1198 付费错误
    public final static long FP_ERROR_PAYMENT_PAY_CREATE_ORDER_FAIL = -1100;    //创建订单失败
    public final static long FP_ERROR_PAYMENT_PAY_SERVICE_ERROR = -1101;        //服务器通讯返回错误
    public final static long FP_ERROR_PAYMENT_PAY_LOGIN_FAIL = -1102;           //支付SDK登录失败
    public final static long FP_ERROR_PAYMENT_PAY_FAIL = -1103;                 //支付失败
    public final static long FP_ERROR_PAYMENT_PAY_CANCEL = -1104;               //取消支付
    public final static long FP_ERROR_PAYMENT_PAY_ACTION_EXECUTED = -1105;      //支付开启但未结束
    public final static long FP_ERROR_PAYMENT_PAY_REPEAT = -1106;               //订单重复
    public final static long FP_ERROR_PAYMENT_PAY_DELIVER_GOODS_FAIL = -1107;   //发货失败
    public final static long FP_ERROR_PAYMENT_PAY_FAIL_UNKNOW = -1199;     		//UNKNOWN
    
    //错误代码 1300～1398 广告错误
    public final static long FP_ERROR_ADS_INTERNAL_ERROR = -1300;               //adError.ERROR_CODE_INTERNAL_ERROR:内部错误
    public final static long FP_ERROR_ADS_INVALID_REQUEST = -1301;              //adError.ERROR_CODE_INVALID_REQUEST:无效的请求
    public final static long FP_ERROR_ADS_NETWORK_ERROR = -1302;                //adError.ERROR_CODE_NETWORK_ERROR:网络错误
    public final static long FP_ERROR_ADS_NO_FILL = -1303;                      //adError.ERROR_CODE_NO_FILL:请求成功，但并未收到广告
    /**
     * Sent when the user closes an interstitial that was shown.
     */
    public final static long FP_ERROR_ADS_CANCEL = -1304;
    public final static long FP_ERROR_ADS_FAIL_UNKNOW = -1399;					//UNKNOWN
    
}
