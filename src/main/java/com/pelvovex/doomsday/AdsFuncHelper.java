/*
 * Runs banner and interstitial (full-screen) ads from the ads library inside an overlay layout on
 * the activity, through one shared instance. Each public ...Proxy method posts a message to a
 * main-looper Handler and returns FP_OK at once. The handler then runs PreLoadAds, ShowAds or
 * HideAds on the main thread. The instance is also the listener for every ad it creates, so load,
 * fail, open and close events come back here and go out through
 * NativeAPIHelper.OnAdsResultNotifyForQueueRun. Index, type, unit id, position and the two show
 * flags are shared fields that each call overwrites, and SetActivity must run before any load or
 * show.
 */
package com.pelvovex.doomsday;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.HashMap;
import java.util.Map;

public class AdsFuncHelper extends AdListener
{
	//整体Ads的标识信息
	public final static int ADST_Banner              = 0;
	public final static int ADST_LargeBanner         = 1;
	public final static int ADST_MediumRectangle     = 2;
	public final static int ADST_SmartBannerPortrait = 3;
	public final static int ADST_SmartBannerLandscape= 4;
	/**
	 * Only this value takes the interstitial path in PreLoadAds, ShowAds, onAdLoaded and
	 * onAdClosed; ShowAds treats every other value, known or not, as a banner.
	 */
	public final static int ADST_FullScreen          = 5;
	
	//Native Ads支撑
	private Activity mainActivity; // 主Activity
	private RelativeLayout adsLayout; // 广告UI层
	private com.google.android.gms.ads.AdView bannerAds;
	private com.google.android.gms.ads.AdSize bannerAdsSize; // 用于记录AdsSize,便于获取宽度和高度
	private com.google.android.gms.ads.InterstitialAd  fullscreenAds;

	//整体Ads流程支撑
	private int         adsIndex;        // 广告索引
	private int         adsType;         // 广告类型 ADST_Banner等
	private String      adsUID;          // 广告UID
	private int         adsXPos;         // 广告区域X轴起始位置
	private int         adsYPos;         // 广告区域Y轴起始位置
	/**
	 * The interstitial is shown only when both flags are true: ShowAds sets this one and
	 * onAdLoaded sets the next, and whichever runs second calls show().
	 */
	private boolean     adsUserCanShow;  // 广告是否用户侧可以展示,即广告逻辑是否可以展示广告
	private boolean     adsSystemCanShow;// 广告是否系统侧可以展示,即广告已经就绪
	
	/**
	 * volatile lets the double-checked locking in GetSingleton publish a fully built instance to
	 * other threads.
	 */
	private static volatile AdsFuncHelper singleton = null;
	private AdsFuncHelper() {
		 mainActivity  = null;
	     adsLayout     = null;
	     bannerAds     = null;
	     bannerAdsSize = null;
	     fullscreenAds = null;
	     adsIndex      = 0;
	     adsType       = 0;
	     adsUID        = "";
	     adsXPos       = 0;
	     adsYPos       = 0;
	     adsUserCanShow   = false;
	     adsSystemCanShow = false;
	}
	
	static public AdsFuncHelper GetSingleton() { 
    	if( singleton == null) {
    		synchronized(AdsFuncHelper.class){
    	      if(singleton == null){singleton = new AdsFuncHelper();}
    	    }
    	}
    	return singleton; 
    }
	
