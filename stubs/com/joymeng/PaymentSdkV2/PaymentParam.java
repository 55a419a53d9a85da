// Stand-in for the billing SDK (com.joymeng.PaymentSdkV2): which item a charge is for.
package com.joymeng.PaymentSdkV2;

public class PaymentParam {
	public final int id;

	public PaymentParam(int id) {
		this.id = id;
	}
}
