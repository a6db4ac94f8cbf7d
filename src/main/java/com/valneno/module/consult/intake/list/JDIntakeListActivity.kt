/*
 * Shows the intake types from the view model's page data, lets the user pick one and tick its
 * agreement, then opens payment for it. Each successful load rebuilds the item views and the
 * recommended consultant list, and the current choice lives only in selectedGoodsTypeId.
 * judgeSelect re-applies that choice to the views and to the agreement row. Buying needs a login,
 * a selected type and the ticked agreement, in that order. The screen registers for user changes
 * in onViewCreated and unregisters in onDestroy, and each change reloads the data.
 */
package com.valneno.module.consult.intake.list

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.view.children
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.center.room.JDConsultRoomLoginDialog
import com.valneno.module.consult.intake.list.bean.JDConsultIntakeSelectData
import com.valneno.module.consult.intake.pay.JDIntakePayActivity
import com.valneno.module.user.db.JDUser
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.ActivityIntakeListBinding
import com.valneno.smileback.databinding.ItemIntakeShowConsultantsBinding
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.user.token.JDUserChangedListener
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault
import com.open.qskit.utils.QSToastUtil

class JDIntakeListActivity : JDBaseActivity(), JDUserChangedListener, QSScreenAutoTrackerDefault {
    private val binding: ActivityIntakeListBinding by lazyCreateBinding()
    private val vm: JDConsultIntakeVM by viewModels()

    internal val trackHelper = JDConsultTrackHelper(this)
    /**
     * Goods type id of the chosen intake, or null when none is chosen. It is kept across reloads
     * so rebuilt item views can restore the choice by comparing it with each goodsTypeId.
     */
    var selectedGoodsTypeId: String? = null

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        setNavShadow(null)
        setTitle("选择访谈方式")

        // OR-ing the flag adds the underline and keeps the paint flags already set.
        binding.agreementName.paint.flags = binding.agreementName.paint.flags or Paint.UNDERLINE_TEXT_FLAG

