/*
 * Shows one equity's title, description and images, plus one action button. The button's label,
 * visibility and target screen depend on the item's interestType and on the member status in the
 * activity-scoped view model. The label is recomputed on the first bind, on each user update and
 * on each gift-receive event from the Rx bus. The item must be assigned to data before the view is
 * created; with no item, the page stays unfilled.
 */
package com.valneno.module.member.equity.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.activityViewModels

import com.valneno.module.member.center.JDMemberCourseActivity
import com.valneno.module.member.center.model.JDMemberCenterEquityData
import com.valneno.module.member.coupon.JDMemberCouponListActivity
import com.valneno.module.member.equity.JDMemberEquityActivity
import com.valneno.module.member.equity.viewmodel.JDMemberEquityViewModel
import com.valneno.module.member.gift.JDMemberGiftActivity
import com.valneno.module.member.gift.event.JDMemberGiftReceiveEvent
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.user.edit.JDUserEditActivity
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.setImageURL
import com.open.qskit.extension.io
import com.open.qskit.extension.main
import com.open.qskit.extension.onClick
import com.open.qskit.rxBus.QSRxBus
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

@SensorsDataIgnoreTrackAppViewScreen
class JDMemberEquityIntroduceFragment : JDBaseFragment() {
    /**
     * Scoped to the hosting activity, so all pages read the same member detail.
     */
    val viewModel: JDMemberEquityViewModel by activityViewModels()
    var data: JDMemberCenterEquityData? = null
    override fun onCreateViewId(): Int? {
        return R.layout.jd_member_equity_fragment_introduce
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        val data = data ?: return

        requireView().findViewById<TextView>(R.id.title_view).text = data.title
        requireView().findViewById<TextView>(R.id.introduce_view).text = data.description

        val imageView = requireView().findViewById<ImageView>(R.id.image_view)
        imageView.setImageURL(imageURL = JDNetwork.getImageURL(data.introductionImage),placeholder = R.drawable.jd_member_equity_header_bg)

        val introduceImageView = requireView().findViewById<ImageView>(R.id.introduce_image_view)
        // The second image is hidden by default and appears only when a non-blank image path
        // exists.
        introduceImageView.visibility = View.GONE
        if (!data.image.isNullOrBlank()) {
            introduceImageView.visibility = View.VISIBLE
            introduceImageView.setImageURL(imageURL = JDNetwork.getImageURL(data.image))
        }

        changeLookViewText(data)

        // Navigation happens only when the host is JDMemberEquityActivity; any other host, or an
        // unlisted interestType, makes the tap do nothing.
        requireView().findViewById<TextView>(R.id.look_view).onClick { view ->
            (activity as? JDMemberEquityActivity)?.let { it ->
                when (data.interestType) {
                    "1" -> {
                        JDMemberCouponListActivity.start(view.context, data.title)
                    }
                    "2" -> {
                        JDMemberCourseActivity.start(view.context, true, data.title)
                    }
                    "3" -> {
                        JDMemberCourseActivity.start(view.context, false, data.title)
                    }
                    "4" -> JDMemberGiftActivity.start(it, data.title, data.interestId, data.interestType)
                    "5" -> JDUserEditActivity.start(it)
                }
            }
        }
        // The type 5 label depends on whether the user's birthday is set, so the button is rebuilt
        // on user updates.
        JDUserHelper.liveUserUpdate(this) {
            changeLookViewText(data)
        }
        val bus = QSRxBus(this)
        // A gift-receive event marks a type 4 item as received, so its label changes; other types
        // only recompute.
        val disposable: Disposable = QSRxBus.mBus.ofType(JDMemberGiftReceiveEvent::class.java).io().main()
            .subscribe(Consumer<JDMemberGiftReceiveEvent> {
                if (data.interestType == "4") {
                    data.ifReceive = true
                }
                changeLookViewText(data)
            })
        bus.disposables.add(disposable)
    }

    private fun changeLookViewText(data: JDMemberCenterEquityData?) {
        data ?: return
        // The status comes from the current value; before the detail loads it is null and every
        // status check below fails.
        val status = viewModel.detailLiveData.value?.status

        var textValue = "去看看"
        var isShow = true

        // Label and visibility depend on the equity type and the member status
        when (data.interestType) {
            "1" -> {
                // Type 1 shows the button only when the status is known and isOpened returns true.
                if (status?.isOpened() != true) isShow = false
            }
            "4" -> {
                // For type 4, a received gift always shows the address label; otherwise members
                // get the claim label and non-members keep the default.
                if (data.ifReceive) {
                    textValue = "查看地址"
                } else if (status?.isMember() == true) {
                    textValue = "领取礼包"
                }
            }
            "5" -> {
                // Type 5 is shown only to members with a blank birthday; a member with a birthday
                // set, or any non-member, gets the button hidden.
                if (status?.isMember() == true) {
                    if (JDUserHelper.get.user()?.birthday.isNullOrBlank()) {
                        textValue = "去设置(填写后可享受福利)"
                    } else {
                        isShow = false
                    }
                } else {
                    isShow = false
                }
            }
        }

        requireView().findViewById<TextView>(R.id.look_view).text = textValue

        requireView().findViewById<TextView>(R.id.look_view).visibility = if (isShow) View.VISIBLE else View.GONE
    }
}
