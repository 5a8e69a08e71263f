package com.braintreepayments.api.dropin;

import android.app.Activity;
import android.os.Bundle;

/** Stand-in for Braintree's Drop-in payment screen (billing is not rebuilt): it answers unpaid. */
public class DropInActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The real Drop-in shows a payment form; this stub reports a cancel at once.
        setResult(RESULT_CANCELED);
        finish();
    }
}