        binding.statusView.onClick {
            vm.loadData()
        }
        binding.agreementName.onClick {
            // The agreement dialog opens only when data is loaded and some intakeTypeVo matches
            // the current selection. Otherwise the tap does nothing.
            val data = vm.pageData.value ?: return@onClick
            val vo = data.intakeTypeVos?.firstOrNull { it.goodsTypeId == selectedGoodsTypeId }
            if (vo != null) {
                val dialog = JDIntakeAgreementDialog(this@JDIntakeListActivity, vo)
                dialog.show()
            }
        }
        binding.agreementCheck.onClick {
            // The checkbox state is the view's selected flag. The buy button reads it, and
            // judgeSelect(true) clears it.
            it.isSelected = it.isSelected.not()
        }
        binding.refresh.setOnRefreshListener {
            vm.loadData()
        }
        binding.btnBuyNow.onClick { view ->
            if (!JDUserHelper.get.isLogin()) {
                JDConsultRoomLoginDialog(this@JDIntakeListActivity, 2, {
                    showLogin(false)
                    trackHelper.trackButtonClick("登录/注册")
                    trackHelper.trackSelfActionClick(
                        it,
                        "登录/注册",
                        null,
                        actionId = "login_guide_login"
                    )
                }) {
                    trackHelper.trackButtonClick("关闭弹窗")
                    trackHelper.trackSelfActionClick(
                        it,
                        "关闭弹窗",
                        null,
                        actionId = "login_guide_close"
                    )
                    false
                }.show()
                return@onClick
            }
            // The chosen vo is looked up again in the current data. If a reload dropped the
            // selected id, vo is null and the user sees the "choose a type" toast.
            val data = vm.pageData.value
            val vo = data?.intakeTypeVos?.firstOrNull {
                it.goodsTypeId == selectedGoodsTypeId
            }
            if (vo != null) {
                if (binding.agreementCheck.isSelected) {
                    // Payment starts only when a type is found and the agreement is ticked. The
                    // list activity then finishes after tracking.
                    JDIntakePayActivity.start(
                        this@JDIntakeListActivity,
                        vo.goodsType,
                        vo.goodsTypeId,
                        vo.price,
                        "",
                        "position",
                        "consultation-tab-my_room"
                    )
                    trackHelper.trackButtonClick("立即预约")
                    trackHelper.trackSelfActionClick(
                        view,
                        "立即预约",
                        null,
                        actionId = "appointment_now"
                    )
                    finish()
                } else {
                    QSToastUtil.show("请阅读并勾选服务协议")
                }
            } else {
                QSToastUtil.show("请选择访谈方式")
            }
        }
        JDUserHelper.get.addUserChangedListener(this)
        observeLoadData()
        vm.loadData()
    }

    private fun observeLoadData() {
        // The observer splits each state change into start, success and fail callbacks. Success
        // and fail both end the pull-to-refresh.
        vm.pageData.observe(this) {
            onStart {
                binding.statusView.showLoading()
            }
            onSuccess {
                binding.refresh.finishRefresh()
                binding.statusView.hideLoading()

                val recommendCmVos = it?.recommendCmVos
                // The recommendation title, hint and list are hidden together when the list is
                // null or empty.
                if (recommendCmVos.isNullOrEmpty()) {
                    binding.recommendTitle.visibility = View.GONE
                    binding.recommendHint.visibility = View.GONE
                    binding.rvRecommendCms.visibility = View.GONE
                } else {
                    binding.recommendTitle.visibility = View.VISIBLE
                    binding.recommendHint.visibility = View.VISIBLE
                    binding.rvRecommendCms.visibility = View.VISIBLE
                    val adapter = binding.rvRecommendCms.adapter
                    // On later loads the existing adapter is reused and given new data. The !!
                    // cannot fail because the empty check above already failed.
                    if (adapter is RecommendCMAdapter) {
                        adapter.setNewData(recommendCmVos)
                    } else {
                        binding.rvRecommendCms.adapter = RecommendCMAdapter(recommendCmVos!!)
                    }
                }

                // The container is emptied and rebuilt on each success, so every item view and its
                // click lambdas use the latest vo.
                binding.intakeContainer.removeAllViews()
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. All item views share
                // this one params object.
                val layoutParams = LinearLayout.LayoutParams(
                    -1,
                    -2
                )
                layoutParams.topMargin = dp2px(10)
                it?.intakeTypeVos?.forEach { vo ->
                    val itemView = IntakeItemView(this@JDIntakeListActivity)
                    itemView.isSelected = vo.goodsTypeId == selectedGoodsTypeId
                    itemView.vo = vo
                    itemView.onClick {
                        // Tapping the selected item clears the choice, and tapping another item
                        // selects that one. For example, with "A" selected, tapping A gives null
                        // and tapping B gives "B".
                        selectedGoodsTypeId = if (selectedGoodsTypeId == vo.goodsTypeId) {
                            null
                        } else {
                            vo.goodsTypeId
                        }
                        // Passing true unticks the agreement, so consent must be given again for
                        // the newly chosen type.
                        judgeSelect(true)
                        trackHelper.trackButtonClick(if (vo.isOnline()) "选择视频访谈" else "选择面对面访谈")
                        trackHelper.trackSelfActionClick(
                            itemView,
                            vo.goodsName,
                            vo.goodsTypeId,
                            "interview_way"
                        )
                    }
                    // A title tap opens the online or the face-to-face detail route, chosen by
                    // isOnline(). It only tracks when the vo is non-null.
                    itemView.onClickTitle = { clickedVo, clickedView ->
                        if (clickedVo != null) {
                            if (clickedVo.isOnline()) {
                                QSRouters.build(clickedView.context)
                                    .navigation("/intake_v3?jdxl_utm_source=position&jdxl_utm_medium=choose_intake_method")
                            } else {
                                QSRouters.build(clickedView.context)
                                    .navigation("/forest?jdxl_utm_source=position&jdxl_utm_medium=choose_intake_method")
                            }
                            trackHelper.trackButtonClick(if (clickedVo.isOnline()) "查看视频访谈详情页" else "查看面对面访谈详情页")
                            trackHelper.trackSelfActionClick(
                                itemView,
                                clickedVo.goodsName,
                                clickedVo.goodsTypeId,
                                "interview_detail"
                            )
                        }
                    }
                    binding.intakeContainer.addView(itemView, layoutParams)
                }
                // After rebuilding, the choice and agreement row are re-applied without clearing a
                // checkbox the user already ticked.
                judgeSelect(false)
            }
            onFail {
                binding.refresh.finishRefresh()
                binding.statusView.showFail()
                QSToastUtil.show(it.message)
            }
        }
    }

    /**
     * Binds each recommended consultant's avatar, name and introduction into the horizontal list,
     * with edge-aware margins.
     */
    class RecommendCMAdapter(data: List<JDConsultIntakeSelectData.RecommendCmVo>) :
        BaseQuickAdapter<JDConsultIntakeSelectData.RecommendCmVo, BaseViewHolder>(
            R.layout.item_intake_show_consultants,
            data
        ) {
        override fun convert(
            helper: BaseViewHolder,
            item: JDConsultIntakeSelectData.RecommendCmVo?
        ) {
            val binding =
                findBinding<ItemIntakeShowConsultantsBinding>(helper.itemView)
            val layoutParams = binding.root.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                // The first item gets 20dp at the start and the last gets 20dp at the end, and
                // everything else gets 5dp. With three items the margins are 20/5, 5/5 and 5/20. A
                // single item gets 20/20.
                layoutParams.marginStart = if (helper.adapterPosition == 0) dp2px(20) else dp2px(5)
                layoutParams.marginEnd =
                    if (helper.adapterPosition == itemCount - 1) dp2px(20) else dp2px(5)
            }
            binding.avatar.loadImage(
                JDNetwork.getImageURL(item?.image),
                placeholder = R.drawable.default_avatar
            )
            binding.name.text = item?.name
            binding.desc.text = item?.introduction
        }
    }

    /**
     * Marks only the item view whose vo id equals selectedGoodsTypeId. The agreement row is shown
     * only for a selection found in the current data. Passing true also unticks the agreement
     * checkbox.
     */
    fun judgeSelect(onSelectChange: Boolean) {
        if (onSelectChange) {
            binding.agreementCheck.isSelected = false
        }
        binding.intakeContainer.children.forEach {
            if (it is IntakeItemView) {
                it.isSelected = it.vo?.goodsTypeId == selectedGoodsTypeId
            }
        }
        if (selectedGoodsTypeId != null) {
            val data = vm.pageData.value
            val vo = data?.intakeTypeVos?.firstOrNull {
                it.goodsTypeId == selectedGoodsTypeId
            }
            if (vo != null) {
                binding.layoutAgreement.visibility = View.VISIBLE
                // The name is wrapped in 《》 unless it already contains 《. For example, "服务协议"
                // becomes "《服务协议》". A null name becomes "《》".
                val agreementName = vo.agreementName ?: ""
                if (agreementName.contains("《")) {
                    binding.agreementName.text = vo.agreementName
                } else {
                    binding.agreementName.text = "《$agreementName》"
                }
            } else {
                // The selected id is missing from the loaded data, so there is no agreement to
                // show.
                binding.layoutAgreement.visibility = View.GONE
            }
        } else {
            binding.layoutAgreement.visibility = View.GONE
        }
    }

    /**
     * A login or account switch reloads the page, because its data is fetched per user.
     */
    override fun onUserChanged(user: JDUser?) {
        super.onUserChanged(user)
        vm.loadData()
    }

    /**
     * These four overrides supply the fixed page name, id, item type and URL for screen tracking.
     */
    override fun getTrackPageName(): String {
        return "选择访谈方式"
    }

    override fun getTrackPageId(): String {
        return "choose_intake"
    }

    override fun getTrackPageItemType(): String {
        return "consult"
    }

    override fun getTrackPageUrl(): String {
        return "/consultation/choose_intake"
    }

    override fun onResume() {
        super.onResume()
        // The page-browse event is sent on every resume, with an empty callback.
        trackHelper.trackPageBrowser {

        }
    }

    override fun onDestroy() {
        // This unregisters the listener added in onViewCreated, so user changes no longer reach a
        // destroyed activity.
        JDUserHelper.get.removeUserChangedListener(this)
        super.onDestroy()
    }
}
