/*
 * Shows a payment-success screen whose single button opens an order link, posts a FinishEvent
 * naming the payment detail activity, and then closes the screen. The button label and the link
 * can both come from the launching intent. Back presses are ignored, so the button is the way out.
 */
package com.valneno.smileback.activity.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.valneno.smileback.R;
import com.valneno.smileback.base.JDXLActivity;
import com.valneno.smileback.event.FinishEvent;
import com.valneno.smileback.sensors.SensorsUtils;

import org.greenrobot.eventbus.EventBus;

public class PaySuccessActivity extends JDXLActivity {
    /**
     * Default link used when the intent has no LINK_KEY extra or a null one.
     */
    private String mOrderDetail = "/orders";

    private static final String TEXT_KEY = "TEXT_KEY";
    private static final String LINK_KEY = "LINK_KEY";

    @Override
    public String getUrl() {
        // Returns null because this screen has no web address of its own.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);

        TextView checkOrderTv = (TextView) findViewById(R.id.check_order_btn);

        // Each extra is applied only when non-null, so the layout's label and the default link
        // survive a missing value.
        if (getIntent() != null) {
            if (getIntent().getStringExtra(TEXT_KEY) != null)
                checkOrderTv.setText(getIntent().getStringExtra(TEXT_KEY));
            if (getIntent().getStringExtra(LINK_KEY) != null)
                mOrderDetail = getIntent().getStringExtra(LINK_KEY);
        }

        checkOrderTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The link is opened and the event posted before finish(), so both happen while
                // this activity is still alive.
                openDetail(mOrderDetail);
                EventBus.getDefault().post(new FinishEvent("PAYMENT_DETAIL_ACTIVITY"));
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        SensorsUtils.trackAppViewScreen(this, "支付成功");
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
    }

    /**
     * Either argument may be null; onCreate then falls back to the layout label or the default
     * link.
     */
    public static Intent createIntent(Context context, @Nullable String orderText, @Nullable String orderLink) {
        Intent intent = new Intent(context, PaySuccessActivity.class);
        intent.putExtra(TEXT_KEY, orderText);
        intent.putExtra(LINK_KEY, orderLink);
        return intent;
    }
}
