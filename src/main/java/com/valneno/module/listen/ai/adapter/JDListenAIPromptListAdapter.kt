/*
 * Binds each AI prompt row, setting the prompt name and the call button's label, enabled state and
 * colors from the item's status. Click handlers are set only for status 1: the call button checks
 * permissions and opens JDListenAICallActivity, and the edit button routes to the prompt by id.
 */
package com.valneno.module.listen.ai.adapter

import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.listen.ai.JDListenAICallActivity
import com.valneno.module.listen.ai.model.JDListenAIIntroData
import com.valneno.module.listen.ai.model.JDListenAIPromptListData
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.JdListenAiPromptListItemBinding
import com.valneno.smileback.user.listen.JDListenPermissionHelper
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.utils.QSToastUtil

class JDListenAIPromptListAdapter : BaseQuickAdapter<JDListenAIPromptListData, BaseViewHolder>(
    R.layout.jd_listen_ai_prompt_list_item
) {

    override fun convert(helper: BaseViewHolder, item: JDListenAIPromptListData?) {

        if (item == null) return

        val binding = findBinding(JdListenAiPromptListItemBinding::class.java, helper.itemView)

        binding.tagAIText.text = item.promptName ?: ""

        // Statuses other than 0, 1 and 9 match no branch, so the button keeps the state this
        // recycled view last had.
        when (item.status) {

            0 -> {
                changeConnectView(binding, "已下架", false, 99)
            }

            1 -> {
                changeConnectView(binding, "AI通话", true, 1)

                binding.callAIBt.onClick {
                    requestPermissionAndAICall(item.id, item.type)
                }

                binding.callEditBt.onClick {
                    QSRouters.build(mContext).navigation("/activity/ai_prompt/${item.id}")
                }

            }

            9 -> {
                changeConnectView(binding, "已删除", false, 99)
            }
        }

    }

    /**
     * Type only picks the colors: 1 gives the active scheme, and any other value, such as the 99
     * used for inactive rows, gives the muted one.
     */
    private fun changeConnectView(
        binding: JdListenAiPromptListItemBinding,
        title: String,
        isEnable: Boolean,
        type: Int
    ) {
        val button = binding.callAIBt
        button.text = title
        button.isEnabled = isEnable
        if (type == 1) {
            button.setSkinTextColor(0xFFFAFAFA, 0xFF191919)
            button.setSkinBackgroundColor(0xFF171D33, 0xFFF5B9BE)
        } else {
            button.setSkinTextColor(0x4D999999, 0x4D999999)
            button.setSkinBackgroundColor(0x1A999999, 0x1A999999)
        }
    }


    private fun requestPermissionAndAICall(aiPrompt: Long, rtcTpe: Int) {
        // The adapter's context must be a JDBaseActivity, or this cast throws.
        val acitivty = mContext as JDBaseActivity

        val aiData = JDListenAIIntroData()
        aiData.aiPrompt = aiPrompt
        aiData.aiType = rtcTpe
        // Calls started from this list always use turn detection mode 1.
        aiData.turnDetectionMode = 1


        // Without permission, the dialog calls onNext to start the same call once permission is
        // given, or onDenied to show a toast.
        if (JDListenPermissionHelper.hasPermission(acitivty)) {
                JDListenAICallActivity.start(acitivty, aiData)
        } else {
            JDListenPermissionHelper.showRequestPermissionDialog(
                acitivty,
                false,
                object : JDListenPermissionHelper.OnNextTask {
                    override fun onNext() {
                        JDListenAICallActivity.start(acitivty, aiData)
                    }

                    override fun onDenied() {
                        QSToastUtil.show("免费热线服务需要开启应用的录音、电话及文件读写权限，否则无法正常使用，请开启后再使用")
                    }
                })
        }
    }

}
