/*
 * Shows the payment screen for a recharge order, lets the user pick a pay channel and decide
 * whether to use the account balance, and then submits the payment. On creation it loads the order
 * by ID. A payable order (status 0) fills in the price, balance and tips and enables the pay
 * button; any other status opens PaymentDetailActivity and closes this screen. Checkbox listeners
 * keep one channel selected unless full balance pay turns them off, and the balance checkbox sets
 * mPayWay, the URL suffix used for the pay request. Pressing pay posts the channel, and the reply
 * either finishes the payment at once or hands it to Pingpp, whose outcome returns in
 * onActivityResult.
 */
package com.valneno.smileback.activity.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.valneno.smileback.JDXLApplication;
import com.valneno.smileback.JDXLClient;
import com.valneno.smileback.R;
import com.valneno.smileback.activity.account.SignupOrLoginActivity;
import com.valneno.smileback.activity.web.WebDetailActivity;
import com.valneno.smileback.base.JDXLActivity;
import com.valneno.smileback.bean.PaymentInfoBean;
import com.valneno.smileback.callbacks.PaymentDetailCallback;
import com.valneno.smileback.callbacks.PaymentInfoCallback;
import com.valneno.smileback.event.FinishEvent;
import com.valneno.smileback.models.PaymentDetail;
import com.valneno.smileback.sensors.SensorsUtils;
import com.valneno.smileback.utils.JDXLRemoveUnderlineUtils;
import com.valneno.smileback.utils.JDXLToastUtils;
import com.pingplusplus.android.Pingpp;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.DecimalFormat;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class PaymentActivity extends JDXLActivity {
    /**
     * Extra key that createIntent writes the order ID under and getWebLocation reads it back from.
     */
    public static final String PAYMENT_ID_KEY = "PAYMENT_ID";
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.ali_pay_tv)
    TextView aliPayTv;
    @BindView(R.id.tips_content_tv)
    TextView tipsContentTv;
    @BindView(R.id.surplus_balance_tv)
    TextView surplusBalanceTv;
    @BindView(R.id.pay_tv)
    TextView payTv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.use_balance_value_tv)
    TextView useBalanceValueTv;
    @BindView(R.id.tips_title_tv)
    TextView tipsTitleTv;
    @BindView(R.id.expired_at_tv)
    TextView expiredAtTv;
    @BindView(R.id.use_balance_tv)
    TextView useBalanceTv;
    @BindView(R.id.service_phone_tv)
    TextView servicePhoneTv;
    @BindView(R.id.wechat_pay_tv)
    TextView wechatPayTv;
    @BindView(R.id.union_pay_tv)
    TextView unionPayTv;
    @BindView(R.id.wechat_pay_chb)
    CheckBox wechatPayChb;
    @BindView(R.id.ali_pay_chb)
    CheckBox aliPayChb;
    @BindView(R.id.union_pay_chb)
    CheckBox unionPayChb;
    @BindView(R.id.use_balance_chb)
    CheckBox useBalanceChb;
    @BindView(R.id.wechat_pay_container)
    RelativeLayout wechatPayContainer;
    @BindView(R.id.ali_pay_container)
    RelativeLayout aliPayContainer;
    @BindView(R.id.union_pay_container)
    RelativeLayout unionPayContainer;
    @BindView(R.id.wechat_pay_iv)
    ImageView wechatPayIv;
    @BindView(R.id.ali_pay_iv)
    ImageView aliPayIv;
    @BindView(R.id.union_pay_iv)
    ImageView unionPayIv;
    @BindView(R.id.balance_container)
    LinearLayout balanceContainer;
    /**
     * Order ID from the launching intent. Both the detail URL and the pay URL end with it, so it
     * must be set before getOrderDetail runs.
     */
    private String mPaymentID = null;
    /**
     * Channel code of the checked channel box. It is not cleared when full balance pay unchecks
     * the boxes, so setDefaultChannel can restore it later.
     */
    private String mPayChannel = null;
    private static final String CHANNEL_WX = "wx";
    private static final String CHANNEL_ALIPAY = "alipay";
    private static final String CHANNEL_UPACP = "upacp";
    /**
     * These three path suffixes are appended to the recharge URL in requestPaymentInfo, and
     * mPayWay holds one of them.
     */
    private static final String WAY_FULL_BALANCE = "/pay_with_balance";
    private static final String WAY_PAY_NO_BALANCE = "/pay";
    private static final String WAY_PART_BALANCE = "/pay_with_part_balance";
    /**
     * Where to go after a successful payment. When it is empty, the success screen is shown with
     * orderText and orderLink instead.
     */
    private String jumpPath;
    private String mPayWay = null;
    private String orderText;
    private String orderLink;
    /**
     * Both are set from the order reply. When both are true, controlBalance takes the full balance
     * branch.
     */
    public boolean mCanBalancePay = false;
    public boolean mCanPartBalancePay = false;
    /**
     * Account balance and order price as sent by the server. They are shown through formatNumber
     * and subtracted from each other to get the remaining or due amounts.
     */
    private float balance;
    private float original_price;
    /**
     * False only while full balance pay is on; during that time the channel listeners force their
     * boxes back to unchecked.
     */
    private boolean is_channel_chb_enable = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        ButterKnife.bind(this);
        //退出之前 WebDetailActivity 进入此页面时，finish() 掉
        EventBus.getDefault().post(new FinishEvent("Web"));

        // Stays disabled until a payable order has loaded, so requestPaymentInfo never runs
        // without a price or channel.
        payTv.setEnabled(false);

        // The request is asynchronous, so the listeners registered below are in place before its
        // reply calls setDefaultChannel and fills the balance views.
        getOrderDetail();

        controlChb();

        controlBalance();

        JDXLRemoveUnderlineUtils.removeTvUnderline(servicePhoneTv);

        // Default pay way, used unless the balance box gets checked.
        mPayWay = WAY_PAY_NO_BALANCE;
    }

    /**
     * This repeats the setup from onCreate, so a reused instance reloads the order and resets the
     * pay mode. The new intent replaces the old one, and getWebLocation reads its payment ID.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Must run before getOrderDetail, which builds its URL from mPaymentID.
        getWebLocation();

        EventBus.getDefault().post(new FinishEvent("Web"));

        payTv.setEnabled(false);

        getOrderDetail();

        controlChb();

        controlBalance();

        mPayWay = WAY_PAY_NO_BALANCE;
    }

    @Override
    public void getWebLocation() {
        super.getWebLocation();

        mPaymentID = getIntent().getStringExtra(PAYMENT_ID_KEY);
    }

    @Override
    public String getUrl() {
        // Web page address of the same recharge, built from the base URL and mPaymentID.
        return JDXLClient.BASE_URL + "/recharges/" + mPaymentID;
    }

    @OnClick({R.id.back_iv, R.id.balance_container, R.id.wechat_pay_container,
            R.id.pay_tv, R.id.ali_pay_container, R.id.union_pay_container})
    public void onViewClicked(View view) {
        // Tapping a channel row only checks its box; the listeners from controlChb then uncheck
        // the other boxes and record the channel. The balance row toggles its box, and the
        // listener from controlBalance updates the pay way and the amounts.
        switch (view.getId()) {
            case R.id.back_iv:
                performBack();
                trackClick("", SensorsUtils.VALUE_BACK, "", "");
                break;

            case R.id.wechat_pay_container:
                wechatPayChb.setChecked(true);
                break;

            case R.id.ali_pay_container:
                aliPayChb.setChecked(true);
                break;

            case R.id.union_pay_container:
                unionPayChb.setChecked(true);
                break;

            case R.id.balance_container:
                useBalanceChb.setChecked(!useBalanceChb.isChecked());
                break;

            case R.id.pay_tv:
                // The toast appears before the request is sent; the outcome is reported by the
                // request's callbacks.
                JDXLToastUtils.showShortToast("准备支付...");
                requestPaymentInfo();
                break;
        }
    }

    /**
     * Three listeners of the same shape keep the channel boxes mutually exclusive: checking one
     * unchecks the other two and stores its code in mPayChannel. If a box is unchecked while
     * neither of the others is checked, it is checked again, so the user cannot end up with no
     * channel. For example, checking Alipay while WeChat is checked fires the WeChat listener with
     * false; that listener sees Alipay already checked and leaves WeChat off.
     */
    private void controlChb() {
        wechatPayChb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (is_channel_chb_enable) {
                    if (isChecked) {
                        aliPayChb.setChecked(false);
                        unionPayChb.setChecked(false);
                        mPayChannel = CHANNEL_WX;
                    } else {
                        if (!aliPayChb.isChecked() && !unionPayChb.isChecked())
                            wechatPayChb.setChecked(true);
                    }
                } else {
                    // While full balance pay is on, any attempt to check this box is undone at
                    // once, so no channel can be chosen.
                    wechatPayChb.setChecked(false);
                }
            }
        });

        aliPayChb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (is_channel_chb_enable) {
                    if (isChecked) {
                        wechatPayChb.setChecked(false);
                        unionPayChb.setChecked(false);
                        mPayChannel = CHANNEL_ALIPAY;
                    } else {
                        if (!wechatPayChb.isChecked() && !unionPayChb.isChecked())
                            aliPayChb.setChecked(true);
                    }
                } else {
                    aliPayChb.setChecked(false);
                }
            }
        });

        unionPayChb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (is_channel_chb_enable) {
                    if (isChecked) {
                        wechatPayChb.setChecked(false);
                        aliPayChb.setChecked(false);
                        mPayChannel = CHANNEL_UPACP;
                    } else {
                        if (!wechatPayChb.isChecked() && !aliPayChb.isChecked())
                            unionPayChb.setChecked(true);
                    }
                } else {
                    unionPayChb.setChecked(false);
                }
            }
        });
    }

    /**
     * Acts only when the order allows balance payment; otherwise toggling the box has no effect.
     * Full balance pay greys out and unchecks the channels and sets the full balance path. Partial
     * pay keeps the channels active and shows the amount still to be paid through a channel.
     */
    private void controlBalance() {
        useBalanceChb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mCanBalancePay) {
                    if (isChecked) {              //使用余额全额支付
                        // This flag is cleared before the boxes are unchecked below. Otherwise the
                        // listener on the last checked box would see no other box checked and
                        // check itself again.
                        is_channel_chb_enable = false;
                        mPayWay = WAY_FULL_BALANCE;
                        useBalanceValueTv.setText(formatNumber(original_price) + "元");
                        // Example: with a balance of 150 and a price of 100, the page shows 100元
                        // used and 剩余50元 remaining.
                        surplusBalanceTv.setText("剩余" + formatNumber(balance - original_price) + "元");

                        wechatPayContainer.setEnabled(false);
                        aliPayContainer.setEnabled(false);
                        unionPayContainer.setEnabled(false);

                        wechatPayIv.setImageResource(R.drawable.pay_wechat_grey);
                        aliPayIv.setImageResource(R.drawable.pay_alipay_grey);
                        unionPayIv.setImageResource(R.drawable.pay_unionpay_grey);

                        wechatPayTv.setTextColor(getResources().getColor(R.color.color_C0C2CC));
                        aliPayTv.setTextColor(getResources().getColor(R.color.color_C0C2CC));
                        unionPayTv.setTextColor(getResources().getColor(R.color.color_C0C2CC));

                        wechatPayChb.setChecked(false);
                        aliPayChb.setChecked(false);
                        unionPayChb.setChecked(false);

                        payTv.setText("确定使用余额支付");

                    } else {           //不使用余额全额支付
                        is_channel_chb_enable = true;
                        mPayWay = WAY_PAY_NO_BALANCE;
                        useBalanceValueTv.setText("");
                        surplusBalanceTv.setText("可用" + formatNumber(balance) + "元");

                        wechatPayContainer.setEnabled(true);
                        aliPayContainer.setEnabled(true);
                        unionPayContainer.setEnabled(true);

                        wechatPayIv.setImageResource(R.drawable.pay_wechat);
                        aliPayIv.setImageResource(R.drawable.pay_alipay);
                        unionPayIv.setImageResource(R.drawable.pay_unionpay);

                        wechatPayTv.setTextColor(getResources().getColor(R.color.color_6B707F));
                        aliPayTv.setTextColor(getResources().getColor(R.color.color_6B707F));
                        unionPayTv.setTextColor(getResources().getColor(R.color.color_6B707F));

                        // Re-checks the channel that was chosen before the balance box was ticked,
                        // or WeChat if no channel was ever set.
                        setDefaultChannel(mPayChannel);

                        payTv.setText("确定支付 ¥" + formatNumber(original_price));
                    }
                } else if (mCanPartBalancePay) {    //部分支付
                    if (isChecked) {        //使用余额部分支付
                        mPayWay = WAY_PART_BALANCE;
                        useBalanceValueTv.setText(formatNumber(balance) + "元");
                        surplusBalanceTv.setText("剩余0元");
                        // Example: with a balance of 30 and a price of 100, the page shows 30元
                        // used and a button amount of 70.
                        payTv.setText("确定支付 ¥" + formatNumber(original_price - balance));
                    } else {            //不使用余额部分支付
                        mPayWay = WAY_PAY_NO_BALANCE;
                        useBalanceValueTv.setText("");
                        surplusBalanceTv.setText("可用" + formatNumber(balance) + "元");
                        payTv.setText("确定支付 ¥" + formatNumber(original_price));
                    }
                }
            }
        });
    }

    /**
     * Shows content when it is non-null, and an empty string is still shown. For null it hides the
     * view only if goneIfEmpty is set; otherwise the view keeps its old text and visibility.
     */
    private void performSetText(TextView textView, @Nullable String content, boolean goneIfEmpty) {
        if (textView == null) return;

        if (content != null) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(content);

        } else if (goneIfEmpty) {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the order and branches on its status: 0 fills the page and enables pay, while any
     * other value opens the detail page and finishes. A reply without data or attributes acts only
     * on error code 401, which sends the user to login. This method is also called again after a
     * code 100 pay error, to refresh the order.
     */
    private void getOrderDetail() {
        showProgressDialog(this, null, null, true);

        OkHttpUtils
                .get()
                .url(JDXLClient.BASE_API + "/api/v1/recharges/" + mPaymentID)
                .addHeader("X-JDXL", JDXLApplication.getInstance().getDeviceToken())
                .build()
                .execute(new PaymentDetailCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // After a network failure the progress dialog is dismissed and the pay
                        // button stays disabled.
                        JDXLToastUtils.showShortToast("网络异常,请单击页面刷新");
                        dismissProgressDialogCycle();
                    }

                    @Override
                    public void onResponse(PaymentDetail response, int id) {
                        if (response.getData() != null && response.getData().getAttributes() != null) {

                            // These values are kept for the success navigation in
                            // requestPaymentInfo and onActivityResult.
                            jumpPath = response.getData().getAttributes().getJump_path();
                            orderLink = response.getData().getAttributes().getOrder_link();
                            orderText = response.getData().getAttributes().getOrder_text();

                            if (response.getData().getAttributes().getStatus() == 0) {
                                // The expiry text is hidden when the server sends none.
                                performSetText(expiredAtTv, response.getData().getAttributes().getExpired_at_text(), true);

                                original_price = response.getData().getAttributes().getOriginal_price();
                                performSetText(priceTv, formatNumber(original_price), false);

                                mCanBalancePay = response.getData().getAttributes().isCan_pay_with_balance();
                                mCanPartBalancePay = response.getData().getAttributes().isCan_pay_with_part_balance();

                                // The balance is read, and the balance row shown, only when some
                                // form of balance pay is allowed.
                                if (mCanBalancePay || mCanPartBalancePay) {
                                    balance = response.getData().getAttributes().getBalance();
                                    useBalanceTv.setText("使用账户余额");
                                    surplusBalanceTv.setText("可用" + formatNumber(balance) + "元");
                                    balanceContainer.setVisibility(View.VISIBLE);
                                } else {
                                    balanceContainer.setVisibility(View.GONE);
                                }

                                // When the server has no last channel, setDefaultChannel checks
                                // WeChat, so a channel is always chosen before pay is enabled.
                                setDefaultChannel(response.getData().getAttributes().getLast_payment_channel());

                                // The button shows the full price at first; ticking the balance
                                // box later changes this text.
                                payTv.setText("确定支付 ¥" + formatNumber(original_price));

                                // Title and content are shown or hidden together, based only on
                                // the tips content. When no title is sent, the title view keeps
                                // its existing text.
                                if (TextUtils.isEmpty(response.getData().getAttributes().getTips_content())) {
                                    tipsTitleTv.setVisibility(View.GONE);
                                    tipsContentTv.setVisibility(View.GONE);
                                } else {
                                    tipsTitleTv.setVisibility(View.VISIBLE);
                                    tipsContentTv.setVisibility(View.VISIBLE);
                                    tipsContentTv.setText(response.getData().getAttributes().getTips_content());
                                    if (!TextUtils.isEmpty(response.getData().getAttributes().getTips_title())) {
                                        tipsTitleTv.setText(response.getData().getAttributes().getTips_title());
                                    }
                                }

                                // Enabled only here, after every field that paying needs has been
                                // filled.
                                payTv.setEnabled(true);
                                dismissProgressDialogCycle();

                            } else {
                                //订单已支付/已关闭/已退款 跳转到支付详情页面
                                switch (response.getData().getAttributes().getStatus()) {
                                    case 1:
                                        JDXLToastUtils.showShortToast("订单已支付");
                                        break;
                                    case 2:
                                        JDXLToastUtils.showShortToast("订单已关闭");
                                        break;
                                    case 3:
                                        JDXLToastUtils.showShortToast("订单已退款");
                                        break;
                                }
                                // Statuses other than 1 to 3 show no toast but still open the
                                // detail page.
                                startActivity(PaymentDetailActivity.createIntent(
                                        PaymentActivity.this,
                                        response.getData().getAttributes().getStatus(),
                                        response.getData().getAttributes().getStatus_humanize(),
                                        response.getData().getId(),
                                        response.getData().getAttributes().getRecharge_type(),
                                        response.getData().getAttributes().getDescription(),
                                        response.getData().getAttributes().getTips_title(),
                                        response.getData().getAttributes().getTips_content(),
                                        response.getData().getAttributes().getOrder_text(),
                                        response.getData().getAttributes().getOrder_link()));
                                dismissProgressDialogCycle();
                                finish();
                            }
                        } else {
                            if (response.errors != null) {
                                dismissProgressDialogCycle();
                                // A 401 reply replaces this page with the login screen; other
                                // error codes only dismiss the dialog.
                                if (response.errors.getCode() == 401) {
                                    JDXLToastUtils.showShortToast("系统发现您没有登录，请您先登录");
                                    startActivity(SignupOrLoginActivity.createIntent((PaymentActivity.this), SignupOrLoginActivity.Usage.Login, SignupOrLoginActivity.StackSituation.NoneWebActivity));
                                    finish();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Checks the box for a known channel code; null or any other value falls back to WeChat.
     * Checking a box fires its listener, which sets mPayChannel and unchecks the others. If the
     * box is already checked, no listener fires and mPayChannel keeps its value.
     */
    private void setDefaultChannel(String payChannel) {
        if (payChannel != null) {
            switch (payChannel) {
                case CHANNEL_WX:
                    wechatPayChb.setChecked(true);
                    break;

                case CHANNEL_ALIPAY:
                    aliPayChb.setChecked(true);
                    break;

                case CHANNEL_UPACP:
                    unionPayChb.setChecked(true);
                    break;

                default:
                    wechatPayChb.setChecked(true);
                    break;
            }
        } else {
            wechatPayChb.setChecked(true);
        }
    }

    //数字保留至多两位小数
    private String formatNumber(float num) {
        // Example: 100f gives "100" and 12.5f gives "12.5". The ## before the point does not limit
        // how many integer digits are printed.
        DecimalFormat dcmFmt = new DecimalFormat("##.##");
        return dcmFmt.format(num);
    }

    /**
     * Posts the pay request to the recharge URL plus mPayWay, for example
     * /api/v1/recharges/{id}/pay_with_part_balance. Error code 100 shows the server's message and
     * reloads the order. A reply without channel data means the payment is already complete and
     * leads to the success navigation; otherwise the data object is handed to Pingpp.
     */
    private void requestPaymentInfo() {

        // Full balance pay sends an empty channel, since no channel box is checked then; the other
        // pay ways send the chosen channel.
        String channel = mPayWay.equals(WAY_FULL_BALANCE) ? "" : mPayChannel;

        OkHttpUtils
                .post()
                .url(JDXLClient.BASE_API + "/api/v1/recharges/" + mPaymentID + mPayWay)
                .addHeader("X-JDXL", JDXLApplication.getInstance().getDeviceToken())
                .addParams("channel", channel)
                .build()
                .execute(new PaymentInfoCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialogCycle();
                        Log.e("Payment", "请求支付信息 onError 错误消息 " + e);
                        JDXLToastUtils.showShortToast("网络异常,请重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissProgressDialogCycle();
                        PaymentInfoBean jsonData = JSON.parseObject(response, PaymentInfoBean.class);

                        if (jsonData.errors != null && jsonData.errors.getCode() == 100) {
                            JDXLToastUtils.showShortToast(jsonData.errors.getDetail());
                            getOrderDetail();
                            return;
                        }

                        // Without channel data there is nothing left to pay through a third party,
                        // so the payment is treated as done.
                        if (jsonData.getData() == null || jsonData.getData().getChannel() == null) {
                            if (TextUtils.isEmpty(jumpPath)) {
                                JDXLToastUtils.showShortToast("支付成功");
                                startActivity(PaySuccessActivity.createIntent(
                                        PaymentActivity.this,
                                        orderText,
                                        orderLink
                                ));
                                finish();

                            } else {
                                JDXLToastUtils.showShortToast("支付成功");
                                startActivity(WebDetailActivity.createIntent(
                                        PaymentActivity.this,
                                        jumpPath,
                                        jumpPath.contains(JDXLClient.BASE_URL)
                                ));
                                finish();
                            }

                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // Pingpp receives only the data object of the reply, serialized
                                // again as a string. A parse failure lands in the catch block and
                                // shows an error toast.
                                Pingpp.createPayment(PaymentActivity.this, jsonObject.getJSONObject("data").toString());

                            } catch (Exception e) {
                                JDXLToastUtils.showLongToast("支付数据发生错误，请重试");
                            }
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the Pingpp payment screen are handled here.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                // pay_result is read from the extras only when the result is RESULT_OK.
                String result = data.getExtras().getString("pay_result");
                /* 处理返回值
                 * "success" - payment succeed
                 * "fail"    - payment failed
                 * "cancel"  - user canceld
                 * "invalid" - payment plugin not installed
                 */
                if (TextUtils.equals(result, "success")) {        //支付成功返回

                    // Same navigation as a completed balance payment in requestPaymentInfo: go to
                    // jumpPath if it is set, otherwise to the success page, then finish.
                    JDXLToastUtils.showShortToast("支付成功");
                    if (TextUtils.isEmpty(jumpPath)) {
                        startActivity(PaySuccessActivity.createIntent(this, orderText, orderLink));
                    } else {
                        startActivity(WebDetailActivity.createIntent(
                                PaymentActivity.this,
                                jumpPath,
                                jumpPath.contains(JDXLClient.BASE_URL)
                        ));
                    }
                    finish();

                } else if (TextUtils.equals(result, "fail")) {          //支付失败返回
                    // The fail, invalid, cancel and unknown results keep the page open with pay
                    // still enabled, so the user can pick another channel and try again.
                    JDXLToastUtils.showShortToast("支付失败");

                } else if (TextUtils.equals(result, "invalid")) {       //未安装客户端
                    JDXLToastUtils.showShortToast("未安装客户端");

                } else if (TextUtils.equals(result, "cancel")) {        //取消支付
                    JDXLToastUtils.showShortToast("取消支付");

                } else if (TextUtils.equals(result, "unknown")) {       //手机处于低内存状态，app 进程被异常处理
                    JDXLToastUtils.showShortToast("手机处于低内存状态，app 进程被异常处理");
                }
            } else {
                JDXLToastUtils.showShortToast("支付失败");
                // A non-OK result opens the order link, or "/orders" when the link is empty, and
                // then closes this page.
                openDetail(TextUtils.isEmpty(orderLink) ? "/orders" : orderLink);
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records a screen view for the payment page each time it resumes.
        SensorsUtils.trackAppViewScreen(this, "支付页面");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Dismisses any progress dialog that is still open, so it does not outlive the activity.
        dismissProgressDialogCycle();
    }

    // ---------------------------------------------------------------------------------------------------- 辅助代码
    private void trackClick(@NonNull String parentName, @NonNull String name, @NonNull String text, @NonNull String xpath) {
        // Forwards the click details to SensorsUtils.track_click, with this activity as the
        // context.
        SensorsUtils.track_click(this, parentName, name, text, xpath);
    }

    /**
     * Builds the launch intent, carrying the order ID under PAYMENT_ID_KEY.
     */
    public static Intent createIntent(Context context, String paymentID) {
        Intent intent = new Intent(context, PaymentActivity.class);
        intent.putExtra(PAYMENT_ID_KEY, paymentID);
        return intent;
    }
}
