/*
 * A two-line header with a title and an optional hint. The hint line collapses when there is no
 * hint text.
 */
package com.valneno.smileback.views.text;

import android.content.Context;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valneno.smileback.R;

public class ViewTextTitleHintView extends LinearLayout {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_hint)
    TextView tvTitleHint;

    public ViewTextTitleHintView(Context context) {
        super(context);
        initView();
    }

    public ViewTextTitleHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ViewTextTitleHintView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = View.inflate(getContext(), R.layout.view_text_title_tv, this);
        ButterKnife.bind(this, view);
    }

    public void setTvTitle(String str) {
        tvTitle.setText(str);
    }

    public void setTvTitleHint(@Nullable String str) {
        // A null or empty string sets the hint to GONE and leaves its old text in place. Any other
        // value shows the hint with that text.
        if (TextUtils.isEmpty(str)) {
            tvTitleHint.setVisibility(GONE);
        } else {
            tvTitleHint.setVisibility(VISIBLE);
            tvTitleHint.setText(str);
        }
    }


}
