/*
 * Provides an account input row that switches between phone and email entry, with an area-code
 * prefix for phones and a clear button. Clicking the prefix fetches area codes through JDAuthVM
 * behind a loading dialog, then opens a picker whose choice replaces the stored AreaCode and the
 * prefix text. Each text edit refreshes the clear button and notifies the optional
 * OnAccountListener, while focus changes refresh only the clear button. Callers read the entered
 * value through getAccount, which strips the separators that PhoneFormatEditText adds to phone
 * numbers.
 */
package com.valneno.smileback.view;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valneno.module.user.R;
import com.valneno.smileback.base.JDBaseActivity;
import com.valneno.smileback.net.JDObserver;
import com.valneno.smileback.user.login.JDAuthVM;
import com.valneno.smileback.user.login.dialog.AreaCodeSelectDialog;
import com.valneno.smileback.module.auth.helper.AuthTrackHelper;
import com.valneno.smileback.module.auth.model.AreaCode;
import com.open.qskit.tracker.track.QSTrackerClick;
import com.open.qskit.ui.QSBaseActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * Registers itself as the click, text and focus listener of its child views, so one instance
 * handles every event of the row.
 */
public class AccountEditView extends ConstraintLayout implements View.OnClickListener, TextWatcher,
        View.OnFocusChangeListener {

    public static final int ACCOUNT_TYPE_PHONE = 1;
    public static final int ACCOUNT_TYPE_EMAIL = 2;

    /**
     * One JDAuthVM per view, used here only for the area-code request.
     */
    private JDAuthVM vm = new JDAuthVM();

    private ImageView mImgView;
    private View mAreaArrowView;
    private TextView mAreaView;
    private AppCompatButton alphaView;
    private PhoneFormatEditText mEditView;
    private ImageView mClearView;

    /**
     * Holds whatever value setAccountType received last; values other than the two constants are
     * stored but change no views.
     */
    private int mAccountType;

    /**
     * Set to the default by the constructor; setCode and setAreaCode both read its code, so it
     * must not be null.
     */
    private AreaCode mAreaCode;
    private OnAccountListener mOnAccountListener;

    public AccountEditView(Context context) {
        this(context, null);
    }

    public AccountEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the parent attaches the layout's views as children, so the
        // findViewById calls below resolve against them.
        LayoutInflater.from(context).inflate(R.layout.jd_user_auth_view_account, this);

        mImgView = findViewById(R.id.account_img);

        mAreaView = findViewById(R.id.account_area);
        mAreaView.setOnClickListener(this);
        mAreaArrowView = findViewById(R.id.areaArrowView);
        alphaView = findViewById(R.id.accountAlpha);

        mEditView = findViewById(R.id.account_edit);
        mEditView.addTextChangedListener(this);
        mEditView.setOnFocusChangeListener(this);

        mClearView = findViewById(R.id.account_clear);
        mClearView.setOnClickListener(this);

        // Phone mode and the default area code are applied only after every child view is found,
        // since both methods write to those views.
        setAccountType(ACCOUNT_TYPE_PHONE);
        setAreaCode(AreaCode.getDefault());
    }

    public AppCompatButton getAlphaView() {
        return alphaView;
    }

    public TextView getAreaView() {
        return mAreaView;
    }

    public PhoneFormatEditText getEditView() {
        return mEditView;
    }

    public ImageView getClearView() {
        return mClearView;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.account_area) {
            requestAreaCodeList();
        } else if (id == R.id.account_clear) {
            // Clearing the text fires afterTextChanged, which hides the clear button and notifies
            // the listener.
            mEditView.setText("");
        }
        // Reported to analytics for every click, including clicks on views with neither id.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    //region 区号
    private void requestAreaCodeList() {
        // The hosting context must be a JDBaseActivity; the loading dialog shown here is hidden in
        // both callbacks before the picker opens.
        JDBaseActivity activity = (JDBaseActivity) getContext();
        activity.showLoadingDialog();
        vm.getAreaCode(new JDObserver<List<AreaCode>>() {
            @Override
            public void onSuccess(List<AreaCode> areaCodeList) {
                activity.hideLoadingDialog();
                //显示区号选择框
                showAreaCodeSelectDialog(areaCodeList, mAreaCode);
            }

            // On failure the picker still opens, filled with the built-in default list instead of
            // showing an error.
            @Override
            public void onFail(Throwable e) {
                activity.hideLoadingDialog();
                //显示默认的区号选择框
                showAreaCodeSelectDialog(AreaCode.getDefaultList(), mAreaCode);
            }
        });
    }

    /**
     * Passes the current code as selectedCode so the picker can mark it; a choice is tracked
     * twice, through QSTrackerClick and through AuthTrackHelper with the area name and code,
     * before setAreaCode stores it.
     */
    private void showAreaCodeSelectDialog(List<AreaCode> list, AreaCode selectedCode) {
        changeAreaArrow(true);
        AreaCodeSelectDialog selectDialog = new AreaCodeSelectDialog(getContext());
        selectDialog.setSkinManager(((QSBaseActivity) getContext()).getSkinManager());
        selectDialog.setOnAreaCodeSelectedListener((qsTrackerClickView, code) -> {
            new QSTrackerClick(qsTrackerClickView, null, null).track("select_area");
            AuthTrackHelper.track(((Activity) getContext()))
                    .elementContent("select_area")
                    .put("area_name", code.text)
                    .put("area_code", code.code)
                    .track();
            AccountEditView.this.setAreaCode(code);
        });
        selectDialog.setOnDismissListener(dialog -> changeAreaArrow(false));
        selectDialog.setData(list, selectedCode);
        selectDialog.show();
    }

    /**
     * Changes only the code of the held AreaCode object in place, leaving its text untouched, then
     * refreshes the prefix.
     */
    public void setCode(String code){
        mAreaCode.code=code;
        mAreaView.setText("+" + mAreaCode.code);
    }

    public AreaCode getAreaCode(){
        return mAreaCode;
    }

    public void changeAreaArrow(boolean isUp) {
    }

    /**
     * Replaces the held AreaCode and shows its code after a plus sign, so a code of 44 shows as
     * "+44".
     */
    public void setAreaCode(AreaCode code) {
        mAreaCode = code;
        mAreaView.setText("+" + mAreaCode.code);
    }
    //endregion

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        changeClearViewVisibility();
        if (mOnAccountListener != null) {
            mOnAccountListener.onAccountChanged();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        changeClearViewVisibility();
    }

    private void changeClearViewVisibility() {
        // Shown only while the field has focus and holds text; INVISIBLE rather than GONE keeps
        // its layout space so the row does not shift.
        int visibility = mEditView.hasFocus() && mEditView.length() != 0 ? VISIBLE : INVISIBLE;
        mClearView.setVisibility(visibility);
    }

    /**
     * Phone mode shows the prefix and arrow, hides the image and limits input to 11 digits, which
     * PhoneFormatEditText widens to 13 characters for separators; email mode does the reverse and
     * allows 100 characters.
     */
    public void setAccountType(int accountType) {
        mAccountType = accountType;
        switch (mAccountType) {
            case ACCOUNT_TYPE_PHONE:
                mImgView.setVisibility(GONE);
                mAreaView.setVisibility(VISIBLE);
                mAreaArrowView.setVisibility(VISIBLE);
                mEditView.setHint(R.string.jd_user_auth_hint_phone);
                // setFormatPhone must run before setInputLength, which reads the format flag to
                // decide whether to add room for separators.
                mEditView.setFormatPhone(true);
                mEditView.setInputLength(11);
                break;
            case ACCOUNT_TYPE_EMAIL:
                mImgView.setVisibility(VISIBLE);
                mAreaView.setVisibility(GONE);
                mAreaArrowView.setVisibility(GONE);
                mEditView.setHint(R.string.jd_user_auth_hint_email);
                mEditView.setFormatPhone(false);
                mEditView.setInputLength(100);
                break;
        }
    }

    public int getAccountType() {
        return mAccountType;
    }

    public void setVisibilityUserImage(boolean visible) {
        mImgView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Removes phone separators and trims surrounding whitespace, so "138 1234 5678" gives
     * "13812345678".
     */
    public String getAccount() {
        return mEditView.getNoFormatText().trim();
    }

    /**
     * True for any non-blank account; neither length nor format is checked.
     */
    public boolean isInputComplete() {
        return !TextUtils.isEmpty(getAccount());
    }

    public void setAccount(String account) {
        mEditView.setText(account);
    }

    public void setOnAccountListener(OnAccountListener onAccountListener) {
        mOnAccountListener = onAccountListener;
    }

    public interface OnAccountListener {
        void onAccountChanged();
    }
}
