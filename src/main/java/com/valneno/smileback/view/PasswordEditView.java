/*
 * Provides a password input row with a clear button and a show/hide toggle, configured from the
 * JdUserPasswordEditView styleable attributes. The constructor reads the minimum and maximum
 * lengths, which then drive the hint, the length input filter and isInputComplete. Edits and focus
 * changes refresh the clear button, and each edit also notifies the optional OnPasswordListener.
 * The toggle's selected state records whether the password is shown and picks both the icon and
 * the transformation method.
 */
package com.valneno.smileback.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valneno.module.user.R;
import com.open.qskit.skin.view.QSSkinImageView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class PasswordEditView extends ConstraintLayout implements View.OnClickListener,
        TextWatcher, View.OnFocusChangeListener {

    /**
     * minLength only matters to isInputComplete while the limit is on; maxLength sets the input
     * filter and, with minLength, the hint.
     */
    private int minLength;
    private int maxLength;
    private boolean showNumberHint;
    /**
     * Tracks whether the maxLength filter is installed and switches isInputComplete between a
     * minimum-length check and a non-empty check.
     */
    private boolean mEnablePasswordLengthLimit;

    private EditText mEditView;
    private ImageView mClearView;
    private QSSkinImageView mSeenView;

    private OnPasswordListener mOnPasswordListener;

    public PasswordEditView(Context context) {
        this(context, null);
    }

    public PasswordEditView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.jd_user_auth_view_password, this);

        //获取自定义属性的值
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.JdUserPasswordEditView);
        minLength = ta.getInt(R.styleable.JdUserPasswordEditView_minLength, 6);
        // Read before enablePasswordLengthLimit runs below, since that method builds its filter
        // from maxLength; defaults are 6 and 20 when the attributes are absent.
        maxLength = ta.getInt(R.styleable.JdUserPasswordEditView_maxLength, 20);
        showNumberHint = ta.getBoolean(R.styleable.JdUserPasswordEditView_showNumberHint, true);
        // The TypedArray is recycled once the three values are copied into fields.
        ta.recycle();

        mEditView = findViewById(R.id.password_edit);
        mEditView.addTextChangedListener(this);
        mEditView.setOnFocusChangeListener(this);

        mClearView = findViewById(R.id.password_clear);
        mClearView.setOnClickListener(this);

        mSeenView = findViewById(R.id.password_seen);
        // Starts unselected, the hidden state that onClick flips.
        mSeenView.setSelected(false);
        mSeenView.setOnClickListener(this);

        //限制密码输入长度
        enablePasswordLengthLimit(true);

        // With the defaults the hint reads "请输入密码 6-20 字符", built from the same fields the filter
        // and completeness check use.
        if (showNumberHint) {
            mEditView.setHint("请输入密码 " + minLength + "-" + maxLength + " 字符");
        } else {
            mEditView.setHint("请输入密码");
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.password_clear) {
            // Clearing the text fires afterTextChanged, which hides the clear button and notifies
            // the listener.
            mEditView.setText("");
        } else if (id == R.id.password_seen) {
            // Selected means visible: HideReturnsTransformationMethod shows plain text,
            // PasswordTransformationMethod masks it, and the light and dark icon pair switches to
            // match.
            boolean seen = !mSeenView.isSelected();
            mSeenView.setSelected(seen);
            if(seen){
                // The selection is saved before the transformation changes and restored after, so
                // the caret stays where the user left it.
                int selectionStart = mEditView.getSelectionStart();
                int selectionEnd = mEditView.getSelectionEnd();
                mSeenView.setSkinSrc(R.drawable.jd_user_seen_light,R.drawable.jd_user_seen_dark,false);
                mEditView.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                mEditView.setSelection(selectionStart,selectionEnd);
            }else{
                int selectionStart = mEditView.getSelectionStart();
                int selectionEnd = mEditView.getSelectionEnd();
                mSeenView.setSkinSrc(R.drawable.jd_user_unseen_light,R.drawable.jd_user_unseen_dark,false);
                mEditView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                mEditView.setSelection(selectionStart,selectionEnd);
            }
        }
        // Reported to analytics for every click, including clicks on views with neither id.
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
        changeClearViewVisibility();
        if (mOnPasswordListener != null) {
            mOnPasswordListener.onPasswordChanged();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        changeClearViewVisibility();
    }

    private void changeClearViewVisibility() {
        // Shown only while the field has focus and holds text; INVISIBLE keeps the layout space.
        int visibility = mEditView.hasFocus() && mEditView.length() != 0 ? VISIBLE : INVISIBLE;
        mClearView.setVisibility(visibility);
    }

    /**
     * Returned untrimmed, so leading and trailing spaces count as password characters.
     */
    public String getPassword() {
        return mEditView.getText().toString();
    }

    /**
     * With the limit on and default attributes, at least 6 characters are needed; with it off, any
     * non-empty text counts.
     */
    public boolean isInputComplete() {
        int length = getPassword().length();
        if (mEnablePasswordLengthLimit) {
            return length >= minLength;
        } else {
            return length > 0;
        }
    }

    /**
     * 启用密码输入长度限制，默认支持
     *
     * @param enable 是否开启长度限制
     */
    public void enablePasswordLengthLimit(boolean enable) {
        mEnablePasswordLengthLimit = enable;
        // Replaces every filter on the field, including any set from the layout; disabling
        // installs an empty array, which removes the maximum.
        InputFilter[] filters = enable ? new InputFilter[]{new InputFilter.LengthFilter(maxLength)} : new InputFilter[0];
        mEditView.setFilters(filters);
    }

    public void setPassword(String password) {
        mEditView.setText(password);
    }

    public void setOnPasswordListener(OnPasswordListener onPasswordListener) {
        mOnPasswordListener = onPasswordListener;
    }

    public interface OnPasswordListener {
        void onPasswordChanged();
    }
}
