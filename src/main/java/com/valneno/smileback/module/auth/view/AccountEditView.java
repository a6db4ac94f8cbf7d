/*
 * A compound input for a login account: either a phone number with a selectable area code, or an
 * email address. The constructor inflates the layout and wires the edit box's text and focus
 * callbacks and the clear and area click handlers. It then defaults to the phone type with the
 * default area code. Tapping the area code fetches the list through AuthVM, falls back to the
 * built-in default list on error, and shows a picker whose choice updates mAreaCode and the label.
 * Text changes toggle the clear button and notify the optional OnAccountListener.
 */
package com.valneno.smileback.module.auth.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valneno.smileback.R;
import com.valneno.smileback.base.JDBaseActivity;
import com.valneno.smileback.common.net.api.ApiException;
import com.valneno.smileback.common.net.api.ApiObserver;
import com.valneno.smileback.common.net.api.ApiResponse;
import com.valneno.smileback.module.auth.AuthVM;
import com.valneno.smileback.module.auth.dialog.AreaCodeSelectDialog;
import com.valneno.smileback.module.auth.helper.AuthTrackHelper;
import com.valneno.smileback.module.auth.model.AreaCode;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class AccountEditView extends ConstraintLayout
        implements View.OnClickListener, TextWatcher, View.OnFocusChangeListener {

    /**
     * Values accepted by setAccountType. Any other value is stored but leaves the views as they
     * were.
     */
    public static final int ACCOUNT_TYPE_PHONE = 1;
    public static final int ACCOUNT_TYPE_EMAIL = 2;

    private ImageView mImgView;
    private TextView mAreaView;
    private PhoneFormatEditText mEditView;
    private ImageView mClearView;

    private int mAccountType;
    /**
     * Current area code, shown in mAreaView as "+" plus its code. It starts as
     * AreaCode.getDefault() and is replaced when the user picks from the dialog.
     */
    private AreaCode mAreaCode;

    private OnAccountListener mOnAccountListener;

    /**
     * Used here only to request the area code list when the area label is tapped.
     */
    private AuthVM vm = new AuthVM();

    public AccountEditView(Context context) {
        this(context, null);
    }

    public AccountEditView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflating with this view as root attaches the children directly, so the findViewById
        // calls below can find them. It must come first.
        LayoutInflater.from(context).inflate(R.layout.auth_view_account, this);

        mImgView = findViewById(R.id.account_img);

        mAreaView = findViewById(R.id.account_area);
        mAreaView.setOnClickListener(this);

        mEditView = findViewById(R.id.account_edit);
        mEditView.addTextChangedListener(this);
        mEditView.setOnFocusChangeListener(this);

        mClearView = findViewById(R.id.account_clear);
        mClearView.setOnClickListener(this);

        // 初始化数据
        setAccountType(ACCOUNT_TYPE_PHONE);
        // Both calls touch the child views, so they must stay after the findViewById lookups.
        setAreaCode(AreaCode.getDefault());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 移除输入框内容
            case R.id.account_clear: {
                mEditView.setText("");
                break;
            }
            // 显示区号选择弹窗
            case R.id.account_area: {
                requestAreaCodeList();
                break;
            }
        }
        // Analytics tracking runs for every click, whichever branch above was taken.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 请求区号列表
     */
    private void requestAreaCodeList() {
        // The view must be hosted in a JDBaseActivity, because the loading dialog is shown through
        // it. Any other context makes this cast throw ClassCastException.
        JDBaseActivity activity = (JDBaseActivity) getContext();
        vm.getAreaCode(new ApiObserver<ApiResponse<List<AreaCode>>>() {
            @Override
            protected void onStart() {
                activity.showLoadingDialog();
            }

            @Override
            protected void onSuccess(ApiResponse<List<AreaCode>> response) {
                activity.hideLoadingDialog();
                // 显示区号选择弹窗
                showAreaCodeSelectDialog(response.data, mAreaCode);
            }

            @Override
            protected void onError(ApiException e) {
                // A failed request still opens the picker, using the local default list, so the
                // user can always choose a code.
                activity.hideLoadingDialog();
                // 显示区号选择弹窗
                showAreaCodeSelectDialog(AreaCode.getDefaultList(), mAreaCode);
            }
        });
    }

    /**
     * 显示区号选择弹窗
     */
    private void showAreaCodeSelectDialog(List<AreaCode> areaCodeList, final AreaCode selectData) {
        // The arrow points up while the dialog is open. The dismiss listener below turns it back
        // down, whether or not a code was picked.
        changeAreaArrow(true);
        AreaCodeSelectDialog areaCodeSelectDialog = new AreaCodeSelectDialog(getContext());
        areaCodeSelectDialog.setOnAreaCodeSelectedListener(new AreaCodeSelectDialog.OnAreaCodeSelectedListener() {
            @Override
            public void onAreaCodeSelected(AreaCode code) {
                // Records the chosen area name and code in analytics, then applies the choice.
                // This requires the context to be an Activity.
                AuthTrackHelper.track((Activity) getContext()).elementContent("select_area")
                        .put("area_name", code.text).put("area_code", code.code).track();
                setAreaCode(code);
            }
        });
        areaCodeSelectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                changeAreaArrow(false);
            }
        });
        // Passing the current code lets the dialog mark the existing selection.
        areaCodeSelectDialog.setData(areaCodeList, selectData);
        areaCodeSelectDialog.show();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * This also runs for text set in code, such as the clear button, setAccount and the
     * reformatting setText inside PhoneFormatEditText. Listeners can therefore be called more than
     * once per keystroke.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // 改变清除按钮的显示隐藏状态
        changeClearViewVisibility();

        if (mOnAccountListener != null) {
            mOnAccountListener.onAccountChanged();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // 改变清除按钮的显示隐藏状态
        changeClearViewVisibility();
    }

    private void changeClearViewVisibility() {
        // The clear button shows only when the box has focus and is non-empty. INVISIBLE keeps the
        // button's space in the layout.
        mClearView.setVisibility(mEditView.hasFocus() && mEditView.length() != 0 ? VISIBLE : INVISIBLE);
    }

    /**
     * 设置账号类型
     */
    public void setAccountType(int accountType) {
        this.mAccountType = accountType;
        // setFormatPhone must run before setInputLength in each branch, because setInputLength
        // adds room for separators only when phone formatting is on. For example, 11 digits become
        // a cap of 11 + 2 = 13 characters ("138 1234 5678").
        switch (accountType) {
            case ACCOUNT_TYPE_PHONE: {
                mAreaView.setVisibility(View.VISIBLE);
                mEditView.setHint(R.string.auth_hint_phone);
                mEditView.setFormatPhone(true);
                mEditView.setInputLength(11);
                break;
            }
            case ACCOUNT_TYPE_EMAIL: {
                mAreaView.setVisibility(View.GONE);
                mEditView.setHint(R.string.auth_hint_email);
                mEditView.setFormatPhone(false);
                // Email input has no separators, so the cap of 100 applies to the raw characters.
                mEditView.setInputLength(100);
                break;
            }
        }
    }

    /**
     * 获取账号类型
     */
    public int getAccountType() {
        return mAccountType;
    }

    /**
     * 设置地区区号
     */
    public void setAreaCode(AreaCode areaCode) {
        this.mAreaCode = areaCode;
        // A code of "86" is shown as "+86". A null areaCode throws here.
        mAreaView.setText("+" + areaCode.code);
    }

    /**
     * 获取地区区号
     */
    public AreaCode getAreaCode() {
        return mAreaCode;
    }

    /**
     * 设置是否显示用户头像
     */
    public void setVisibilityUserImage(boolean isVisibility) {
        mImgView.setVisibility(isVisibility ? VISIBLE : GONE);
    }

    /**
     * 获取输入的账号
     */
    public String getAccount() {
        // getNoFormatText removes the phone separators, and trim drops surrounding whitespace, for
        // example in email input.
        return mEditView.getNoFormatText().trim();
    }

    /**
     * 判断输入框的内容是否符合
     */
    public boolean isInputComplete() {
        // This only checks that something was entered. It does not check the phone or email
        // format.
        return !TextUtils.isEmpty(getAccount());
    }

    /**
     * 设置账号
     */
    public void setAccount(String account) {
        mEditView.setText(account);
    }

    /**
     * 设置区号箭头
     */
    public void changeAreaArrow(boolean isUp) {
        // The arrow is drawn at the right end of the area label: up while the picker is open, down
        // otherwise.
        Drawable arrowDrawable = isUp
                ? getResources().getDrawable(R.drawable.auth_ic_arrow_up) : getResources().getDrawable(R.drawable.auth_ic_arrow_down);
        mAreaView.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDrawable, null);
    }

    public void setOnAccountListener(OnAccountListener onAccountListener) {
        this.mOnAccountListener = onAccountListener;
    }

    public interface OnAccountListener {
        void onAccountChanged();
    }
}
