// Stand-in for the Ping++ payment SDK entry point (not served): a billing stand-in. createPayment starts
// PaymentActivity for REQUEST_CODE_PAYMENT; it takes no money and answers pay_result "cancel" (unpaid).
// Only a test may make the next payment answer otherwise, by setting the package-private testResult.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

public class Pingpp {
    public static final int REQUEST_CODE_PAYMENT = 0x5050;

    /** When true, PaymentActivity logs the charges it gets. */
    public static boolean DEBUG = false;

    /** Test hook: the pay_result the next payment answers (then reset); null means "cancel". */
    static volatile String testResult;

    public static void createPayment(Activity activity, String charge) {
        activity.startActivityForResult(intent(activity, charge), REQUEST_CODE_PAYMENT);
    }

    public static void createPayment(Fragment fragment, String charge) {
        fragment.startActivityForResult(intent(fragment.requireContext(), charge), REQUEST_CODE_PAYMENT);
    }

    private static Intent intent(Context context, String charge) {
        return new Intent(context, PaymentActivity.class).putExtra(PaymentActivity.CHARGE, charge);
    }

    static String takeTestResult() {
        synchronized (Pingpp.class) {
            String result = testResult;
            testResult = null;
            return result;
        }
    }
}
