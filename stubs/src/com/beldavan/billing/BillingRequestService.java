/*
 * Stand-in for the client of the store's billing service (stubs/). No store is reached: every
 * purchase request is answered unpaid, with RESULT_BILLING_UNAVAILABLE and no purchase state.
 */
package com.beldavan.billing;

import android.content.Context;

public class BillingRequestService {

	public static class RequestPurchase {
		public final String mProductId;

		RequestPurchase(String productId) {
			mProductId = productId;
		}
	}

	public static class RestoreTransactions {
	}

	public void setContext(Context context) {
		// no service to bind to
	}

	public void doRequestPurchase(String productId, String developerPayload) {
		ResponseHandler.responseCodeReceived(new RequestPurchase(productId),
				BillingConsts.ResponseCode.RESULT_BILLING_UNAVAILABLE);
	}
}
