/*
 * Dialog that shows a consultant's experience as rows under a title taken from the bean's tip.
 * setExperience first writes a tenure row, counted in days since entryDate, followed by one label
 * and hours row per entry experience, but only when that list is non-empty. Then, for each values
 * group, it adds a header row with the group key and the group's label and hours rows. Header rows
 * use the icon layout with a 12dp top margin, while label and hours rows use a separate two-column
 * layout with no added margin.
 */
package com.valneno.smileback.consult.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.valneno.smileback.R;
import com.valneno.smileback.base.CommonDialog;
import com.valneno.smileback.consult.model.ConsultDetail;

import java.util.List;

public class ConsultExperienceDialog extends CommonDialog {
    private LinearLayout content_layout_view;
    private TextView title_view;

    public ConsultExperienceDialog(Context context) {
        super(context);
        setContentView(R.layout.consult_dialog_experience);
        title_view = findViewById(R.id.title_view);
        content_layout_view = findViewById(R.id.content_layout_view);
    }

    /**
     * experience must not be null; its lists may be null or hold null entries, which are skipped.
     * Rows are appended, so a second call adds to the rows of the first.
     */
    public ConsultExperienceDialog setExperience(long entryDate, ConsultDetail.ExperienceBean experience) {
        title_view.setText(experience.tip);

        final int topInt = SizeUtils.dp2px(12);
        List<ConsultDetail.ExperienceBean.EnterExperiencesBean> enterExperiences =
                experience.enter_experiences;
        // A null list counts as empty, so no tenure row appears when there are no entry
        // experiences.
        final int enterExperiencesSize = enterExperiences == null ? 0 : enterExperiences.size();
        if (enterExperiencesSize > 0) {// 入驻时长
            addItem(content_layout_view, getEnterDays(entryDate), topInt);
            for (int index = 0; index < enterExperiencesSize; index++) {
                ConsultDetail.ExperienceBean.EnterExperiencesBean bean =
                        enterExperiences.get(index);
                if (bean != null) {// 按行逐条显示
                    addItemValue(content_layout_view, bean.label, bean.hours);
                }
            }
        }

        List<ConsultDetail.ExperienceBean.ValuesBeanXX> valuesBeans = experience.values;
        final int listSize = valuesBeans == null ? 0 : valuesBeans.size();
        for (int valueBeansIndex = 0; valueBeansIndex < listSize; valueBeansIndex++) {
            ConsultDetail.ExperienceBean.ValuesBeanXX valuesBean =
                    valuesBeans.get(valueBeansIndex);
            if (valuesBean != null) {
                addItem(content_layout_view, valuesBean.key, topInt);
                // The group's value rows follow its header directly, keeping each group together.
                addItemValues(valuesBean.values);
            }
        }
        return this;
    }

    private void addItemValues(List<ConsultDetail.ExperienceBean.ValuesBeanXX.ValuesBeanX> values) {
        final int valuesSize = values == null ? 0 : values.size();
        for (int index = 0; index < valuesSize; index++) {// 按行逐条显示
            ConsultDetail.ExperienceBean.ValuesBeanXX.ValuesBeanX bean = values.get(index);
            if (bean != null) {
                addItemValue(content_layout_view, bean.label, bean.hours);
            }
        }

    }

    private String getEnterDays(long entryDate) {
        // entryDate is in seconds, hence the times 1000; a date in the future is clamped to zero
        // elapsed time.
        long months = System.currentTimeMillis() - entryDate * 1000L;
        if (months < 0L) {
            months = 0L;
        }
        // Milliseconds become days, rounded to the nearest whole day: 36 hours ago gives
        // 129,600,000 / 86,400,000 = 1.5, which rounds to 2.
        float days = (float) months / (24 * 60 * 60 * 1000);
        return getContext().getResources().getString(R.string.consult_experience_enter_days, Math.round(days));
    }

    private void addItem(LinearLayout layout, String label, int topInt) {
        LayoutInflater inflater = LayoutInflater.from(layout.getContext());
        View itemLayout = inflater.inflate(R.layout.consult_dialog_item_tag, layout, false);
        ImageView image_view = itemLayout.findViewById(R.id.image_view);
        image_view.setImageResource(R.drawable.consult_ic_dialog_item_tag);
        TextView text_view = itemLayout.findViewById(R.id.text_view);
        text_view.setText(label);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemLayout.getLayoutParams();
        layoutParams.topMargin = topInt;
        layout.addView(itemLayout, layoutParams);
    }

    private void addItemValue(LinearLayout layout, String key, String value) {
        LayoutInflater inflater = LayoutInflater.from(layout.getContext());
        View itemLayout = inflater.inflate(R.layout.consult_dialog_item_tag_experience, layout, false);
        TextView key_view = itemLayout.findViewById(R.id.key_view);
        key_view.setText(key);
        TextView value_view = itemLayout.findViewById(R.id.value_view);
        value_view.setText(value);

        // Unlike addItem, no top margin is set, so value rows sit directly under their header.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemLayout.getLayoutParams();
        layout.addView(itemLayout, layoutParams);
    }
}
