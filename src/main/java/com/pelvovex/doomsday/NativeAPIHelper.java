/*
 * Static entry points for account, payment and ad calls, plus the routes that carry results back
 * to native code. Account calls build a new AccountFuncHelper on DoomsDayActivity.mainActivity
 * each time, payment goes to the PayFuncHelper singleton, and ad calls go to the AdsFuncHelper
 * proxies, which queue the work on the main thread. Each ...ForQueueRun method wraps the matching
 * native method in a Runnable posted with queueEvent, so the native side runs on the Cocos2d-x GL
 * thread.
 */
package com.pelvovex.doomsday;

import java.util.Map;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class NativeAPIHelper {

	public static long Login(int nAPType, Map<String, String> mapAccountInfo)
	{
    	// No account state survives between calls, since a fresh helper is built each time.
    	AccountFuncHelper accountFuncHelper = new AccountFuncHelper(DoomsDayActivity.mainActivity);
    	return accountFuncHelper.Login(nAPType, mapAccountInfo);
	}
	
	public static long Logout(int nAPType)
	{
    	AccountFuncHelper accountFuncHelper = new AccountFuncHelper(DoomsDayActivity.mainActivity);
    	return accountFuncHelper.Logout(nAPType);
	}
	
	public static long Pay(int nPPType, Map<String, String> mapPayInfo)
	{
		return PayFuncHelper.GetSingleton().Pay(nPPType, mapPayInfo);
	}
    
	public static long PreLoadAds(int nIndex, int nType, Map<String, String> mapAdsInfo)
	{
		// Returns as soon as the request is queued; the ad outcome comes later through
		// OnAdsResultNotifyForQueueRun.
		return AdsFuncHelper.GetSingleton().PreLoadAdsProxy(nIndex, nType, mapAdsInfo);
	}
	
	public static long ShowAds(int nIndex,int nType,  Map<String, String> mapAdsInfo)
	{
		return AdsFuncHelper.GetSingleton().ShowAdsProxy(nIndex, nType, mapAdsInfo);
	}
	
	public static long HideAds(int nIndex, int nType)
	{
		return AdsFuncHelper.GetSingleton().HideAdsProxy(nIndex, nType);
	}
	
	// Cocos2d-x
	public static void OnLoginProcessNotifyForQueueRun(final int nAPType, final long result, final Map<String, String> aptaccountinfo) {
		// The arguments are final so the Runnable can still read them after this method has
		// returned.
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
		    @Override
		    public void run() {
		    	OnLoginProcessNotify(nAPType, result, aptaccountinfo);
		    }
		});
	}
	public static native void OnLoginProcessNotify(int apType, long result, Map<String,String> aptaccountinfo);
	
	// Cocos2d-x
	public static void OnPayProcessNotifyForQueueRun(final int nPPType, final long result, final Map<String, String> pptpayinfo) {
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
		    @Override
		    public void run() {
		    	OnPayProcessNotify(nPPType, result, pptpayinfo);
		    }
		});
	}
	public static native void OnPayProcessNotify(int ppType, long result, Map<String,String> pptpayinfo);
	
	// Cocos2d-x
	public static void OnAdsResultNotifyForQueueRun(final long result, final int index, final int type, final Map<String, String> adsinfo) {
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
		    @Override
		    public void run() {
		    	OnAdsResultNotify(result, index, type, adsinfo);
		    }
		});
	}
	public static native void OnAdsResultNotify(long result, int index, int type, Map<String, String> adsinfo);
	
}
