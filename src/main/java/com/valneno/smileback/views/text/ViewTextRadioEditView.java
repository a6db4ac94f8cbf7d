/*
 * A form row with a title, an editable field, a required marker and an underline. The underline is
 * accent-colored while focused, and the marker hides once non-empty text arrives. setViewData sets
 * the title, applies the placeholder as the hint when present, and restores a saved value from the
 * ConfirmOrderFormBean edit map keyed by control id. setEdittextFocusable makes the field
 * read-only for keyboard input.
 */
package com.valneno.smileback.views.text;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valneno.smileback.R;
import com.valneno.smileback.bean.ConfirmOrderFormBean;
import com.valneno.smileback.bean.CreateFormsBean;

public class ViewTextRadioEditView extends LinearLayout {
    @BindView(R.id.tv_titile)
    TextView tvTitle;
    @BindView(R.id.ed_content)
    public EditText edContent;
    public CreateFormsBean bean;
    @BindView(R.id.tv_required)
    public TextView tvRequired;
    @BindView(R.id.line_horizontal)
    public View lineView;

    public ViewTextRadioEditView(Context context) {
        super(context);
        initView();
    }

    public ViewTextRadioEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ViewTextRadioEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Passing this as the root attaches the inflated children to this view. Binding must come
        // before the listeners, which use edContent and lineView.
        View view = View.inflate(getContext(), R.layout.view_text_radio_edit_view, this);
        ButterKnife.bind(this, view);
        addTextChanged();
        edContent.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    lineView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                } else {
                    lineView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_DBDBDB));
                }
            }
        });
    }

    private void addTextChanged() {
        edContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // This runs only while the marker is visible and the new text is non-empty. It
                // hides the marker and resets the underline to grey; nothing here shows the marker
                // again.
                if (!TextUtils.isEmpty(charSequence) && tvRequired.getVisibility() == VISIBLE) {
                    tvRequired.setVisibility(GONE);
                    lineView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_DBDBDB));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    public void setViewData(CreateFormsBean createFormsBean, ConfirmOrderFormBean formBean) {
        bean = createFormsBean;
        tvTitle.setText(bean.getControlBean().getName());
        // An empty placeholder keeps whatever hint the layout defines.
        if (!TextUtils.isEmpty(bean.getControlBean().getPlaceholder())) {
            edContent.setHint(bean.getControlBean().getPlaceholder());
        }
        if (formBean != null) {
            // A null formBean, or an empty or missing entry for this control id, leaves the
            // field's text unchanged.
            if (!TextUtils.isEmpty(formBean.getEditDataMap().get(createFormsBean.getControlBean().getId()))) {
                edContent.setText(formBean.getEditDataMap().get(createFormsBean.getControlBean().getId()));
            }
        }
    }

    public void setEdittextFocusable() {
        // Focus is cleared before the field becomes non-focusable, so the keyboard does not stay
        // attached to a field that can no longer edit.
        edContent.clearFocus();
        edContent.setFocusable(false);
    }
}
