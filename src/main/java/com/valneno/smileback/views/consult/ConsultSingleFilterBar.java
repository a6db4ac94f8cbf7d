/*
 * Shows a consult filter bar with three dropdown-style filters (mode, city, field) and a separate
 * filter button. A click sets a type code on one shared FilterTitleBarEvent, posts it on the
 * default EventBus and records tracking. The three dropdowns also turn their arrows up. When a
 * selection comes back as an ExpertsFilterContentBean, onRefresh updates that filter's label,
 * color and tag, and showImg turns arrows back down. The type codes 0 (mode), 1 (city), 5 (field)
 * and 3 (filter button) must match the bean numbers that onRefresh and showImg switch on.
 */
package com.valneno.smileback.views.consult;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valneno.smileback.R;
import com.valneno.smileback.activity.consult.ConsultingUserActivity;
import com.valneno.smileback.bean.ExpertsFilterContentBean;
import com.valneno.smileback.event.FilterTitleBarEvent;
import com.valneno.smileback.sensors.SensorsUtils;
import com.valneno.smileback.sensors.SensorscConfig;

import org.greenrobot.eventbus.EventBus;

public class ConsultSingleFilterBar extends LinearLayout {
    @BindView(R.id.checkbox_mode)
    public TextView cbMode;
    @BindView(R.id.checkbox_city)
    public TextView cbCity;
    @BindView(R.id.checkbox_mathematics)
    public TextView cbFilds;
    @BindView(R.id.checkbox_check)
    public TextView cbCheck;

    @BindView(R.id.checkbox_mode_img)
    ImageView cbModeImg;
    @BindView(R.id.checkbox_city_img)
    ImageView cbCityImg;
    @BindView(R.id.checkbox_mathematics_img)
    ImageView cbFieldsImg;
    Context mContext;
    /**
     * These are static, so every bar shares them and the bar inflated last overwrites them. They
     * are filled only in initView.
     */
    public static int cbModeID, cbCityID, cbFieldID;
    /**
     * The same event object is reused for each post, and only its type changes between posts.
     */
    FilterTitleBarEvent event = new FilterTitleBarEvent();

    public ConsultSingleFilterBar(Context context) {
        super(context);
        initView(context);
    }

