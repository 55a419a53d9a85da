// Stand-in for the billing SDK (com.joymeng.PaymentSdkV2): the callback a charge answers through.
package com.joymeng.PaymentSdkV2;

public interface PaymentCb {
	void PaymentResult(int result, String[] data);
}
