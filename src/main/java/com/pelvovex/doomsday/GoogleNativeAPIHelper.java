/*
 * Passes product price queries to PayFuncHelper, and sends product results back through the GL
 * thread queue to a native callback.
 */
package com.pelvovex.doomsday;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class GoogleNativeAPIHelper
{
	public static void OnResponseProductResultNotifyForQueueRun(final long result, final Map<String, String> mapProductInfo) {
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
		    @Override
		    public void run() {
		    	OnResponseProductResultNotify(result, mapProductInfo);
		    }
		});
	}
	public static native void OnResponseProductResultNotify(long result, Map<String,String> productinfo);
	public static long RequestAllProductRealPrice(Map<String,String> mapProductInfo)
	{
		List<String> vProduct = new ArrayList<String>();  
		// Only the keys are passed on, in the map's iteration order; the values are ignored, and
		// an empty map gives an empty list.
		for (String key : mapProductInfo.keySet())
		{
			vProduct.add(key);
		}
    	return PayFuncHelper.GetSingleton().RequestAllProductRealPrice(vProduct);
	}
}
