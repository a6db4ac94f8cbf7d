/*
 * A form row with a left label, an editable field, an optional hint, a required marker and a right
 * arrow. Its underline follows focus, and the required marker hides once text is typed. setTvLeft
 * fills the row from a CreateFormsBean and restores a saved value from the ConfirmOrderFormBean
 * edit map, keyed by control id. Clicking the row or the field opens a date picker for text
 * controls whose data type is date time, and a single-choice dialog otherwise. setTvLeft must run
 * before any click, because the click paths read bean.
 */
package com.valneno.smileback.views.text;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valneno.smileback.R;
import com.valneno.smileback.bean.ConfirmOrderFormBean;
import com.valneno.smileback.bean.CreateFormsBean;
import com.valneno.smileback.utils.TimeUtils;
import com.valneno.smileback.utils.views.ViewFinderConfig;
import com.valneno.smileback.views.DialogMessage;

import java.util.Calendar;

public class ViewTextEditImgView extends LinearLayout {
    @BindView(R.id.ed_content)
    public EditText edContent;
    @BindView(R.id.img_right)
    public ImageView imgRightArrow;
    @BindView(R.id.tv_required)
    public TextView tvRequired;
    @BindView(R.id.line_horizontal)
    public View lineView;
    public CreateFormsBean bean;
    @BindView(R.id.tv_left_text)
    public TextView tvLeft;
    @BindView(R.id.root_view)
    RelativeLayout relativeLayout;
    @BindView(R.id.tv_hint)
    public TextView tvHint;

    public ViewTextEditImgView(Context context) {
        super(context);
        initView();
    }

    public ViewTextEditImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ViewTextEditImgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Passing this as the root attaches the inflated children directly to this LinearLayout.
        // Binding must follow, so the @BindView fields are set before the listeners below use
        // them.
        View view = View.inflate(getContext(), R.layout.view_text_edit_img_view, this);
        ButterKnife.bind(this, view);
        addTextChanged();
        edContent.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // The underline is accent-colored while the field has focus and grey otherwise.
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
                // This fires only for non-empty text while the marker is showing. It hides the
                // marker and resets the underline to grey. Nothing here shows the marker again, so
                // clearing the text later leaves it hidden.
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


    //确认订单中使用 回显数据
    public void setTvLeft(CreateFormsBean createFormsBean, ConfirmOrderFormBean formBean) {
        bean = createFormsBean;
        tvLeft.setText(bean.getControlBean().getName());
        // The arrow shows for radio and date-time control types. Further down it is also turned on
        // for a text control whose data type is date time.
        imgRightArrow.setVisibility(bean.getControlBean().getType().equals(ViewFinderConfig.C_RADIO) ||
                bean.getControlBean().getType().equals(ViewFinderConfig.C_TEXT_DATE_TIME) ? VISIBLE : GONE);
        tvHint.setVisibility(!TextUtils.isEmpty(bean.getControlBean().getHint()) ? VISIBLE : GONE);
        tvHint.setText(bean.getControlBean().getHint());
        if (formBean != null) {
            // A value is restored only when the stored entry is non-empty. An empty or absent
            // entry leaves the field's current text unchanged.
            if (!TextUtils.isEmpty(formBean.getEditDataMap().get(createFormsBean.getControlBean().getId())))
                edContent.setText(formBean.getEditDataMap().get(createFormsBean.getControlBean().getId()));
        }
        // TextUtils.isEmpty guards against a null data type before equals is called on it.
        if (!TextUtils.isEmpty(bean.getControlBean().getData_type())) {
            if (bean.getControlBean().getType().equals(ViewFinderConfig.C_TEXT) &&
                    bean.getControlBean().getData_type().equals(ViewFinderConfig.C_TEXT_DATE_TIME)) {
                imgRightArrow.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * The field is first cleared of focus and then made non-focusable, so it no longer takes
     * keyboard input. Its click listener from the binding still routes taps to onClickRootView.
     */
    public void setEditTextFocusable() {
        edContent.clearFocus();
        edContent.setFocusable(false);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @OnClick({R.id.root_view, R.id.ed_content})
    public void onClickRootView() {
        // Only a text control whose data type is date time opens the calendar. Every other
        // combination, including an empty data type, falls through to the choice dialog.
        if (!TextUtils.isEmpty(bean.getControlBean().getData_type())) {
            if (bean.getControlBean().getType().equals(ViewFinderConfig.C_TEXT) &&
                    bean.getControlBean().getData_type().equals(ViewFinderConfig.C_TEXT_DATE_TIME)) {
                jumpCalendar();
            } else {
                showDialog();
            }
        } else {
            showDialog();
        }
    }


    @OnClick({R.id.tv_left_text})
    public void onClickLeftTv() {
        // Focus is requested first so the soft keyboard has a target. Flag 0 asks for the keyboard
        // with no extra conditions.
        edContent.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(edContent, 0);
    }

    private void showDialog() {
        // With a null or empty collection, the click does nothing.
        if (bean.getControlBean().getCollection() != null && bean.getControlBean().getCollection().length > 0) {
            DialogMessage.getInstance(new DialogMessage.OnDialogItemClick() {

                @Override
                public void onSingleChoice(String itemChoose, EditText editText) {
                    // Writing the chosen item into the field triggers the text watcher, which
                    // hides the required marker when it is showing.
                    editText.setText(itemChoose);
                }
            }).showRadioDialog(getContext(), bean.getControlBean().getCollection(), edContent);
        }
    }

    /**
     * 进入日历选择时间
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void jumpCalendar() {
        // The instance starts at the current time, so the picker opens on today. Calendar and
        // DatePicker both count months from 0, so the month is passed straight through.
        final Calendar calendar = Calendar.getInstance();//获取日历实例
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                calendar.set(year, month, dayOfMonth);//重新设置时间

                // The zero-based month is turned back into a calendar month by the format. For
                // example, month 0 and day 5 come out as "-01-05".
                edContent.setText(TimeUtils.calendarToString(calendar, "yyyy-MM-dd"));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();

    }


}
