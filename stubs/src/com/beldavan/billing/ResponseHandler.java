/*
 * Stand-in for the client of the store's billing service (stubs/): hands billing's answers to the
 * observer registered last.
 */
package com.beldavan.billing;

public class ResponseHandler {

	private static PurchaseObserver sPurchaseObserver;

	public static synchronized void register(PurchaseObserver observer) {
		sPurchaseObserver = observer;
	}

	static synchronized void responseCodeReceived(BillingRequestService.RequestPurchase request,
			BillingConsts.ResponseCode responseCode) {
		if (sPurchaseObserver != null) {
			sPurchaseObserver.onRequestPurchaseResponse(request, responseCode);
		}
	}

	/**
	 * Reports a purchase state as the store would. Nothing in the program calls this: only a
	 * test does.
	 */
	public static void purchaseStateChanged(BillingConsts.PurchaseState purchaseState, String itemId) {
		PurchaseObserver observer;
		synchronized (ResponseHandler.class) {
			observer = sPurchaseObserver;
		}
		observer.onPurchaseStateChange(purchaseState, itemId, 1, System.currentTimeMillis(), null);
	}
}
