/*
 * Binds a list of feedback questions of two row types: type 1 shows a title and a set of
 * single-choice radio buttons, and type 2 shows a free-text field. Each row writes the user's
 * answer straight back into its Feedback item's value, so the list data itself holds the answers.
 * After check(true), every row is rebound and shows a warning when its item is not filled out.
 */
package com.valneno.smileback.user.listen;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valneno.smileback.R;
import com.valneno.smileback.user.listen.model.Feedback;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class FeedbackAdapter extends BaseMultiItemQuickAdapter<Feedback, BaseViewHolder> {

    /**
     * When true, rows show a warning for unfilled items; it is changed only through check().
     */
    private boolean mCheck;

    public FeedbackAdapter() {
        // Starts with no data; the item type numbers here must match what Feedback.getItemType()
        // returns.
        super(null);
        addItemType(1, R.layout.listen_item_feedback_radio);
        addItemType(2, R.layout.listen_item_feedback_input);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // re-toggle the enabled state of the input when it is attached
        if (holder.getItemViewType() == 2) {
            EditText editText = holder.getView(R.id.input);
            // Only an input that is currently enabled is toggled off and on again, so a disabled
            // input stays disabled after it is attached.
            if (editText.isEnabled()) {
                editText.setEnabled(false);
                editText.setEnabled(true);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Feedback item) {
        // getItemCount() counts every row the adapter shows, so the argument changes only at the
        // second-to-last position; with 5 rows that is position 3.
        helper.setGone(R.id.line, helper.getAdapterPosition() != getItemCount() - 2);
        if (item.getItemType() == 1) {
            helper.setText(R.id.title, item.title);
            helper.setVisible(R.id.warning, false);
            LinearLayout radioContent = helper.getView(R.id.radio_content);
            //防止getView复用，RadioButton重复添加
            if (radioContent.getChildCount() != 0) {
                // A recycled row still holds the previous item's buttons, so they are cleared
                // before this item's options are added.
                radioContent.removeAllViews();
            }
            initRadioList(radioContent, item);

            // Warnings appear only after check(true), and then only for items that are not filled
            // out.
            if (mCheck) {//检查必填
                if (item.isFilledOut()) {
                    helper.setVisible(R.id.warning, false);
                } else {
                    helper.setVisible(R.id.warning, true);
                }
            } else {
                helper.setVisible(R.id.warning, false);
            }
        } else {//input
            String title = item.title;
            // Optional questions get a suffix string appended to their title; mandatory ones keep
            // the plain title.
            if (!item.mandatory) {
                title += helper.itemView.getResources().getString(R.string.listen_optional);//add 非必填tags
            }
            helper.setText(R.id.title, title);
            helper.setVisible(R.id.warning, false);
            EditText editText = helper.getView(R.id.input);
            // The watcher from the item this view showed before is kept in the view's tag.
            // Removing it before setText stops the new text from being written into that earlier
            // item.
            TextWatcher textWatcher = (TextWatcher) editText.getTag();
            if (textWatcher != null) {
                editText.removeTextChangedListener(textWatcher);
            }
            // The length filter is set before setText, and setText passes text through the
            // filters, so a stored value longer than maxLength is shown cut to that length.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(item.maxLength)});
            editText.setHint(item.hint);
            // A null value shows as an empty field.
            editText.setText(item.value == null ? "" : item.value);
            if (mCheck) {//检查必填
                if (item.isFilledOut()) {
                    helper.setVisible(R.id.warning, false);
                } else {
                    helper.setVisible(R.id.warning, true);
                }
            } else {
                helper.setVisible(R.id.warning, false);
            }
            // The new watcher is attached only after setText, so filling the field from the item
            // does not count as an edit.
            textWatcher = createTextWatcher(item);
            editText.setTag(textWatcher);
            editText.addTextChangedListener(textWatcher);
        }
    }

    /**
     * With null options the row gets no buttons. The button whose text equals the stored value
     * starts checked; a null value matches none.
     */
    private void initRadioList(LinearLayout parent, Feedback item) {
        if (item.options != null) {
            String check = item.value;
            int size = item.options.length;
            for (int i = 0; i < size; i++) {
                String o = item.options[i];
                parent.addView(createRadioButton(parent, item, o, TextUtils.equals(check, o)));
            }
        }
    }

    /**
     * The buttons sit in a plain LinearLayout rather than a RadioGroup, so the listener below
     * enforces that only one is checked.
     */
    private RadioButton createRadioButton(LinearLayout parent, Feedback item, final String text, boolean check) {
        RadioButton button = new RadioButton(parent.getContext());
        button.setTextColor(parent.getResources().getColor(R.color.text));
        button.setText(text);
        button.setChecked(check);
        button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking one button unchecks every other child. Each of those then fires this
                // listener with false, which leaves value alone. The cast holds because this
                // parent only ever gets RadioButtons from initRadioList.
                if (isChecked) {
                    int childCount = parent.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        RadioButton radioButton = (RadioButton) parent.getChildAt(i);
                        if (radioButton != buttonView) {
                            radioButton.setChecked(false);
                        }
                    }
                    // Only checking stores an answer; unchecking never clears value.
                    item.value = text;
                }
                // Runs on every change, including the programmatic unchecks above, so one tap can
                // produce several tracking calls.
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
        return button;
    }

    /**
     * Copies the whole text into item.value after each edit, so the item always matches the field.
     */
    private TextWatcher createTextWatcher(Feedback item) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                item.value = s.toString();
            }
        };
    }

    /**
     * Rebinds every row so the warnings match the new flag.
     */
    public void check(boolean check) {
        this.mCheck = check;
        notifyDataSetChanged();
    }
}
