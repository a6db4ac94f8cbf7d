/*
 * Runs the payment screen for one recharge id: it loads the payment detail, lets the user combine
 * account balance with one payment channel, submits the payment, and finishes by opening a web
 * page or hiding the form. Control flows from detail() filling the form, through onClick and
 * onItemClick building the request, to the Ping++ SDK, whose result returns in onActivityResult.
 * From there paying() and status() poll until success() runs. The vm (rechargesId and the loaded
 * detail), the selected channel in pay and the polling start time statusTime are shared across
 * these steps. The buttons do nothing until a detail with attributes has loaded.
 */
package com.valneno.smileback.main.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.old_library.adapter.base.BaseQuickAdapter;
import com.valneno.module.common.web.JDWebActivity;
import com.valneno.smileback.R;
import com.valneno.smileback.base.JDBaseActivity;
import com.valneno.smileback.common.net.Response;
import com.valneno.smileback.common.view.IconView;
import com.valneno.smileback.main.main.MainVM;
import com.valneno.smileback.main.pay.model.PayAttributes;
import com.valneno.smileback.main.pay.model.PayDetailData;
import com.valneno.smileback.main.pay.model.PayItem;
import com.valneno.smileback.main.pay.model.PayStatusData;
import com.valneno.smileback.net.JDNetwork;
import com.open.qskit.router.QSRouterRequest;
import com.open.qskit.utils.QSToastUtil;
import com.pingplusplus.android.Pingpp;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PayActivity extends JDBaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * The same key names the router bundle parameter read in start() and the extra written by
     * intent(), so both entry paths carry the id the same way.
     */
    public static final String KEY_ID = "rechargesId";

    /**
     * Router entry point that checks the detail before opening anything. Status 0 opens this
     * activity; any other status, or a null response or missing attributes (treated as -1), opens
     * the web page for the request URI instead. If the context is not a JDBaseActivity nothing
     * happens, because the loading dialog needs that activity.
     */
    public static void start(QSRouterRequest request) {
        Context context = request.getContext();
        String url = JDNetwork.INSTANCE.getWebURL(request.getUri().toString());
        if (context instanceof JDBaseActivity) {
            JDBaseActivity activity = (JDBaseActivity) context;
            String rechargesId = request.getBundle().getString(KEY_ID);
            activity.showLoadingDialog();
            PayVM vm = new PayVM();
            vm.rechargesId = rechargesId;
            vm.detail(new Observer<Response<PayDetailData>>() {

                @Override
                public void onSubscribe(Disposable disposable) {

                }

                @Override
                public void onNext(Response<PayDetailData> response) {
                    activity.hideLoadingDialog();
                    PayAttributes attributes = response != null && response.data != null ? response.data.attributes : null;
                    int status = attributes != null ? attributes.status : -1;
                    if (status == 0) {
                        Intent intent = intent(activity, rechargesId);
                        activity.startActivity(intent);
                    } else {
                        JDWebActivity.Companion.start(activity, url, "");
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    // A failed request only closes the dialog and shows a toast, and no screen is
                    // opened.
                    activity.hideLoadingDialog();
                    QSToastUtil.INSTANCE.show(throwable.getMessage(), 0);
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    public static Intent intent(Context context, String rechargesId) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra(KEY_ID, rechargesId);
        return intent;
    }

    private TextView hintView;
    private View balanceView;
    private IconView balanceCheckView;
    private TextView balanceValueView;
    private TextView payValueView;
    /**
     * The adapter builds its three fixed channels in its constructor, so its data is never empty
     * when detail() falls back to the first item.
     */
    private PayAdapter adapter = new PayAdapter();
    private TextView enterButton;
    private TextView tipsTitleView;
    private TextView tipsContentView;
    private TextView paySuccessButton;
    /**
     * onClick, onActivityResult, status and success all read vm.detail.attributes, so they depend
     * on a detail having been loaded into this object.
     */
    private PayVM vm = new PayVM();

    @Override
    public Integer onCreateSubViewId() {
        return R.layout.activity_pay;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);

        // The hint, balance row and tips start hidden, and only detail() shows them once the
        // response allows it.
        hintView = (TextView) findViewById(R.id.pay_hint);
        hintView.setVisibility(View.GONE);

        balanceView = findViewById(R.id.pay_balance);
        balanceView.setVisibility(View.GONE);
        balanceView.setOnClickListener(this);
        balanceCheckView = (IconView) findViewById(R.id.pay_balance_check);
        balanceValueView = (TextView) findViewById(R.id.pay_balance_value);

        payValueView = (TextView) findViewById(R.id.pay_value);

        RecyclerView listView = (RecyclerView) findViewById(R.id.pay_list);
        listView.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(listView);
        adapter.setOnItemClickListener(this);

        enterButton = (TextView) findViewById(R.id.pay_enter);
        enterButton.setOnClickListener(this);

        tipsTitleView = (TextView) findViewById(R.id.pay_tips_title);
        tipsTitleView.setVisibility(View.GONE);
        tipsContentView = (TextView) findViewById(R.id.pay_tips_content);
        tipsContentView.setVisibility(View.GONE);

        paySuccessButton = (TextView) findViewById(R.id.pay_success_enter);
        paySuccessButton.setOnClickListener(this);

        // The id is stored on vm before the first detail() call. The non-payable redirect and
        // getScreenUrl also read it from there.
        String rechargesId = getIntent().getStringExtra(KEY_ID);
        vm.rechargesId = rechargesId;
        detail();
    }

    /**
     * pay_container is GONE only after success() has hidden it, so a finished payment exits
     * directly. Otherwise a dialog asks before leaving, and its cancel button just closes the
     * dialog.
     */
    @Override
    protected void doOnBackPressed() {
        if (findViewById(R.id.pay_container).getVisibility() == View.GONE) {
            super.doOnBackPressed();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.common_alert_title);
            builder.setMessage(R.string.pay_abandon_content);
            builder.setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                }
            });
            builder.setPositiveButton(R.string.common_enter, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // This qualified super call reaches the activity's own back handling from
                    // inside the anonymous listener.
                    PayActivity.super.doOnBackPressed();
                }
            });
            builder.show();
        }
    }

    /**
     * Loads the detail and rebuilds the whole form from it. It runs on create and again when a
     * payment returns error code 100. Status 0 means the form is filled in; any other status opens
     * the recharge web page and closes this activity.
     */
    private void detail() {
        showLoadingDialog(null);
        vm.detail(new Observer<Response<PayDetailData>>() {

            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(Response<PayDetailData> response) {
                hideLoadingDialog();

                PayAttributes attributes = response.data != null ? response.data.attributes : null;
                int status = attributes != null ? attributes.status : -1;
                if (status == 0) {
                    hintView.setText(attributes.expired_at_text);
                    hintView.setVisibility(TextUtils.isEmpty(attributes.expired_at_text) ? View.GONE : View.VISIBLE);

                    payValueView.setText(String.valueOf(attributes.price));
                    balanceValueView.setText(getString(R.string.pay_balance, String.valueOf(attributes.balance)));
                    // Every reload unchecks the balance and enables the channels again, so a
                    // refresh drops the user's earlier balance choice.
                    balanceCheckView.setSelected(false);
                    balanceCheckView.setTextColor(Color.parseColor("#F2F3F7"));
                    PayActivity.this.adapter.setEnable(true);
                    // The balance row appears when either full or partial balance payment is
                    // allowed.
                    if (attributes.can_pay_with_balance || attributes.can_pay_with_part_balance) {
                        balanceView.setVisibility(View.VISIBLE);
                    } else {
                        balanceView.setVisibility(View.GONE);
                    }

                    PayActivity.this.pay = null;
                    // Checks only the channel whose typeName equals last_payment_channel and
                    // stores it in pay. For example "alipay" selects the second item and unchecks
                    // the other two.
                    for (PayItem item : PayActivity.this.adapter.getData()) {
                        item.checked = item.typeName.equals(attributes.last_payment_channel);
                        if (item.checked) {
                            PayActivity.this.pay = item;
                        }
                    }
                    // Falls back to the first channel when no channel matched the last one used.
                    if (PayActivity.this.pay == null) {
                        PayActivity.this.pay = PayActivity.this.adapter.getData().get(0);
                        PayActivity.this.pay.checked = true;
                    }
                    PayActivity.this.adapter.notifyDataSetChanged();
                    // The button shows the full price here because the balance was just unchecked.
                    enterButton.setText(getString(R.string.pay_enter, String.valueOf(attributes.price)));

                    if (TextUtils.isEmpty(attributes.tips_content)) {
                        tipsTitleView.setVisibility(View.GONE);
                        tipsContentView.setVisibility(View.GONE);
                    } else {
                        tipsTitleView.setVisibility(View.VISIBLE);
                        tipsContentView.setVisibility(View.VISIBLE);

                        // A tips body with no title falls back to the generic hint title.
                        if (TextUtils.isEmpty(attributes.tips_title)) {
                            tipsTitleView.setText(R.string.common_hint);
                        } else {
                            tipsTitleView.setText(attributes.tips_title);
                        }
                        tipsContentView.setText(attributes.tips_content);
                    }

                    // order_text replaces the label of the success button only when the server
                    // sends one.
                    if (!TextUtils.isEmpty(attributes.order_text)) {
                        paySuccessButton.setText(attributes.order_text);
                    }

                } else {
                    // Any status other than 0 sends the user to the web page for this recharge and
                    // closes the activity.
                    String path = "recharges/" + PayActivity.this.vm.rechargesId;
                    JDWebActivity.Companion.start(PayActivity.this, JDNetwork.INSTANCE.getWebURL(path), "");
                    PayActivity.this.finish();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                hideLoadingDialog();
                QSToastUtil.INSTANCE.show(throwable.getMessage(), 0);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Every click is ignored until a detail with attributes has loaded.
        if (vm.detail == null || vm.detail.attributes == null) {
            return;
        }
        PayAttributes attributes = vm.detail.attributes;

        switch (view.getId()) {
            // Toggles the balance and recomputes what is left to pay, never going below 0. For
            // example, price 30 with balance 50 gives -20, which becomes 0 and disables the
            // channels. Price 30 with balance 10 gives 20, and the channels stay enabled.
            case R.id.pay_balance: {
                boolean checked = balanceCheckView.isSelected();
                checked = !checked;
                balanceCheckView.setSelected(checked);
                balanceCheckView.setTextColor(checked ? getResources().getColor(R.color.main) : Color.parseColor("#F2F3F7"));

                double price = attributes.price - (checked ? attributes.balance : 0d);
                price = price < 0 ? 0 : price;

                adapter.setEnable(price > 0);
                enterButton.setText(getString(R.string.pay_enter, String.valueOf(price)));
                break;
            }
            case R.id.pay_enter: {
                // The amount is worked out again from the same fields rather than read back from
                // the button label.
                boolean balanceChecked = balanceCheckView.isSelected();
                double price = attributes.price - (balanceChecked ? attributes.balance : 0d);
                price = price < 0 ? 0 : price;

                // A channel is required only when money remains. At 0, pay is never read, because
                // the channel is an empty string.
                if (price > 0 && pay == null) {
                    QSToastUtil.INSTANCE.show(R.string.pay_channel_error, 0);
                    break;
                }

                // For example, a balance that covers the price sends "pay_with_balance" with an
                // empty channel. Balance 10 against a price of 30 sends "pay_with_part_balance"
                // with the selected typeName. With the balance unchecked, "pay" is sent with the
                // channel.
                String typeName = balanceChecked ? (price == 0 ? "pay_with_balance" : "pay_with_part_balance") : "pay";
                String channel = price == 0 ? "" : pay.typeName;
                showLoadingDialog(getString(R.string.pay_ing));
                vm.pay(typeName, channel, new Observer<Response<String>>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(Response<String> response) {
                        // A server error ends the loading state. Code 100 also reloads the detail
                        // so the form matches the server again.
                        if (response.errors != null) {
                            hideLoadingDialog();
                            QSToastUtil.INSTANCE.show(response.errors.detail, 0);
                            if (response.errors.code == 100) {
                                detail();
                            }
                        } else {
                            // A null or "{}" payload leaves nothing for the SDK, so the payment
                            // counts as done. Otherwise the payload goes to Ping++, and the
                            // loading dialog stays open until onActivityResult.
                            if (response.data == null || response.data.equals("{}")) {
                                success();
                            } else {
                                Pingpp.DEBUG = false;
                                Pingpp.createPayment(PayActivity.this, response.data);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        hideLoadingDialog();
                        QSToastUtil.INSTANCE.show(throwable.getMessage(), 0);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
                break;
            }
            // Opens the order link as a web page and closes this screen.
            case R.id.pay_success_enter: {
                String path = attributes.order_link;
                JDWebActivity.Companion.start(this, JDNetwork.INSTANCE.getWebURL(path), "");
                finish();
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * The selected channel, set by detail() and onItemClick. It stays null until a payable detail
     * has loaded.
     */
    private PayItem pay;

    /**
     * Taps are ignored while the channels are disabled, when the balance covers the price, or when
     * the tapped row is already selected. Otherwise only the tapped row is checked.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (!this.adapter.isEnable()) {
            return;
        }
        List<PayItem> payItems = this.adapter.getData();
        if (payItems.indexOf(pay) == position) {
            return;
        }
        int length = payItems.size();
        for (int index = 0; index < length; index += 1) {
            PayItem item = payItems.get(index);
            item.checked = index == position;
            if (item.checked) {
                pay = item;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        /** 支付页面返回处理 */
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT && data != null && data.getExtras() != null) {
            Bundle bundle = data.getExtras();
            String result = bundle.getString("pay_result");
            if (resultCode == Activity.RESULT_OK && !TextUtils.isEmpty(result)) {
                switch (result) {
                    case "success": { /** 支付成功 */
                        // An SDK success is not taken as final here; paying() starts the status
                        // polling that ends in success().
                        paying();
                        break;
                    }
                    case "fail": { /** 支付失败 */
                        hideLoadingDialog();
                        QSToastUtil.INSTANCE.show(R.string.pay_fail, 0);
                        break;
                    }
                    case "cancel": { /** 支付取消 */
                        hideLoadingDialog();
                        QSToastUtil.INSTANCE.show(R.string.pay_cancel, 0);
                        break;
                    }
                    default: {
                        hideLoadingDialog();
                        // Any other result string shows the SDK's error_msg.
                        QSToastUtil.INSTANCE.show(bundle.getString("error_msg"), 0);
                        break;
                    }
                }
            } else {
                hideLoadingDialog();
                QSToastUtil.INSTANCE.show(R.string.pay_fail, 0);

                String path = vm.detail.attributes.order_link;
                if (TextUtils.isEmpty(path)) {
                    path = "orders";
                }
                JDWebActivity.Companion.start(this, JDNetwork.INSTANCE.getWebURL(path), "");
                finish();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Polling starts whether the paying request completes or fails, and the 5000 ms window is
     * timed from that moment.
     */
    private void paying() {
        vm.paying(new Observer<Response>() {

            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(Response response) {

            }

            @Override
            public void onError(Throwable throwable) {
                statusTime = System.currentTimeMillis();
                status();
            }

            @Override
            public void onComplete() {
                statusTime = System.currentTimeMillis();
                status();
            }
        });
    }

    /**
     * The start of the polling window, set by paying() and read by status().
     */
    private long statusTime;

    /**
     * Polls until data.status is true or 5000 ms have passed since statusTime, and both cases end
     * in success(). The same observer subscribes again straight away, with no wait between
     * requests. A url in a confirmed status replaces jump_path so that success() opens it. A
     * request error stops the polling with a toast and leaves the form visible.
     */
    private void status() {
        vm.status(new Observer<Response<PayStatusData>>() {

            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(Response<PayStatusData> response) {
                if (response.data != null && response.data.status) {
                    if (!TextUtils.isEmpty(response.data.url)) {
                        vm.detail.attributes.jump_path = response.data.url;
                    }
                    success();
                } else if ((System.currentTimeMillis() - statusTime) >= (5000)) {
                    success();
                } else {
                    vm.status(this);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                hideLoadingDialog();
                QSToastUtil.INSTANCE.show(throwable.getMessage(), 0);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * With no jump_path, the container fades out over 200 ms and is then set GONE after the same
     * delay, leaving the activity open. Back then exits without the dialog. With a jump_path, that
     * web page opens and the activity finishes.
     */
    private void success() {
        hideLoadingDialog();

        String path = vm.detail.attributes.jump_path;
        if (TextUtils.isEmpty(path)) {
            findViewById(R.id.pay_container).animate().alpha(0).setDuration(200).start();
            MainVM.getInstance().handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    findViewById(R.id.pay_container).setVisibility(View.GONE);
                }
            }, 200);
        } else {
            JDWebActivity.Companion.start(this, JDNetwork.INSTANCE.getWebURL(path), "");
            finish();
        }
    }

    @Override
    public String getScreenUrl() {
        // Adds the recharge id to the base screen URL, for example ".../recharges/42" when
        // rechargesId is "42".
        return super.getScreenUrl() + "recharges" + "/" + vm.rechargesId;
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        // Adds a fixed screen name and title to the base tracking properties.
        JSONObject properties = super.getTrackProperties();
        properties.put("$screen_name", "Pay");
        properties.put("$title", "支付");
        return properties;
    }
}
