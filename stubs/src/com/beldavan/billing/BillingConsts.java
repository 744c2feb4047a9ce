/*
 * Stand-in for the client of the store's billing service (stubs/): its constants.
 */
package com.beldavan.billing;

public class BillingConsts {

	public enum PurchaseState {
		PURCHASED, CANCELED, REFUNDED
	}

	public enum ResponseCode {
		RESULT_OK, RESULT_USER_CANCELED, RESULT_BILLING_UNAVAILABLE
	}
}
