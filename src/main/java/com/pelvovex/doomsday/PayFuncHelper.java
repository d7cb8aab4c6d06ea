package com.pelvovex.doomsday;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pays through Google Play in-app billing. One purchase at a time: the purchase result is reported
 * with the type and pay info of the most recent Pay request.
 */
public class PayFuncHelper implements PurchasesUpdatedListener, BillingClientStateListener
{
	//Google Play Billing支撑
	private Activity      mainActivity;  // 主Activity
	private BillingClient billingClient; // 支付客户端
	private boolean       payConnected;  // 支付服务是否已连接

	//整体支付流程支撑
	private int                 payType;     // 支付类型
	private Map<String, String> mapPayInfo;  // 支付信息

	/**
	 * The field is volatile so the double-checked lock in GetSingleton never hands out a
	 * half-built instance.
	 */
	private static volatile PayFuncHelper singleton = null;
	private PayFuncHelper() {
		mainActivity  = null;
		billingClient = null;
		payConnected  = false;
		payType       = 0;
		mapPayInfo    = new HashMap<String, String>();
	}

	static public PayFuncHelper GetSingleton() {
		if( singleton == null) {
			synchronized(PayFuncHelper.class){
				if(singleton == null){singleton = new PayFuncHelper();}
			}
		}
		return singleton;
	}

	/**
	 * Must run before Pay or RequestAllProductRealPrice; both answer FP_ERROR_PAYMENT_PAY_LOGIN_FAIL
	 * until the billing service has connected.
	 */
	public void SetActivity(Activity acti)
	{
		//记录Activity
		mainActivity = acti;

		// 建立支付客户端并连接支付服务
		payConnected  = false;
		billingClient = BillingClient.newBuilder(mainActivity).setListener(this).build();
		billingClient.startConnection(this);
	}

	/**
	 * Returns whether the purchase flow started; how the purchase ends arrives later through
	 * OnPayProcessNotify, with the pay info plus TPPPOrderID and TPPPPayTime when paid.
	 */
	public long Pay(int nPPType, Map<String, String> mapPayInfo)
	{
		if (false == payConnected) {
			return ErrorCode.FP_ERROR_PAYMENT_PAY_LOGIN_FAIL;
		}

		// 记录信息备用
		payType         = nPPType;
		this.mapPayInfo = mapPayInfo;

		// 发起购买
		BillingFlowParams params = BillingFlowParams.newBuilder()
				.setSku(mapPayInfo.get(ParamName.FP_SDK_PARAM_PRODUCTID))
				.setType(BillingClient.SkuType.INAPP)
				.build();
		if (BillingClient.BillingResponse.OK != billingClient.launchBillingFlow(mainActivity, params)) {
			return ErrorCode.FP_ERROR_PAYMENT_PAY_FAIL;
		}
		return ErrorCode.FP_OK;
	}

	/**
	 * Returns whether the query started; the prices of the products that the store knows arrive
	 * later through OnResponseProductResultNotify, as a map from product ID to price.
	 */
	public long RequestAllProductRealPrice(List<String> vProduct)
	{
		if (false == payConnected) {
			return ErrorCode.FP_ERROR_PAYMENT_PAY_LOGIN_FAIL;
		}

		SkuDetailsParams params = SkuDetailsParams.newBuilder()
				.setSkusList(vProduct)
				.setType(BillingClient.SkuType.INAPP)
				.build();
		billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
			@Override
			public void onSkuDetailsResponse(int responseCode, List<SkuDetails> skuDetailsList) {
				// 拼接商品ID与价格
				Map<String, String> mapProductInfo = new HashMap<String, String>();
				long nResult = ErrorCode.FP_FAIL;
				if ((BillingClient.BillingResponse.OK == responseCode) && (null != skuDetailsList)) {
					for (SkuDetails details : skuDetailsList) {
						mapProductInfo.put(details.getSku(), details.getPrice());
					}
					nResult = ErrorCode.FP_OK;
				}
				GoogleNativeAPIHelper.OnResponseProductResultNotifyForQueueRun(nResult, mapProductInfo);
			}
		});
		return ErrorCode.FP_OK;
	}

	///////////////////////////////////////////
	/// BillingClientStateListener
	///////////////////////////////////////////
	@Override
	public void onBillingSetupFinished(int responseCode) {
		payConnected = (BillingClient.BillingResponse.OK == responseCode);
	}

	@Override
	public void onBillingServiceDisconnected() {
		payConnected = false;
	}

	///////////////////////////////////////////
	/// PurchasesUpdatedListener
	///////////////////////////////////////////
	// 购买结束时调用，结果上报Native
	@Override
	public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
		Map<String, String> mapPayResult = new HashMap<String, String>(mapPayInfo);
		long nResult = ErrorCode.FP_ERROR_PAYMENT_PAY_FAIL;
		if ((BillingClient.BillingResponse.OK == responseCode) && (null != purchases) && (false == purchases.isEmpty())) {
			Purchase purchase = purchases.get(0);
			mapPayResult.put(ParamName.FP_SDK_PARAM_TPPPORDERID, purchase.getOrderId());
			mapPayResult.put(ParamName.FP_SDK_PARAM_TPPPPAYTIME, Long.toString(purchase.getPurchaseTime()));
			nResult = ErrorCode.FP_OK;
		}else if (BillingClient.BillingResponse.USER_CANCELED == responseCode) {
			nResult = ErrorCode.FP_ERROR_PAYMENT_PAY_CANCEL;
		}

		NativeAPIHelper.OnPayProcessNotifyForQueueRun(payType, nResult, mapPayResult);
	}
}
