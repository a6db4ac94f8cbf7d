/*
 * Dialog describing a consultant's expert level, with an image, title and subtitle chosen by level
 * and a list of tag rows. setLeave picks the level's resources and stores the level in mLeave,
 * which addItem later reads to choose each tag row's icon, so setLeave must run before setTag or
 * the rows fall back to the level-1 icon. Both setters return the dialog for chaining.
 */
package com.valneno.smileback.consult.dialog;

import android.content.Context;
import android.text.TextUtils;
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

public class ConsultExpertDialog extends CommonDialog {
    private ImageView expert_view;
    private LinearLayout content_layout_view;
    private TextView title_view;
    private TextView subtitle_view;

    public ConsultExpertDialog(Context context) {
        super(context);
        setContentView(R.layout.consult_dialog_expert);
        expert_view = findViewById(R.id.expert_view);
        content_layout_view = findViewById(R.id.content_layout_view);
        title_view = findViewById(R.id.title_view);
        subtitle_view = findViewById(R.id.subtitle_view);
    }

    /**
     * Level last passed to setLeave; zero until then, which getImageRes treats like level 1.
     */
    private int mLeave;

    public ConsultExpertDialog setLeave(int leave) {
        int imageRes;
        int titleRes;
        int subtitleRes;
        mLeave = leave;

        // Levels 2, 3 and 4 have their own resources; every other value, including 1, 0 or a
        // negative number, uses the level-1 set.
        switch (leave) {
            case 2:
                imageRes = R.drawable.consult_ic_expert_dialog_v2;
                titleRes = R.string.consult_expert_title_v2;
                subtitleRes = R.string.consult_expert_subtitle_v2;
                break;
            case 3:
                imageRes = R.drawable.consult_ic_expert_dialog_v3;
                titleRes = R.string.consult_expert_title_v3;
                subtitleRes = R.string.consult_expert_subtitle_v3;
                break;
            case 4:
                imageRes = R.drawable.consult_ic_expert_dialog_v4;
                titleRes = R.string.consult_expert_title_v4;
                subtitleRes = R.string.consult_expert_subtitle_v4;
                break;
            default:
                imageRes = R.drawable.consult_ic_expert_dialog_v1;
                titleRes = R.string.consult_expert_title_v1;
                subtitleRes = R.string.consult_expert_subtitle_v1;
                break;
        }

        expert_view.setImageResource(imageRes);//图片
        title_view.setText(titleRes);//标题
        subtitle_view.setText(subtitleRes);//摘要

        return this;
    }

    /**
     * Rows are appended on each call; a null list adds nothing, and the first row gets a 12dp top
     * margin while later rows get 16dp.
     */
    public ConsultExpertDialog setTag(List<ConsultDetail.TagBean> tags) {
        if (tags != null) {
            final int listSize = tags.size();
            for (int index = 0; index < listSize; index++) {
                int topSizeDp = 16;
                if (index == 0) {
                    topSizeDp = 12;
                }
                final int topInt = SizeUtils.dp2px(topSizeDp);
                addItem(content_layout_view, tags.get(index), topInt);
            }
        }
        return this;
    }

    private void addItem(LinearLayout layout, ConsultDetail.TagBean tag, int topInt) {
        LayoutInflater inflater = LayoutInflater.from(layout.getContext());
        // Inflated against the parent but not attached, so the params are
        // LinearLayout.LayoutParams and the cast below holds.
        View itemLayout = inflater.inflate(R.layout.consult_dialog_item_tag, layout, false);
        ImageView image_view = itemLayout.findViewById(R.id.image_view);
        image_view.setImageResource(getImageRes(mLeave));

        TextView text_view = itemLayout.findViewById(R.id.text_view);
        text_view.setText(getText(tag));

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemLayout.getLayoutParams();
        layoutParams.topMargin = topInt;
        layout.addView(itemLayout, layoutParams);
    }

    /**
     * Builds the row text as the key, then the value when it is non-empty. The value goes on a new
     * line unless the key starts with the consult_expert_tag_be_being string, in which case it is
     * joined straight on: key A and value B give A, a line break, then B. A null tag gives an
     * empty string.
     */
    private String getText(ConsultDetail.TagBean tagBean) {
        final StringBuilder builder = new StringBuilder();
        if (tagBean != null) {
            String key = tagBean.key;
            builder.append(key);
            if (!TextUtils.isEmpty(tagBean.value)) {
                final String being = getContext().getResources().getString(R.string.consult_expert_tag_be_being);
                if (key != null && !key.startsWith(being)) {
                    builder.append("\n");
                }
                builder.append(tagBean.value);
            }
        }
        return builder.toString();
    }

    /**
     * Tag icon per level, with the same fallback to level 1 as setLeave.
     */
    private int getImageRes(int leave) {
        int imageResId;
        switch (leave) {
            case 2:
                imageResId = R.drawable.consult_ic_dialog_item_tag_v2;
                break;
            case 3:
                imageResId = R.drawable.consult_ic_dialog_item_tag_v3;
                break;
            case 4:
                imageResId = R.drawable.consult_ic_dialog_item_tag_v4;
                break;
            default:
                imageResId = R.drawable.consult_ic_dialog_item_tag_v1;
                break;
        }
        return imageResId;
    }
}
