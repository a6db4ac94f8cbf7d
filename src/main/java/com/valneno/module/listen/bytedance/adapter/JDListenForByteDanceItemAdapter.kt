/*
 * Binds listener entities into list rows showing avatar, name, summary, a status-driven connect
 * button, joined tags and a divider. Tapping the button of a free listener runs a permission
 * check, then the checkUser request, then a warning dialog built from byteDanceService and
 * formSelectBean. Both public fields are assigned from outside and only read at bind or click
 * time, so they should be set before the adapter is notified.
 */
package com.valneno.module.listen.bytedance.adapter

import android.view.View
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.listen.bytedance.dialog.JDListenConnectWarnDialog
import com.valneno.module.listen.bytedance.model.JDByteDanceServiceTimeData
import com.valneno.module.listen.bytedance.model.JDListenFormBean
import com.valneno.module.listen.bytedance.vm.JDListenByteDanceRepository
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.JdListenForByteDanceListItemBinding
import com.valneno.smileback.user.listen.JDListenPermissionHelper
import com.valneno.smileback.user.listen.main.hotLine.model.JDListenHotLineTabBean
import com.valneno.smileback.user.listen.main.hotLine.model.JDListenListenerEntity
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.mvvm.core.execute
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.open.qskit.utils.QSToastUtil
import kotlinx.coroutines.GlobalScope

