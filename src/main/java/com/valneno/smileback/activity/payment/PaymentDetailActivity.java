/*
 * Shows the details of one payment record, filled entirely from values passed in at launch.
 * createIntent packs a status code and eight strings into the intent's extras under the key
 * constants, and onCreate reads them back and writes them into the bound text views. Description,
 * tips and the "check order" button are hidden when their data is empty. The button is also hidden
 * unless the status and type allow it. A tap on the back icon calls performBack, and a tap on the
 * button passes the stored order link to openDetail.
 */
package com.valneno.smileback.activity.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valneno.smileback.R;
import com.valneno.smileback.base.JDXLActivity;
import com.valneno.smileback.utils.JDXLRemoveUnderlineUtils;

public class PaymentDetailActivity extends JDXLActivity {

    /**
     * Extra keys shared by createIntent, which writes them, and onCreate, which reads them;
     * renaming one side alone makes that value silently disappear.
     */
    private static final String STATUS_KEY = "STATUS_KEY";
    private static final String STATUS_HUMANIZE_KEY = "STATUS_HUMANIZE_KEY";
    private static final String ID_KEY = "ID_KEY";
    private static final String TYPE_KEY = "TYPE_KEY";
    private static final String DESCRIPTION_KEY = "DESCRIPTION_KEY";
    private static final String TIPS_TITLE_KEY = "TIPS_TITLE_KEY";
    private static final String TIPS_CONTENT_KEY = "TIPS_CONTENT_KEY";
    private static final String ORDER_TEXT_KEY = "ORDER_TEXT_KEY";
    private static final String ORDER_LINK_KEY = "ORDER_LINK_KEY";
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.content_key_tv)
    TextView contentKeyTv;
    @BindView(R.id.status_value_tv)
    TextView statusValueTv;
    @BindView(R.id.id_value_tv)
    TextView idValueTv;
    @BindView(R.id.type_value_tv)
    TextView typeValueTv;
    @BindView(R.id.content_value_tv)
    TextView contentValueTv;
    @BindView(R.id.check_order_tv)
    TextView checkOrderTv;
    @BindView(R.id.tips_title_tv)
    TextView tipsTitleTv;
    @BindView(R.id.tips_content_tv)
    TextView tipsContentTv;
    @BindView(R.id.service_phone_tv)
    TextView servicePhoneTv;

    /**
     * Set only when onCreate shows the check-order button, so it stays null while the button is
     * GONE, and a GONE view takes no clicks.
     */
    private String orderLink;

    /**
     * Every string may be null; Bundle stores the null as is, and onCreate treats a null the same
     * as a missing key.
     */
    public static Intent createIntent(Context context, int orderStatus, String orderStatusHumanize,
                                      @Nullable String id, @Nullable String type, @Nullable String content,
                                      @Nullable String tipsTitle, @Nullable String tipsContent,
                                      @Nullable String orderText, @Nullable String orderLink) {
        Intent intent = new Intent(context, PaymentDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(STATUS_KEY, orderStatus);
        bundle.putString(STATUS_HUMANIZE_KEY, orderStatusHumanize);
        bundle.putString(ID_KEY, id);
        bundle.putString(TYPE_KEY, type);
        bundle.putString(DESCRIPTION_KEY, content);
        bundle.putString(TIPS_TITLE_KEY, tipsTitle);
        bundle.putString(TIPS_CONTENT_KEY, tipsContent);
        bundle.putString(ORDER_TEXT_KEY, orderText);
        bundle.putString(ORDER_LINK_KEY, orderLink);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_detail);
        ButterKnife.bind(this);
        // Without extras nothing is filled, and the views keep whatever the layout defines.
        if (getIntent() != null && getIntent().getExtras() != null) {
            // Only null is skipped here, so an empty string still overwrites the layout text of
            // status, id and type.
            if (getIntent().getExtras().getString(STATUS_HUMANIZE_KEY) != null) {
                statusValueTv.setText(getIntent().getExtras().getString(STATUS_HUMANIZE_KEY));
            }
            if (getIntent().getExtras().getString(ID_KEY) != null) {
                idValueTv.setText(getIntent().getExtras().getString(ID_KEY));
            }
            if (getIntent().getExtras().getString(TYPE_KEY) != null) {
                typeValueTv.setText(getIntent().getExtras().getString(TYPE_KEY));
            }
            // TextUtils.isEmpty counts null and "" alike, so either one hides the description
            // label together with its value.
            if (!TextUtils.isEmpty(getIntent().getExtras().getString(DESCRIPTION_KEY))) {
                contentKeyTv.setVisibility(View.VISIBLE);
                contentValueTv.setVisibility(View.VISIBLE);
                contentValueTv.setText(getIntent().getExtras().getString(DESCRIPTION_KEY));
            } else {
                contentKeyTv.setVisibility(View.GONE);
                contentValueTv.setVisibility(View.GONE);
            }
            // Visibility of the tips block depends on the content alone; a missing title leaves
            // the layout's title text in place rather than hiding it.
            if (!TextUtils.isEmpty(getIntent().getExtras().getString(TIPS_CONTENT_KEY))) {
                tipsTitleTv.setVisibility(View.VISIBLE);
                tipsContentTv.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(getIntent().getExtras().getString(TIPS_TITLE_KEY))) {
                    tipsTitleTv.setText(getIntent().getExtras().getString(TIPS_TITLE_KEY));
                }
                tipsContentTv.setText(getIntent().getExtras().getString(TIPS_CONTENT_KEY));
            } else {
                tipsTitleTv.setVisibility(View.GONE);
                tipsContentTv.setVisibility(View.GONE);
            }
            // All three must hold: a non-empty link, status exactly 1, and a type other than "充值".
            // The default of 2 makes a missing status fail the test. For example, link "x", status
            // 1 and type null shows the button, while the same values with status 0 hide it.
            if (!TextUtils.isEmpty(getIntent().getExtras().getString(ORDER_LINK_KEY)) && getIntent().getExtras().getInt(STATUS_KEY, 2) == 1 && !"充值".equals(getIntent().getExtras().getString(TYPE_KEY))) {
                orderLink = getIntent().getExtras().getString(ORDER_LINK_KEY);
                checkOrderTv.setVisibility(View.VISIBLE);
                // An empty label keeps the button's layout text.
                if (!TextUtils.isEmpty(getIntent().getExtras().getString(ORDER_TEXT_KEY))) {
                    checkOrderTv.setText(getIntent().getExtras().getString(ORDER_TEXT_KEY));
                }
            } else {
                checkOrderTv.setVisibility(View.GONE);
            }

            JDXLRemoveUnderlineUtils.removeTvUnderline(servicePhoneTv);
        }
    }

    @Override
    public String getUrl() {
        return null;
    }

    /**
     * One handler serves both bound views, told apart by view id.
     */
    @OnClick({R.id.back_iv, R.id.check_order_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                performBack();
                break;
            case R.id.check_order_tv:
                openDetail(orderLink);
                break;
        }
    }

}
