package com.braintreepayments.api;

import android.app.Activity;
import android.content.Context;

import callback.ResultCallback;
import model.AuthResult;

/**
 * Stand-in for Braintree's 3-D Secure screen (billing is not rebuilt): it keeps the validation
 * result it is handed; the payment stays unpaid.
 */
public class ThreeDSecureActivity extends Activity implements ResultCallback {
    public AuthResult result;

    public void M(Context context, AuthResult authResult, String jwt) {
        result = authResult;
    }
}