class JDListenForByteDanceItemAdapter :
    BaseQuickAdapter<JDListenListenerEntity, BaseViewHolder>(R.layout.jd_listen_for_byte_dance_list_item) {
    /**
     * Read while binding to decide divider visibility, and in showWarnDialog for the dialog title,
     * description and tab value.
     */
    var byteDanceService: JDByteDanceServiceTimeData? = null
    /**
     * Passed unchanged into the connect warning dialog.
     */
    var formSelectBean: JDListenFormBean? = null

    override fun convert(helper: BaseViewHolder, data: JDListenListenerEntity?) {
        // Null rows return early, so the recycled view keeps whatever it last showed.
        data ?: return
        val binding = findBinding(JdListenForByteDanceListItemBinding::class.java, helper.itemView)


        binding.imgListenItemAvatar.loadImage(data.avatar ?: "", placeholder = R.drawable.default_avatar)

        binding.textListenItemName.text = data.nickname ?: ""
        binding.textListenItemContent.text = data.summary ?: "  "

        // Status picks the button label, enabled flag and style; any status other than "free" or
        // "busy", including null, gets the disabled offline look.
        when (data.status) {
            "free" -> {
                changeConnectView(binding, "连接TA", true, 1, data)
            }
            "busy" -> {
                changeConnectView(binding, "通话中", false, 2, data)
            }
            else -> {
                changeConnectView(binding, "暂未上线", false, 0, data)
            }
        }


        // A null or empty tag list hides the whole tag row.
        if (data.tags == null || data.tags!!.isEmpty()) {
            binding.layoutListenItemTags.visibility = View.GONE
        } else {
            binding.layoutListenItemTags.visibility = View.VISIBLE

            // The separator is added only between items, so ["a","b"] becomes "a ｜ b" with no
            // leading or trailing separator.
            data.tags?.apply {
                val sb = StringBuilder()
                forEach {
                    if (sb.isNotEmpty()) {
                        sb.append(" ｜ ")
                    }
                    sb.append(it)
                }
                // When the joined text is blank, for example a single blank tag, the label keeps
                // whatever text it had before.
                if (sb.trim().isNotEmpty()) {
                    binding.listenListItemTags.text = sb
                }
            }
        }

        // A null byteDanceService fails both comparisons to false and counts as open; when the
        // service is closed or out of hours every row shows the divider, otherwise only the last
        // row hides it.
        if (byteDanceService?.isServiceOpen == false || byteDanceService?.isServiceTime == false) {
            binding.line.visibility = View.VISIBLE
        } else {
            if (helper.adapterPosition == mData.size - 1){
                binding.line.visibility = View.GONE
            }else{
                binding.line.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 样式
     * 0 暂未上线样式
     * 1 空闲可连接状态
     * 2 忙碌样式
     */
    private fun changeConnectView(
        binding: JdListenForByteDanceListItemBinding,
        text: String,
        isEnable: Boolean,
        style: Int,
        data: JDListenListenerEntity,
    ) {

        binding.btListenItem.text = text
        binding.btListenItem.isEnabled = isEnable

        // Style 0 and any unlisted style use the same colours, and only style 1 gets its own pair.
        when (style) {
            0 -> {
                binding.btListenItem.setSkinBackgroundColor(0x1A999999, 0x1A999999)
                binding.btListenItem.setSkinTextColor(0x4D999999, 0x4D999999)
            }
            1 -> {
                binding.btListenItem.setSkinBackgroundColor(0xFF171D33, 0xFF171D33)
                binding.btListenItem.setSkinTextColor(0xFFFAFAFA, 0xFFFAFAFA)
            }
            else -> {
                binding.btListenItem.setSkinBackgroundColor(0x1A999999, 0x1A999999)
                binding.btListenItem.setSkinTextColor(0x4D999999, 0x4D999999)
            }
        }

        // The click listener is attached only for enabled buttons.
        if (isEnable) {
            binding.btListenItem.onClick {

                // The cast assumes the adapter's context is a JDBaseActivity and throws otherwise.
                val activity = mContext as JDBaseActivity

                // Status is checked again at click time; a listener that is no longer free returns
                // before any tracking.
                if (data.isFree()) {
                    if (JDListenPermissionHelper.hasPermission(mContext)) {
                        checkUser(activity, data)
                    } else {
                        JDListenPermissionHelper.showRequestPermissionDialog(
                            activity,
                            false,
                            object : JDListenPermissionHelper.OnNextTask {
                                // The flow continues only after permission is granted, and a
                                // denial does nothing.
                                override fun onNext() {
                                    checkUser(activity, data)
                                }

                                override fun onDenied() {
                                }
                            }
                        )
                    }
                }else{
                    return@onClick
                }

                // Both tracking calls run after the connect flow starts, and only for free
                // listeners.
                QSTrackerSensorsClick.trackButtonClick(it, "connect") {
                    put("content", JDUserHelper.get.companyIdentity())
                    put("item_id", data.listenerId ?: "")
                }
                QSTrackerClick.track(it, "connect")
            }
        }

    }

    /**
     * Shows a loading dialog, runs checkUser on GlobalScope and observes the result; success and
     * failure both hide the loading dialog first. A B-channel user goes on to the warning dialog,
     * and any other user gets a toast.
     */
    fun checkUser(activity: JDBaseActivity, data: JDListenListenerEntity) {
        activity.showLoadingDialog()
        GlobalScope.execute { JDListenByteDanceRepository().checkUser() }.observeForever {
            onSuccess {
                activity.hideLoadingDialog()
                if (it.isBChannel()){
                    showWarnDialog(activity, data)
                }else{
                    QSToastUtil.show("当前账号无连接权益，请确认账号权益后再尝试连接")
                }
            }
            onFail {
                activity.hideLoadingDialog()
                QSToastUtil.show("请求连接失败，请稍后再试")
            }
        }
    }

    fun showWarnDialog(activity: JDBaseActivity, data: JDListenListenerEntity) {
        val tab = JDListenHotLineTabBean().apply {
            // Service values take priority; when tabValue is null the fallback is checked in
            // order: ByteDance user, then Ant user, then 1.
            alertTitle = byteDanceService?.alertTitle
            value = byteDanceService?.tabValue
                ?: if (JDUserHelper.get.isByteDanceUser()) 8 else if (JDUserHelper.get.isAntUser()) 32 else 1
            alertDes = byteDanceService?.alertDes
        }
        JDListenConnectWarnDialog(activity, tab, data, formSelectBean).show()
    }
}
