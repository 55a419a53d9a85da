// Stand-in for the billing SDK (com.joymeng.PaymentSdkV2): no billing service here, so every charge
// answers unpaid, after startCharge returns (posted to the main Looper, as the SDK answers once its screen closes).
package com.joymeng.PaymentSdkV2;

import android.os.Handler;
import android.os.Looper;

public class PaymentJoy {
	/** Code every charge answers with; 1 (paid) only when a test's own call sets it. */
	public static int answer = 0;
	final PaymentCb cb;

	PaymentJoy(PaymentCb cb) {
		this.cb = cb;
	}

	public static PaymentJoy getInstance(PaymentCb cb) {
		return new PaymentJoy(cb);
	}

	public void startCharge(PaymentParam param) {
		final int code = answer;
		new Handler(Looper.getMainLooper()).post(() -> cb.PaymentResult(code, new String[] {String.valueOf(param.id)}));
	}

	public static boolean isMusicon() {
		return true;
	}
}
