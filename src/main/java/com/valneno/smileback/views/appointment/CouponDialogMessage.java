/*
 * Shows a coupon picker dialog for one order and reports the chosen or released coupon back
 * through OnDialogItemClickCoupon. showCouponDialog builds the list from the coupon data held
 * statically by SelectDateTimeActivity. It drops coupons whose tokens already belong to orders in
 * ConfirmOrderActivity.couponMap, then puts the order's own coupon back at its saved position.
 * While the dialog is open the instance is registered with EventBus, and each CouponDialogEvent
 * updates the progress and message views and may add a newly redeemed coupon to the list.
 * Dismissing the dialog unregisters it.
 */
package com.valneno.smileback.views.appointment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valneno.smileback.R;
import com.valneno.smileback.activity.appointment.ConfirmOrderActivity;
import com.valneno.smileback.activity.appointment.SelectDateTimeActivity;
import com.valneno.smileback.adapter.appointment.CouponAdapter;
import com.valneno.smileback.bean.ConfirmOrderBean;
import com.valneno.smileback.bean.CouponBean;
import com.valneno.smileback.bean.CouponInfoBean;
import com.valneno.smileback.event.appointment.CouponDialogEvent;
import com.valneno.smileback.utils.JDXLSnackbarUtils;
import com.valneno.smileback.views.recycler.decoration.LinearDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 选择优惠列表
 */

public class CouponDialogMessage {

    /**
     * Each showCouponDialog call replaces the dialog, adapter, context and status views. The
     * button listeners and event handlers read these fields, not local copies.
     */
    Dialog builder;
    CouponAdapter adapter;
    Context mContext;
    ProgressBar progressBar;
    TextView tvToast;

    /**
     * Callbacks get the adapter position of the selected row and its bean, as the adapter holds
     * them when the button is pressed.
     */
    public interface OnDialogItemClickCoupon {
        void onSingleChoice(int position, CouponBean couponBean);

        void onSingleUnSelect(int position, CouponBean couponBean);
    }

    OnDialogItemClickCoupon onDialogItemClickCoupon;


    /**
     * Registers with EventBus when the dialog is shown so onEvent and onEventHide receive
     * CouponDialogEvent. Both handlers use fields set only by showCouponDialog, so events must
     * arrive after the dialog has been shown.
     */
    public CouponDialogMessage(OnDialogItemClickCoupon onDialogItemClickCoupon) {
        this.onDialogItemClickCoupon = onDialogItemClickCoupon;
    }

