// Stand-in for the payment SDK's checkout screen (no payment service here): it always answers
// unpaid, finishing at once with RESULT_CANCELED and no data. Only a test may hand back a payment.
package com.zooz.android.lib;

import android.app.Activity;
import android.os.Bundle;

public class CheckoutActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_CANCELED);
		finish();
	}
}