	/**
	 * Must run before any ad call, because loads need mainActivity and banners need adsLayout;
	 * calling it again adds another overlay layer and keeps only the newest one.
	 */
	public void SetActivity(Activity acti)
	{
		//记录Activity
		mainActivity = acti;
		
		// 建立UI层
		adsLayout = new RelativeLayout(mainActivity);
		// 添加UI层
		mainActivity.addContentView(adsLayout, new LinearLayout.LayoutParams( LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
	}
	
	// 在主线程中执行Ads操作
	private Handler mAdsProxyHandler = new Handler(Looper.getMainLooper()) 
	{
		// Dispatches on what: 1 preloads, 2 shows, and any other value hides, with arg1 as index
		// and arg2 as type; the values those calls return are dropped.
		public void handleMessage(Message message){
			if (1 == message.what) {
				PreLoadAds(message.arg1, message.arg2, (Map<String, String>)message.obj);
			}else if (2 == message.what) {
				ShowAds(message.arg1, message.arg2, (Map<String, String>)message.obj);
			}else{
				HideAds(message.arg1, message.arg2);
			}
		}
	};

	/**
	 * Returns FP_OK once the message is queued; the load outcome comes later through the listener
	 * callbacks.
	 */
	public long PreLoadAdsProxy(int nIndex, int nType, Map<String, String> mapAdsInfo)
	{
		// 转交主线程执行PreLoadAds
		Message msg = new Message();
		msg.what = 1;
		msg.arg1 = nIndex;
		msg.arg2 = nType;
		msg.obj  = mapAdsInfo;
		mAdsProxyHandler.sendMessage(msg);
		return ErrorCode.FP_OK;
	}
	
	/**
	 * Ignores every type but ADST_FullScreen. A preloaded interstitial is not shown when it loads.
	 * PreLoadAds(3, 5, ...) followed by ShowAds(3, 5, ...) shows it at once if loading has
	 * finished.
	 */
	public long PreLoadAds(int nIndex, int nType, Map<String, String> mapAdsInfo)
	{
		// 仅处理FullScreenAds
		if (ADST_FullScreen == nType){
			 // 记录信息备用
			adsIndex         = nIndex;
			adsType          = nType;
			adsUID           = mapAdsInfo.get(ParamName.FP_SDK_PARAM_ADSUID);
			adsUserCanShow   = false;
			adsSystemCanShow = false;
			 
			// 加载Ads
			AdRequest request = new AdRequest.Builder().build();
			fullscreenAds = new InterstitialAd(mainActivity);
			fullscreenAds.setAdUnitId(adsUID);
			fullscreenAds.setAdListener(this);
			fullscreenAds.loadAd(request);
		}
		 return ErrorCode.FP_OK;
	}
	
	public long ShowAdsProxy(int nIndex, int nType, Map<String, String> mapAdsInfo)
	{
		// 转交主线程执行ShowAds
		Message msg = new Message();
		msg.what = 2;
		msg.arg1 = nIndex;
		msg.arg2 = nType;
		msg.obj  = mapAdsInfo;
		mAdsProxyHandler.sendMessage(msg);
		return ErrorCode.FP_OK;
	}
	
	public long ShowAds(int nIndex, int nType, Map<String, String> mapAdsInfo)
	{
		/** 1:对于BannerAds，每次调用都建立并加载新的BannerAds
		 *  2:对于FullScreenAds，index不同则重新加载并在就绪后展示；index相同则在已就绪时直接展示
		 **/
		
		if (ADST_FullScreen != nType){
			// 保存index type参数
			adsIndex = nIndex;
			adsType  = nType;
			
			// 保存广告UID等信息
			adsUID = mapAdsInfo.get(ParamName.FP_SDK_PARAM_ADSUID);
			// Both position entries must hold decimal integers; a missing or non-numeric value
			// makes parseInt throw NumberFormatException before the old banner is released.
			adsXPos = Integer.parseInt(mapAdsInfo.get(ParamName.FP_SDK_PARAM_ADSXPOS));
			adsYPos = Integer.parseInt(mapAdsInfo.get(ParamName.FP_SDK_PARAM_ADSYPOS));
			
			// 获取广告大小
			switch (nType) {
				case ADST_Banner: bannerAdsSize = com.google.android.gms.ads.AdSize.BANNER; break;
				case ADST_LargeBanner: bannerAdsSize = com.google.android.gms.ads.AdSize.LARGE_BANNER; break;
				case ADST_MediumRectangle: bannerAdsSize = com.google.android.gms.ads.AdSize.MEDIUM_RECTANGLE; break;
				case ADST_SmartBannerPortrait:
				case ADST_SmartBannerLandscape: bannerAdsSize = com.google.android.gms.ads.AdSize.SMART_BANNER; break;
				default: bannerAdsSize = com.google.android.gms.ads.AdSize.BANNER; break;
			}
	
			// 释放之前的Banner Ads，移除监听器并销毁
			if (bannerAds != null){
				// Each banner ShowAds replaces the previous banner: it is detached, loses this
				// listener so it can no longer report, and is destroyed.
				adsLayout.removeView(bannerAds);
				bannerAds.setAdListener(null);
				bannerAds.destroy();
			}
			
			// 加载Ads
			AdRequest request = new AdRequest.Builder().build();
			bannerAds = new AdView(mainActivity);
			// The same id is looked up two statements later to bring the new view to the front of
			// the overlay.
			bannerAds.setId(6666);
			bannerAds.setAdSize(bannerAdsSize);
			bannerAds.setAdUnitId(adsUID);
			bannerAds.setAdListener(this);
			bannerAds.loadAd(request);
			
			// 显示Ads，本Native平台显示Ads的策略为立刻
			adsLayout.addView(bannerAds);
			adsLayout.bringChildToFront(adsLayout.findViewById(6666));
			
			// 设置位置
			RelativeLayout.LayoutParams view_params = new RelativeLayout.LayoutParams(bannerAdsSize.getWidthInPixels(mainActivity), bannerAdsSize.getHeightInPixels(mainActivity));
				  	
			// 以左下角对齐，并按X/Y偏移
			view_params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
			view_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
			// These are pixel margins from the lower-left corner: x=20, y=100 puts the banner's
			// left edge 20 px from the left and its bottom edge 100 px above the bottom.
			view_params.setMargins(adsXPos, 0, 0, adsYPos);
			bannerAds.setLayoutParams(view_params);
		
		}else{
			// A new index, or no ad held yet, loads a new ad; the old ad's listener is dropped so it
			// stops reporting. adsUserCanShow is set to true so onAdLoaded shows the new ad as soon
			// as it is ready.
			if ((nIndex != adsIndex) || (null == fullscreenAds)) {
				// 清空之前FullScreen Ads资源及事件监听
				if (null != fullscreenAds){
					fullscreenAds.setAdListener(null);
					fullscreenAds = null;
				}

				adsIndex         = nIndex;
		    	adsType          = nType;
		    	adsUID           = mapAdsInfo.get(ParamName.FP_SDK_PARAM_ADSUID);
			    adsUserCanShow   = true;
			    adsSystemCanShow = false;
			    
			    // 加载Ads
			    AdRequest request = new AdRequest.Builder().build();
				fullscreenAds = new InterstitialAd(mainActivity);
				fullscreenAds.setAdUnitId(adsUID);
				fullscreenAds.setAdListener(this);
				fullscreenAds.loadAd(request);
			}else{
				// 同一index：用户侧要求展示，已就绪时直接展示
			    adsUserCanShow   = true;
			    // Shows only if onAdLoaded has already run and the ad still reports loaded;
			    // otherwise the flag set above lets onAdLoaded show it later.
			    if ((true == adsSystemCanShow) && (true == fullscreenAds.isLoaded())) {
			    	fullscreenAds.show();
				}
			}
		}
		
		return ErrorCode.FP_OK;
	}
	
	public long HideAdsProxy(int nIndex, int nType)
	{
		// 转交主线程执行HideAds
		Message msg = new Message();
		msg.what = 3;
		msg.arg1 = nIndex;
		msg.arg2 = nType;
		mAdsProxyHandler.sendMessage(msg);
		return ErrorCode.FP_OK;
	}
	
	/**
	 * Ignores both arguments, tears down whichever banner and interstitial are held, and resets
	 * all state.
	 */
	public long HideAds(int nIndex, int nType)
	{
		// 释放Banner Ads与FullScreen Ads，并清理状态
		if (bannerAds != null){
			adsLayout.removeView(bannerAds);
			// 移除监听器并销毁
			bannerAds.setAdListener(null);
			bannerAds.destroy();
		}
		
		if (fullscreenAds != null){
			// 回收前我们清除监听器
			fullscreenAds.setAdListener(null);
	       }
	       
	      // 清理对象引用
		  bannerAds = null;
		  bannerAdsSize = null;
		  fullscreenAds = null;
		  
		  // 清理信息内容
	      adsIndex = 0;
	      // With the index back at 0 and fullscreenAds null, the next full-screen ShowAds reloads
	      // even for index 0, because the null check forces a reload.
	      adsType  = 0;
	      adsUID   = "";
	      adsXPos  = 0;
	      adsYPos  = 0;
	      adsUserCanShow   = false;
	      adsSystemCanShow = false;
	      
	      return ErrorCode.FP_OK;
	}

	// 上传广告获取结果
	public void OnNotifyAdsResult(long nResult, int nIndex, int nType)
	{
		// 拼接AdsInfo
		Map<String,String> mapAdsInfo = new HashMap<String,String>();
		// Values come from the current fields, not from the ad that fired, so a full-screen report
		// carries the position left by the last banner call or by HideAds.
		mapAdsInfo.put(ParamName.FP_SDK_PARAM_ADSUID, adsUID);
		mapAdsInfo.put(ParamName.FP_SDK_PARAM_ADSXPOS, Integer.toString(adsXPos));
		mapAdsInfo.put(ParamName.FP_SDK_PARAM_ADSYPOS, Integer.toString(adsYPos));
		
		NativeAPIHelper.OnAdsResultNotifyForQueueRun(nResult, nIndex, nType, mapAdsInfo);
	}
	
	/**
	 * Only the banner follows the activity lifecycle; the interstitial gets no resume, pause or
	 * destroy here.
	 */
	public void OnResume()
	{
		if (bannerAds != null) {
			bannerAds.resume();
		}
	}
	
	public void OnPause()
	{
		if (bannerAds != null) {
			bannerAds.pause();
		}
	}
	
	public void OnDestroy()
	{
		if (bannerAds != null) {
			bannerAds.destroy();
		}
	}
	
	///////////////////////////////////////////
	/// AdListener
	///////////////////////////////////////////
	// 当Ad数据加载完毕时调用。如果没有加载，不会调用此方法
    @Override
	public void onAdLoaded() {
		// 仅处理FullScreenAds
    	if (ADST_FullScreen == adsType) {
    		// Readiness is recorded even when no show was requested, so a later ShowAds with the
    		// same index can show without reloading; banner loads skip this block.
    		adsSystemCanShow = true;
		
    		// 用户侧已要求展示时立即展示
    		if (adsUserCanShow == true) {
			    if (true == fullscreenAds.isLoaded()) {
			    	fullscreenAds.show();
				}else{
					// Reported as FP_FAIL when the load callback arrives but isLoaded() is false.
					OnNotifyAdsResult(ErrorCode.FP_FAIL, adsIndex, adsType);
				}
	       }
      }
   }

   // 这个方法在Ad无法读取的时候被调用。errorCode转换为ErrorCode.FP_ERROR_ADS_xxx后上报
   @Override
   public void onAdFailedToLoad(int errorCode) {
	   // A code other than the four below is reported as FP_FAIL (-1).
	   long nResult = ErrorCode.FP_FAIL;
	   switch (errorCode) {
	   	case AdRequest.ERROR_CODE_INTERNAL_ERROR:
	   		nResult = ErrorCode.FP_ERROR_ADS_INTERNAL_ERROR;
	   		break;
	   	case AdRequest.ERROR_CODE_INVALID_REQUEST:
	   		nResult = ErrorCode.FP_ERROR_ADS_INVALID_REQUEST;
	   		break;
	   	case AdRequest.ERROR_CODE_NETWORK_ERROR:
	   		nResult = ErrorCode.FP_ERROR_ADS_NETWORK_ERROR;
	   		break;
	   	case AdRequest.ERROR_CODE_NO_FILL:
	   		nResult = ErrorCode.FP_ERROR_ADS_NO_FILL;
	   		break;
	   }
	   
	   // One listener serves banners and interstitials, so failures of either are reported with
	   // the index and type that were stored last.
	   OnNotifyAdsResult(nResult, adsIndex, adsType);
   }

   // 当广告点击后用户界面展现出来时调用(可能弹出一个广告浏览器或者跳转到其它应用)
   @Override
   public void onAdOpened() {
	   OnNotifyAdsResult(ErrorCode.FP_OK, adsIndex, adsType);
   }

   // 当向导致用户离开应用程序的广告上单击时调用
   @Override
   public void onAdLeftApplication() {
   }

   // 当用户关闭Ad重新回到应用程序时调用
   @Override
   public void onAdClosed() {
	   // FullScreenAds关闭时上报取消
	   if (ADST_FullScreen == adsType) {
		   // Closing an interstitial is reported as a cancel; closing a banner sends nothing.
		   OnNotifyAdsResult(ErrorCode.FP_ERROR_ADS_CANCEL, adsIndex, adsType);
	   }
   }
}
