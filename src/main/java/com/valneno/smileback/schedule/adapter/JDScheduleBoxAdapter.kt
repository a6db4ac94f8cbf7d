/*
 * Binds JDGiftSchedulesEntity gift boxes to rows: title and image, a header and subtitle picked by
 * type 1, 2 or 3, and a status icon picked by boxStatus and the current skin. A row tap sends a
 * tracker event for the type, opens the box's web link, asks the view model to record the box
 * click and reports a button click to the fragment. The view model's callback may mark the box
 * finished and then rebinds every row, so the status icon updates in place.
 */
package com.valneno.smileback.schedule.adapter

import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.module.R
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.schedule.JDScheduleVM
import com.valneno.smileback.schedule.fragment.JDScheduleFragment
import com.valneno.smileback.schedule.model.JDGiftSchedulesEntity
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.skin.QSSkinManager
import com.open.qskit.tracker.track.QSTrackerClick

class JDScheduleBoxAdapter(private val jdScheduleFragment: JDScheduleFragment) : BaseQuickAdapter<JDGiftSchedulesEntity, BaseViewHolder>(R.layout.jd_schedule_item_list_box) {

  /**
   * This adapter has its own JDScheduleVM instance, created on the first tap.
   */
  private val vm by lazy { JDScheduleVM() }

  override fun convert(helper: BaseViewHolder, item: JDGiftSchedulesEntity?) {

    item?.let { box->
      helper.setText(R.id.textBoxTitle, box.title ?: "")
              .getView<ImageView>(R.id.imgBox).loadImage(box.imageUrl)
      helper.setGone(R.id.layoutBoxDate, false)

      // A type other than 1, 2 or 3 sets no header or subtitle, so a recycled row keeps its
      // previous text.
      val type = item.type
      if (type == 1) {//咨询
        helper.setText(R.id.textBoxHeaderName, mContext.getString(R.string.jd_schedule_box_header_test))
                .setText(R.id.textBoxSubTitle, item.contentSubject ?: "")

      } else if (type == 2) {//内容 文章
        helper.setText(R.id.textBoxHeaderName, mContext.getString(R.string.jd_schedule_box_header_content))
                .setText(R.id.textBoxSubTitle, item.contentSubject ?: "")
      } else if (type == 3) {//推荐
        // The subtitle becomes 来自《name》 for a non-empty recommendCourseName and is empty
        // otherwise.
        helper.setText(R.id.textBoxHeaderName, mContext.getString(R.string.jd_schedule_box_header_course))
                .setText(R.id.textBoxSubTitle, if (!TextUtils.isEmpty(item.recommendCourseName)) "来自《${item.recommendCourseName}》" else "")
      }


      // Status 0 shows the go arrow; any other value shows the finished icon for the dark or light
      // skin.
      if (item.boxStatus == 0) {
        Glide.with(mContext)
                .load(R.drawable.jd_schedule_icon_arrow_go)
                .into(helper.getView(R.id.imgBoxStatus))
      } else {
        if (QSSkinManager.isDarkSkin()) {
          Glide.with(mContext)
                  .load(R.drawable.jd_schedule_skin_icon_finish_dark)
                  .into(helper.getView(R.id.imgBoxStatus))
        } else {
          Glide.with(mContext).load(R.drawable.jd_schedule_skin_icon_finish_light).into(helper.getView(R.id.imgBoxStatus));
        }
      }

      helper.itemView.onClick {
        if (type == 1) {
          QSTrackerClick(it).putItemType("content").track("box_consult")
        } else if (type == 2) {
          QSTrackerClick(it).putItemType("content").track("box_content")
        } else if (type == 3) {
          QSTrackerClick(it).putItemType("content").track("box_course")
        }
        QSRouters.build(mContext).navigation(JDNetwork.getWebURL(box.jumpLink) ?: "")

        // boxId is force-unwrapped. Type 1 boxes are never marked finished here; for other types a
        // true isFinish sets boxStatus to 1, and the whole list is redrawn either way.
        vm.clickBox(box.boxId!!) { isFinish->
          if (box.type != 1 && isFinish) {
            box.boxStatus = 1
          }
          notifyDataSetChanged()
        }

        // Any other type reports an empty button name.
        JDTrackButtonClick.track(jdScheduleFragment, when (type) {
          1 -> "礼盒咨询师匹配" ;  2 -> "礼盒内容";  3 -> "礼盒课程推荐";
          else -> "";
        }) {
          put("content_id",item.boxId?:"")
          put("jump_link",item.jumpLink?:"")
        }
      }
    }
  }


  /**
   * Wraps the text in 《》 after 来自 only when it holds neither bracket; null or empty input gives an
   * empty string.
   */
  private fun getContentSubject(contentSubject: String?): String {
    if (contentSubject.isNullOrEmpty()) return ""
    var newContentSubject = contentSubject
    if (!contentSubject.contains("《") && !contentSubject.contains("》")) {
      if (contentSubject.contains("来自")) {
        // insert after "来自"; the end index accounts for the inserted "《"
        val indexOfStart = contentSubject.indexOf("来自") + 2
        val indexOfEnd = contentSubject.length + 1
        val spannableStringBuilder = SpannableStringBuilder(contentSubject)
        spannableStringBuilder.insert(indexOfStart, "《")
        spannableStringBuilder.insert(indexOfEnd, "》")
        newContentSubject = spannableStringBuilder.toString()
      } else {
        val spannableStringBuilder = SpannableStringBuilder(contentSubject)
        // Example: AB becomes 来自《AB with length 5 = 2 + 3, so 》 lands at the end, giving 来自《AB》.
        spannableStringBuilder.insert(0, "来自《")
        spannableStringBuilder.insert(contentSubject.length + 3, "》")
        newContentSubject = spannableStringBuilder.toString()
      }
    }

    return newContentSubject ?: ""
  }

  /**
   * Formats a duration with two-digit minutes and seconds, plus an unpadded hour only when it is
   * nonzero; any sub-second remainder is dropped. Example: 3725000 ms is 3725 s, giving 1:02:05;
   * 65000 gives 01:05; zero or negative gives 00:00.
   */
  private fun formatTimeByMillis(millis: Long): String {
    if (millis <= 0) return "00:00"
    val totalTime = millis / 1000
    val h = totalTime / 3600
    val last = totalTime % 3600
    val m = last / 60
    // Taken from the total seconds, which matches last % 60 because 3600 is a multiple of 60.
    val s = totalTime % 60
    val sb = StringBuilder()
    if (h > 0) {
      sb.append(h)
      sb.append(":")
    }
    if (m < 10) {
      sb.append(0)
    }
    sb.append(m)
    sb.append(":")
    if (s < 10) {
      sb.append(0)
    }
    sb.append(s)
    return sb.toString()
  }
}