    public ConsultSingleFilterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ConsultSingleFilterBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        View view = inflate(context, R.layout.view_consult_single_fiter_bar, this);
        mContext = context;
        // Binding fills the @BindView fields and wires the @OnClick methods. It must run before
        // the id reads below, which would fail on null fields.
        ButterKnife.bind(this, view);
        cbModeID = cbMode.getId();
        cbCityID = cbCity.getId();
        cbFieldID = cbFilds.getId();
    }

    @OnClick(R.id.checkbox_mode_layout)
    void onClickMode() {
        event.setType(0);
        // The clicked filter's arrow turns up. The arrow goes back down only when showImg is
        // called with isImg false or with a type other than 0, 1 or 5.
        showImg(true, 0);
        EventBus.getDefault().post(event);
        // Tracking positions 1 to 4 identify the four controls. The layout id is passed into
        // track's parameter named type.
        track(1, mContext.getResources().getString(R.string.gtzx_fiter_bar_mode), R.id.checkbox_mode_layout);
    }

    @OnClick(R.id.checkbox_city_layout)
    void onClickCity() {
        event.setType(1);
        showImg(true, 1);
        EventBus.getDefault().post(event);
        track(2, mContext.getResources().getString(R.string.gtzx_fiter_bar_city), R.id.checkbox_city_layout);
    }

    @OnClick(R.id.checkbox_mathematics_layout)
    void onClickMathematics() {
        event.setType(5);
        showImg(true, 5);
        EventBus.getDefault().post(event);
        track(3, mContext.getResources().getString(R.string.gtzx_fiter_bar_mathematics), R.id.checkbox_mathematics_layout);
    }

    @OnClick(R.id.checkbox_fiter)
    void onClickFiter() {
        // Type 3 posts the event without calling showImg, so clicking the filter button changes no
        // arrows.
        event.setType(3);
        EventBus.getDefault().post(event);
        track(4, mContext.getResources().getString(R.string.gtzx_fiter_bar_fiter), R.id.checkbox_fiter);
    }

    /**
     * 根据选中的筛选项更新文字和颜色
     */
    public void onRefresh(ExpertsFilterContentBean bean) {
        // Recomputed on every refresh, whatever the bean's number: grey when
        // ConsultingUserActivity.mapKeyValueUrl is empty, accent color otherwise.
        cbCheck.setTextColor(ConsultingUserActivity.mapKeyValueUrl.size() == 0 ? ContextCompat.getColor(mContext, R.color.color_666666) : ContextCompat.getColor(mContext, R.color.colorAccent));
        // A bean number other than 0, 1 or 5 updates only cbCheck's color. The label's tag keeps
        // the latest selected bean.
        switch (bean.getNum()) {
            case 0:
                cbMode.setTag(bean);
                setText(cbMode, bean);
                break;
            case 1:
                cbCity.setTag(bean);
                setText(cbCity, bean);
                break;
            case 5:
                cbFilds.setTag(bean);
                setText(cbFilds, bean);
                break;
        }
    }

    private void setText(TextView textView, ExpertsFilterContentBean bean) {
        // A content id of 1001 restores the filter's default title in grey. For example, a bean
        // with number 1 and content id 1001 makes cbCity show gtzx_fiter_bar_city again. Any other
        // content id shows contentGrid in the accent color. An empty contentGrid leaves both text
        // and color unchanged.
        if (bean.getContentId() == 1001) {
            switch (bean.getNum()) {
                case 0:
                    textView.setText(mContext.getResources().getString(R.string.gtzx_fiter_bar_mode));
                    break;
                case 1:
                    textView.setText(mContext.getResources().getString(R.string.gtzx_fiter_bar_city));
                    break;
                case 5:
                    textView.setText(mContext.getResources().getString(R.string.gtzx_fiter_bar_mathematics));
                    break;
            }
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
        } else {
            if (!TextUtils.isEmpty(bean.getContentGrid())) {
                textView.setText(bean.getContentGrid());
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
            }
        }
    }

    /**
     * 切换箭头图片并更新文字颜色
     */
    public void showImg(boolean isImg, int type) {
        // For 0, 1 and 5, isImg picks the up or down arrow. The label is grey while it still
        // equals its default title and accent-colored once it shows a selection. Any other type,
        // such as 3, turns all three arrows down but recomputes only the mode label's color.
        switch (type) {
            case 0:
                cbModeImg.setImageResource(isImg ? R.drawable.checkbox_arrow_up : R.drawable.checkbox_arrow_down);
                cbMode.setTextColor(cbMode.getText().toString().equals(mContext.getResources().getString(R.string.gtzx_fiter_bar_mode)) ? ContextCompat.getColor(mContext, R.color.color_666666) : ContextCompat.getColor(mContext, R.color.colorAccent));
                break;
            case 1:
                cbCityImg.setImageResource(isImg ? R.drawable.checkbox_arrow_up : R.drawable.checkbox_arrow_down);
                cbCity.setTextColor(cbCity.getText().toString().equals(mContext.getResources().getString(R.string.gtzx_fiter_bar_city)) ? ContextCompat.getColor(mContext, R.color.color_666666) : ContextCompat.getColor(mContext, R.color.colorAccent));
                break;
            case 5:
                cbFieldsImg.setImageResource(isImg ? R.drawable.checkbox_arrow_up : R.drawable.checkbox_arrow_down);
                cbFilds.setTextColor(cbFilds.getText().toString().equals(mContext.getResources().getString(R.string.gtzx_fiter_bar_mathematics)) ? ContextCompat.getColor(mContext, R.color.color_666666) : ContextCompat.getColor(mContext, R.color.colorAccent));
                break;
            default:
                cbModeImg.setImageResource(R.drawable.checkbox_arrow_down);
                cbMode.setTextColor(cbMode.getText().toString().equals(mContext.getResources().getString(R.string.gtzx_fiter_bar_mode)) ? ContextCompat.getColor(mContext, R.color.color_666666) : ContextCompat.getColor(mContext, R.color.colorAccent));
                cbCityImg.setImageResource(R.drawable.checkbox_arrow_down);
                cbFieldsImg.setImageResource(R.drawable.checkbox_arrow_down);
                break;
        }
    }

    /**
     * The type argument receives a view id from the click handlers and is sent as a string between
     * the button key and the label.
     */
    private void track(int position, String value, int type) {
        SensorsUtils.track3(mContext, new String[]{SensorscConfig.trackButton(position), String.valueOf(type), value});
    }

}
