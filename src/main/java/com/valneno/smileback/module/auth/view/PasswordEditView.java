/*
 * A password input with a clear button and a show/hide toggle. The constructor inflates the layout
 * and wires the callbacks. It reads optional styled attributes for the hint, the left icon and the
 * bottom line, then turns the length limit on. With the limit, input is capped at 20 characters
 * and counts as complete from 6. enablePasswordLengthLimit(false) removes both, leaving only a
 * non-empty check. Text changes toggle the clear button and notify the optional
 * OnPasswordListener.
 */
package com.valneno.smileback.module.auth.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valneno.smileback.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class PasswordEditView extends ConstraintLayout
        implements View.OnClickListener, TextWatcher, View.OnFocusChangeListener {

    /**
     * MIN_LENGTH is used by isInputComplete and MAX_LENGTH by the LengthFilter, both only while
     * the limit is enabled.
     */
    private static final int MIN_LENGTH = 6;
    private static final int MAX_LENGTH = 20;

    private EditText mEditView;
    private ImageView mClearView;
    private ImageView mSeenView;

    private OnPasswordListener mOnPasswordListener;
    /**
     * Kept in step with the edit box's filters. Change it only through enablePasswordLengthLimit.
     */
    private boolean mEnablePasswordLengthLimit;

    public PasswordEditView(Context context) {
        this(context, null);
    }

    public PasswordEditView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.auth_view_password, this);

        mEditView = findViewById(R.id.password_edit);
        mEditView.addTextChangedListener(this);
        mEditView.setOnFocusChangeListener(this);

        mClearView = findViewById(R.id.password_clear);
        mClearView.setOnClickListener(this);

        mSeenView = findViewById(R.id.password_seen);
        // Unselected stands for the masked state. onClick flips this flag and picks the icon and
        // transformation from it.
        mSeenView.setSelected(false);
        mSeenView.setOnClickListener(this);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PasswordEditView);
        // Attributes are read by index into R.styleable.PasswordEditView: 0 is the hint, 1 the
        // left image, 2 the bottom line. Reordering the styleable's attributes changes what is
        // read. Missing booleans default to true, so both decorations show.
        boolean isVisibilityLeftImage = typedArray.getBoolean(1, true);
        boolean isVisibilityBottomLine = typedArray.getBoolean(2, true);
        String hintText = typedArray.getString(0);
        // The TypedArray is released here, so all values are read above and it must not be used
        // afterwards.
        typedArray.recycle();
        // 是否需要显示左侧的图片
        if (!isVisibilityLeftImage) findViewById(R.id.pwd_img).setVisibility(GONE);
        // 是否需要显示底部的下划线
        if (!isVisibilityBottomLine) findViewById(R.id.line).setVisibility(GONE);
        // 设置自定义的hint
        if (!TextUtils.isEmpty(hintText)) mEditView.setHint(hintText);

        // 默认启用密码的长度限制
        enablePasswordLengthLimit(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.password_clear: {
                mEditView.setText("");
                break;
            }
            case R.id.password_seen: {
                boolean isSelected = !mSeenView.isSelected();
                mSeenView.setSelected(isSelected);

                if (isSelected) {
                    // The selection is saved before the transformation is swapped and restored
                    // afterwards, so the caret keeps its position across the switch.
                    int start = mEditView.getSelectionStart();
                    int end = mEditView.getSelectionEnd();
                    mSeenView.setImageResource(R.drawable.auth_ic_seen);
                    // HideReturnsTransformationMethod shows the characters in plain text. The else
                    // branch masks them again.
                    mEditView.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mEditView.setSelection(start, end);
                } else {
                    int start = mEditView.getSelectionStart();
                    int end = mEditView.getSelectionEnd();
                    mSeenView.setImageResource(R.drawable.auth_ic_unseen);
                    mEditView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mEditView.setSelection(start, end);
                }
                break;
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // 改变清除按钮的显示隐藏状态
        changeClearViewVisibility();

        if (mOnPasswordListener != null) {
            mOnPasswordListener.onPasswordChanged();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // 改变清除按钮的显示隐藏状态
        changeClearViewVisibility();
    }

    /**
     * 改变清除按钮的显示隐藏状态
     */
    private void changeClearViewVisibility() {
        // Same rule as the account view: the button is visible only when the box is focused and
        // non-empty.
        mClearView.setVisibility(mEditView.hasFocus() && mEditView.length() != 0 ? VISIBLE : INVISIBLE);
    }

    /**
     * 获取输入框的密码
     */
    public String getPassword() {
        // Returns the raw text with no trimming, so spaces count toward the length.
        return mEditView.getText().toString();
    }

    /**
     * 判断输入框的内容是否符合
     */
    public boolean isInputComplete() {
        // For example, "abc12" has 5 characters: it is incomplete with the limit on (needs 6) and
        // complete with it off (needs 1).
        int passwordLength = getPassword().length();
        if (mEnablePasswordLengthLimit) {
            return passwordLength >= MIN_LENGTH;
        } else {
            return passwordLength > 0;
        }
    }

    /**
     * 设置是否启用密码长度限制
     */
    public void enablePasswordLengthLimit(boolean isEnable) {
        this.mEnablePasswordLengthLimit = isEnable;
        // setFilters replaces every filter on the box, including any set in XML. The empty array
        // leaves no length cap at all.
        InputFilter[] filters = mEnablePasswordLengthLimit
                ? new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)} : new InputFilter[]{};
        mEditView.setFilters(filters);
    }

    /**
     * 设置密码
     */
    public void setPassword(String password) {
        // setText passes through the current filters, so with the limit on, a 25-character value
        // is cut to 20.
        mEditView.setText(password);
    }

    public void setOnPasswordListener(OnPasswordListener onPasswordListener) {
        this.mOnPasswordListener = onPasswordListener;
    }

    public interface OnPasswordListener {
        void onPasswordChanged();
    }

}
