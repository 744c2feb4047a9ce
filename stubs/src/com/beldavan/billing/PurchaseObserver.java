/*
 * Stand-in for the client of the store's billing service (stubs/): what a screen implements to
 * hear from billing.
 */
package com.beldavan.billing;

import android.app.Activity;
import android.os.Handler;

public abstract class PurchaseObserver {

	public PurchaseObserver(Activity activity, Handler handler) {
	}

	public abstract void onBillingSupported(boolean supported);

	public abstract void onPurchaseStateChange(BillingConsts.PurchaseState purchaseState,
			String itemId, int quantity, long purchaseTime, String developerPayload);

	public abstract void onRequestPurchaseResponse(BillingRequestService.RequestPurchase request,
			BillingConsts.ResponseCode responseCode);

	public abstract void onRestoreTransactionsResponse(BillingRequestService.RestoreTransactions request,
			BillingConsts.ResponseCode responseCode);
}
