// Stand-in for Ping++ PaymentActivity (not served): checks the charge and finishes with RESULT_OK and the
// extras "pay_result" / "error_msg": "invalid" for a charge that is not a JSON object, otherwise "cancel"
// (no payment channel is reachable from this build, nothing is paid) unless a test set Pingpp.testResult.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentActivity extends Activity {
    public static final String CHARGE = "com.pingplusplus.android.PaymentActivity.CHARGE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String charge = getIntent().getStringExtra(CHARGE);
        if (Pingpp.DEBUG) Log.d("Pingpp", "charge: " + charge);
        Intent data = new Intent();
        try {
            new JSONObject(charge == null ? "" : charge);
            String forced = Pingpp.takeTestResult();
            if (forced != null) {
                data.putExtra("pay_result", forced);
            } else {
                data.putExtra("pay_result", "cancel");
                data.putExtra("error_msg", "no payment channel available");
            }
        } catch (JSONException e) {
            data.putExtra("pay_result", "invalid");
            data.putExtra("error_msg", "invalid charge: " + e.getMessage());
        }
        setResult(RESULT_OK, data);
        finish();
    }
}