    @Subscribe
    public void showCouponDialog(Context context, ConfirmOrderBean confirmOrderBean) {
        this.mContext = context;
        // The isRegistered check stops a second call, made before the previous dialog was
        // dismissed, from registering the same instance twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        View layout = LayoutInflater.from(context).inflate(R.layout.activity_coupon, null);
        ImageView imgClose = (ImageView) ButterKnife.findById(layout, R.id.img_close);
        progressBar = (ProgressBar) ButterKnife.findById(layout, R.id.progress_bar);
        tvToast = (TextView) ButterKnife.findById(layout, R.id.tv_toast);
        imgClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (builder != null) {
                    builder.dismiss();
                }
            }
        });

        RecyclerView rvLayout = (RecyclerView) ButterKnife.findById(layout, R.id.rv_layout);
        adapter = new CouponAdapter(context);
        rvLayout.setLayoutManager(new LinearLayoutManager(context));
        LinearDividerItemDecoration itemDecoration = new LinearDividerItemDecoration(context, LinearLayoutManager.VERTICAL);
        itemDecoration.setDivider(ContextCompat.getDrawable(mContext, R.drawable.coupon_line));
        rvLayout.addItemDecoration(itemDecoration);
        rvLayout.setAdapter(adapter);
        // 渲染「优惠券」方法
        List<CouponBean> beanList = new ArrayList<>();

        if (SelectDateTimeActivity.couponInfoBean != null) {
            if (SelectDateTimeActivity.couponInfoBean.getData() != null) {
                //已使用的去掉
                Map<String, CouponBean> couponBeanMap = new HashMap<>();
                // The map is keyed by token, so several orders holding the same coupon collapse to
                // one entry, and only the keys matter to the filter below.
                for (ConfirmOrderBean confirmOrderBean1 : ConfirmOrderActivity.couponMap.values()) {
                    couponBeanMap.put(confirmOrderBean1.getCouponInfoBean().getDataBean().getAttributes().getToken(), confirmOrderBean1.getCouponInfoBean());
                }

                for (CouponInfoBean.DataBean dataBean : SelectDateTimeActivity.couponInfoBean.getData()) {
                    CouponBean couponBean = new CouponBean();
                    couponBean.setViewType(0);
                    couponBean.setDataBean(dataBean);
                    // Only coupons whose token no order holds reach the list, and every entry gets
                    // view type 0.
                    if (couponBeanMap.get(dataBean.getAttributes().getToken()) == null) {
                        beanList.add(couponBean);
                    }
                }
            }

            //选中数据位置插入现在数据集合
            if (confirmOrderBean.getCouponInfoBean() != null) {
                // The order's own coupon goes back at its saved position while that position is
                // still inside the filtered list, else at the end. For example, with 3 filtered
                // coupons, position 1 inserts at index 1, while position 5 appends at index 3. The
                // adapter selects that index only if the bean is checked, else -1 for none.
                if (confirmOrderBean.getCouponInfoBean().getPosition() < beanList.size()) {
                    beanList.add(confirmOrderBean.getCouponInfoBean().getPosition(), confirmOrderBean.getCouponInfoBean());
                    adapter.setCurrentSelect(confirmOrderBean.getCouponInfoBean().isCheck() ? confirmOrderBean.getCouponInfoBean().getPosition() : -1);
                } else {
                    beanList.add(confirmOrderBean.getCouponInfoBean());
                    adapter.setCurrentSelect(confirmOrderBean.getCouponInfoBean().isCheck() ? beanList.size() - 1 : -1);
                }
            }
        }

        CouponBean couponBean = new CouponBean();
        couponBean.setViewType(1);
        adapter.addItems(beanList);

        builder = new AlertDialog.Builder(context, R.style.dialog_coupon)
                .setView(layout)
                .setNegativeButton(mContext.getResources().getString(R.string.tv_coupon_not_used), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With no selection (-1) the button only closes the dialog. Otherwise the
                        // listener learns which coupon was released, provided the adapter still
                        // holds a bean at that index.
                        if (adapter.getCurrentSelect() != -1) {
                            CouponBean couponBean = adapter.getItemData(adapter.getCurrentSelect());
                            if (couponBean != null) {
                                onDialogItemClickCoupon.onSingleUnSelect(adapter.getCurrentSelect(), couponBean);
                            }
                        }
                    }
                })
                .setPositiveButton(mContext.getResources().getString(R.string.tv_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming with nothing selected just closes the dialog without calling
                        // the listener.
                        if (adapter.getCurrentSelect() != -1) {
                            CouponBean couponBean = adapter.getItemData(adapter.getCurrentSelect());
                            onDialogItemClickCoupon.onSingleChoice(adapter.getCurrentSelect(), couponBean);
                        }
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Pairs with the registration at the top of showCouponDialog, so the
                        // instance stops getting events once the dialog is gone, whether closed by
                        // a button, the close icon or the back key.
                        EventBus.getDefault().unregister(CouponDialogMessage.this);
                    }
                })
                .show();

        // AlertDialog sets FLAG_ALT_FOCUSABLE_IM when its content has no text-input view at setup.
        // Clearing it after show lets the soft keyboard open for input fields in the inflated
        // layout.
        if (builder.getWindow() != null) {
            builder.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }

    }


    /**
     * A non-empty token marks a request in progress, so only the spinner shows. An empty token
     * marks a finished request: it reveals the message view and, on failure with an error bean,
     * fills it with the error's detail text. The views must already be set by showCouponDialog.
     */
    @Subscribe
    public void onEvent(CouponDialogEvent couponDialogEvent) {
        if (!TextUtils.isEmpty(couponDialogEvent.getToken())) {
            progressBar.setVisibility(View.VISIBLE);
            tvToast.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            tvToast.setVisibility(View.VISIBLE);

            if (!couponDialogEvent.isSuccess() && couponDialogEvent.getErrorBean() != null) {
                tvToast.setText(couponDialogEvent.getErrorBean().getErrors().getDetail());
            }

            if (couponDialogEvent.isSuccess() && couponDialogEvent.getCouponInfoBean() != null) {
                // A redeemed coupon whose token matches any listed coupon is not added again; the
                // snackbar tells the user and the handler returns. Rows without a data bean are
                // skipped in the comparison.
                for (CouponBean couponBean1 : adapter.getDataList()) {
                    if (couponBean1.getDataBean() != null && couponDialogEvent.getCouponInfoBean().getData().getAttributes().getToken().equals(couponBean1.getDataBean().getAttributes().getToken())) {
                        JDXLSnackbarUtils.showSnackBarLong(tvToast, "此优惠券已存在您的列表中");
                        return;
                    }
                }
                // The new row copies only the attributes into a fresh DataBean and is flagged as
                // exchanged.
                CouponBean couponBean = new CouponBean();
                CouponInfoBean.DataBean dataBean = new CouponInfoBean.DataBean();
                couponBean.setViewType(0);
                dataBean.setAttributes(couponDialogEvent.getCouponInfoBean().getData().getAttributes());
                couponBean.setExchange(true);
                couponBean.setDataBean(dataBean);
                // The position passed is the list size minus one, e.g. 3 for a four-entry list,
                // the slot of the current last row.
                adapter.addItem(couponBean, adapter.getDataList().size() - 1);
            }
        }
    }

    /**
     * EventBus also calls this for every CouponDialogEvent, alongside onEvent. So each such event
     * hides the soft keyboard when the dialog window holds focus and the input method is active.
     */
    @Subscribe
    public void onEventHide(final CouponDialogEvent couponDialogEvent) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = builder.getCurrentFocus();
        if (imm.isActive() && focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }

}
