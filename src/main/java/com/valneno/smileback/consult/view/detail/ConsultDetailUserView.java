/*
 * Shows a consultant's profile header: name, location, avatar, credential badge, an optional quote
 * card, experience, consultation way and fee. The constructor inflates the layout and wires four
 * click handlers. setData then fills every field from one ConsultDetail and keeps it in mDetail,
 * which the handlers read later, so clicks before setData only log analytics. setPrice fills the
 * fee on its own and may run before or after setData. The handlers cast the constructor's context
 * to ConsultDetailActivity and getContext() to Activity, so the view must be hosted directly in
 * that activity.
 */
package com.valneno.smileback.consult.view.detail;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.valneno.smileback.R;
import com.valneno.smileback.common.GlideEngine;
import com.valneno.smileback.common.net.JDXLClient;
import com.valneno.smileback.consult.ConsultConstants;
import com.valneno.smileback.consult.ConsultDetailActivity;
import com.valneno.smileback.consult.dialog.ConsultExperienceDialog;
import com.valneno.smileback.consult.dialog.ConsultExpertDialog;
import com.valneno.smileback.consult.model.ConsultDetail;
import com.valneno.smileback.main.web.WebActivity;
import com.valneno.smileback.user.MineTrackHelper;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 专家信息
 */
public class ConsultDetailUserView extends ConstraintLayout {

    // 头像
    private ImageView mPhotoView;
    // 姓名
    private TextView mNameView;
    // 居住地
    private TextView mAddressView;
    // 认证标签
    private ImageView mExpertTagView;
    // 卡片
    private View mCardLayoutView;
    private TextView mSayingView;
    private TextView experience_view;
    private TextView way_view;
    private TextView fee_view;

    /**
     * Last detail passed to setData. It is null until then, and each click handler checks it
     * before use.
     */
    private ConsultDetail mDetail;

    public ConsultDetailUserView(final Context context) {
        this(context, null);
    }

    public ConsultDetailUserView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this view as root attaches the layout's views directly to it, so the
        // findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.consult_view_detail_user, this);

        mPhotoView = findViewById(R.id.photo_view);
        mPhotoView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is logged first, even when nothing opens. The cast fails unless the
                // constructor's context is a ConsultDetailActivity.
                MineTrackHelper.track((ConsultDetailActivity) context).track("head-image");
                String url = null;
                // The preview uses the full-size avatar.url, while setData shows thumb_url in the
                // view itself.
                if (mDetail != null && mDetail.avatar != null) {
                    // 原图
                    url = JDXLClient.getImageURL(mDetail.avatar.url);
                }
                // When no URL is available (null or empty), only the auto-track call runs, as on
                // every other exit path of this handler.
                if (TextUtils.isEmpty(url)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // A single-item list is opened at index 0 in the full-screen picture preview.
                List<LocalMedia> selectList = new ArrayList<>();
                LocalMedia media = new LocalMedia();
                media.setPath(url);
                selectList.add(media);
                PictureSelector.create((Activity) getContext())
                        .themeStyle(R.style.picture_default_style)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(0, selectList);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mNameView = findViewById(R.id.name_view);
        mAddressView = findViewById(R.id.address_view);
        mExpertTagView = findViewById(R.id.expert_tag_view);
        mExpertTagView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MineTrackHelper.track((ConsultDetailActivity) context).track("status");
                if (mDetail != null) {
                    // The tag holds the badge level 1 to 4 set by setData. It stays null until a
                    // detail with an expert_title has been set, and in that case no dialog opens.
                    Object tag = v.getTag();
                    if (tag == null) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    new ConsultExpertDialog(getContext())
                            .setLeave((int) tag)
                            .setTag(mDetail.tag)
                            .show();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        findViewById(R.id.experience_name_view).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MineTrackHelper.track((ConsultDetailActivity) context).track("experience");
                // The dialog opens only when experience data exists, and enter_date is passed
                // along with it.
                if (mDetail != null && mDetail.experience != null) {
                    new ConsultExperienceDialog(getContext())
                            .setExperience(mDetail.enter_date, mDetail.experience)
                            .show();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mCardLayoutView = findViewById(R.id.card_layout_view);
        mSayingView = findViewById(R.id.saying_view);
        // This is the same view as mCardLayoutView. A click opens a web page built from the
        // consultant id.
        findViewById(R.id.card_layout_view).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MineTrackHelper.track((ConsultDetailActivity) context).track("card");
                if (mDetail != null) {
                    WebActivity.showWeb(ConsultConstants.card(mDetail.id), (Activity) getContext());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        fee_view = findViewById(R.id.fee_view);
        experience_view = findViewById(R.id.experience_view);
        way_view = findViewById(R.id.way_view);

        // The fee shows a dash until setPrice supplies a value.
        fee_view.setText("-");
    }

    /**
     * Requires a non-null detail, because its fields are read without checks. Name and location
     * are set as given, while experience and way fall back to a dash through convertText.
     */
    public void setData(ConsultDetail detail) {
        mDetail = detail;
        mNameView.setText(detail.realname);
        mAddressView.setText(detail.location);
        // 头像
        String avatar = null;
        if (detail.avatar != null) {
            avatar = detail.avatar.thumb_url;
        }
        // Loads the thumbnail URL into the avatar, with the launcher icon as placeholder.
        Glide.with(mPhotoView)
                .load(JDXLClient.getImageURL(avatar))
                .placeholder(R.mipmap.ic_launcher)
                .into(mPhotoView);

        // 认证标签
        if (detail.expert_title != null) {
            // Titles are checked from highest to lowest, and the first match sets both the badge
            // image and the level tag that the badge click handler reads. A title that matches
            // none of the three gets level 1. When expert_title is null, neither the tag nor the
            // image is changed.
            if (detail.expert_title.isSuperiorExpert()) {
                // 高级专家
                mExpertTagView.setTag(4);
                mExpertTagView.setImageResource(R.drawable.consult_ic_expert_v4);
            } else if (detail.expert_title.isJuniorExpert()) {
                // 初级专家
                mExpertTagView.setTag(3);
                mExpertTagView.setImageResource(R.drawable.consult_ic_expert_v3);
            } else if (detail.expert_title.isLearnerExpert()) {
                // 培训研修
                mExpertTagView.setTag(2);
                mExpertTagView.setImageResource(R.drawable.consult_ic_expert_v2);
            } else {
                mExpertTagView.setTag(1);
                mExpertTagView.setImageResource(R.drawable.consult_ic_expert_v1);
            }
        }

        // The quote card appears only when faq4 has text; otherwise GONE removes it from layout.
        if (TextUtils.isEmpty(detail.faq4)) {
            mCardLayoutView.setVisibility(GONE);
        } else {
            mCardLayoutView.setVisibility(VISIBLE);
            mSayingView.setText(detail.faq4);
        }

        experience_view.setText(convertText(detail.counseling_time));
        // counseling_type may be null, in which case the way shows a dash.
        String type = null;
        if (detail.counseling_type != null) {
            type = detail.counseling_type.shortX;
        }
        way_view.setText(convertText(type));
    }

    /**
     * Null and empty both map to a dash; for example, a counseling_time of "" displays "-".
     */
    private String convertText(String text) {
        return TextUtils.isEmpty(text) ? "-" : text;
    }

    /**
     * Can be called independently of setData; a null or empty price shows a dash.
     */
    public void setPrice(String price) {
        fee_view.setText(convertText(price));
    }
}
