/*
 * Renders course items with BaseQuickAdapter in the item_learns_course layout. convert copies each
 * item's image, title, bottom text, buy text and bottom icon into the row through JDXLViewHolder
 * helpers. The main image is the only call that passes false as the last argument.
 */
package com.valneno.smileback.adapter.home;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valneno.smileback.R;
import com.valneno.smileback.base.JDXLViewHolder;
import com.valneno.smileback.bean.LearnCoursesBean;

import java.util.List;

public class LearnsCoursesAdapter
    extends BaseQuickAdapter<LearnCoursesBean.DataBean.CoursesBean.ListBeanX, JDXLViewHolder> {

  public LearnsCoursesAdapter(Context context,
      List<LearnCoursesBean.DataBean.CoursesBean.ListBeanX> list) {
    super(R.layout.item_learns_course, list);
    // mContext is not declared here but inherited from BaseQuickAdapter; the constructor sets it
    // from the caller's context.
    mContext = context;
  }

  @Override protected void convert(JDXLViewHolder helper, LearnCoursesBean.DataBean.CoursesBean.ListBeanX item) {

    helper.setFrescoImageURL(R.id.courses_image_ivf, item.getImage(), false);

    helper.setText(R.id.courses_title_tv, item.getTitle(), true);

    helper.setText(R.id.courses_bottom_text_tv, item.getBottom_text(), true);

    helper.setText(R.id.courses_buy_text_tv, item.getBuy_text(), true);

    helper.setFrescoImageURL(R.id.courses_bottom_icon_ivf, item.getBottom_icon(), true);
  }
}
