/*
 * Runs a screen that previews three kinds of dialog. Each dialog has option lists whose chosen
 * value decides how the dialog is built. Every option list is a RecyclerView backed by its own
 * SingleSelectorAdapter, and the selection is kept only in that adapter's `current`. Each show
 * button's click lambda captures its adapters and reads `current` when tapped, so every dialog
 * reflects the options chosen at that moment. The setup methods only attach adapters and
 * listeners; no dialog is built until a button is tapped.
 */
package com.valneno.module.setting.about

import android.view.View
import com.valneno.module.common.dialog.center.JDSkinCenterDialog
import com.valneno.module.common.update.JDCommonUpdateDialog
import com.valneno.module.common.update.JDCommonUpdateVersion
import com.valneno.module.course.plan.dialog.JDCourseQRCodeDialog
import com.valneno.module.course.plan.model.PlanPopBean
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.JdSettingAboutUiTestActivityBinding
import com.valneno.smileback.databinding.JdSettingAboutUiTestActivityItemBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.showToast

class JDUITestActivity : JDBaseActivity() {
    override fun isEnableSkin(): Boolean
        = true


    /**
     * Created lazily, so the first access in setDialogData (from onViewCreated, after super) is
     * where the layout binding comes into existence.
     */
    private val binding : JdSettingAboutUiTestActivityBinding by lazyCreateBinding(JdSettingAboutUiTestActivityBinding::class.java, this)

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        setTitle("UI样式")
        // Each setup method is independent and touches only its own RecyclerViews and button, so
        // their order here does not matter.
        setDialogData()
        setUpdateData()
        setCourseQRCodeDialog()
    }


    private fun setDialogData(){
        val sizeData = ArrayList<JDUITestSelectorEntity>()
        sizeData.add(JDUITestSelectorEntity("无",0))
        sizeData.add(JDUITestSelectorEntity("一行",1))
        sizeData.add(JDUITestSelectorEntity("两行",2))
        sizeData.add(JDUITestSelectorEntity("滚动",3))
        val adapter = SingleSelectorAdapter(sizeData)
        binding.rvDialogText.adapter = adapter

        val btnData = ArrayList<JDUITestSelectorEntity>()
        btnData.add(JDUITestSelectorEntity("单个边框",0))
        btnData.add(JDUITestSelectorEntity("单个填充",1))
        btnData.add(JDUITestSelectorEntity("两个",2))
        val btnAdapter = SingleSelectorAdapter(btnData)
        binding.rvDialogBtn.adapter = btnAdapter

        val linkData = ArrayList<JDUITestSelectorEntity>()
        linkData.add(JDUITestSelectorEntity("无",0))
        linkData.add(JDUITestSelectorEntity("有",1))
        val linkAdapter = SingleSelectorAdapter(linkData)
        binding.rvDialogLink.adapter = linkAdapter

        binding.btnShowDialog.onClick {
            val build = JDSkinCenterDialog.titleTextBuilder(this@JDUITestActivity)
            build.setTitle("这是一行提示标题")
            // The body text follows the first list's id: 0 and null (no selection) set no text, 1
            // sets a one-line text, 2 sets a multi-line text, and 3 sets a long text and also
            // calls setTextColorForScroll.
            when(adapter.current?.id){
                0,null ->{

                }
                1 ->{
                    build.setText("文案一行，最小尺寸的情况")
                }
                2 ->{
                    build.setText("文案多行占位的情况。文案多行占位的情况。文案多行占位的情况。")
                }
                3 ->{
                    build.setText("弹窗宽度590px，最大高度为700px\n" +
                        "热线志愿者会适当地回应，但不提供干预和建议。\n" +
                        "如果需要更加专业的心理干预的帮助，请使用心理咨询或精神科顾问服务。热线志愿者接受过热线电话接线训练，提供即时的情感和情绪支持服务，但不提供心理咨询服务。\n" +
                        "热线志愿者会适当地回应，但不提供干预和建议。\n" +
                        "如果需要更加专业的心理干预的帮助，请使用心理咨询或精神科顾问服务。热线志愿者会适当地回应，但不提供干预和建议。\n" +
                        "如果需要更加专业的心理干预的帮助，请使用心理咨询或精神科顾问服务。热线志愿者接受过热线电话接线训练，提供即时的情感和情绪支持服务，但不提供心理咨询服务。\n" +
                        "热线志愿者会适当地回应，但不提供干预和建议。"
                    )
                    build.setTextColorForScroll()


                }
            }

            // Buttons come from two separate `when` blocks so id 2 can add both: id 0 gives only
            // the left button, id 1 only the right, and id 2 both (the left from this block, the
            // right from the next).
            when(btnAdapter.current?.id){
                0 ->{
                    build.setLeftButton("取消")
                }
                2->{
                    build.setLeftButton("取消")
                }


            }
            when(btnAdapter.current?.id){
                1 ->{
                    build.setRightButton("确定")
                }
                2->{
                    build.setRightButton("确定")
                }
            }
            // The link row and its toast callback are added only when option id 1 is selected; id
            // 0 adds nothing.
            when(linkAdapter.current?.id){
                1 ->{
                    build.setMoreLinkText("描述文案","链接文案"){v,d ->
                        this.showToast("点击了超链")
                    }

                }
            }
            // Called last, so the dialog is shown only after every setter above has been applied.
            build.show()
        }
    }


    private fun setUpdateData(){
        val btnData = ArrayList<JDUITestSelectorEntity>()
        btnData.add(JDUITestSelectorEntity("否",0))
        btnData.add(JDUITestSelectorEntity("是",1))
        val btnAdapter = SingleSelectorAdapter(btnData)
        binding.rvUpdateBtnStyle.adapter = btnAdapter

        binding.btnUpdateDialog.onClick {
            // `is_force` is true only when the second option (id 1) is current; id 0 or a null
            // selection gives false, while the other flags are fixed at true.
            val version = JDCommonUpdateVersion(
                android = "https://file.app.example/uploads/update.apk",
                version = "v1.1.1",
                is_force = btnAdapter.current?.id == 1,
                is_notice = true,
                is_show_link = true,
                message = "首页及课程页全面升级焕新，更多个性化科普与学习内容，帮助你了解心理学的世界，开启自我疗愈之旅，让你的每一次打开都有发现与收获。"
            )
            val dialog = JDCommonUpdateDialog(this@JDUITestActivity, version)
            // Set to true for every tap, whatever `is_force` is.
            dialog.setCancelable(true)
            dialog.show()
        }

    }


    private fun setCourseQRCodeDialog(){
        val sizeData = ArrayList<JDUITestSelectorEntity>()
        sizeData.add(JDUITestSelectorEntity("保存",0))
        sizeData.add(JDUITestSelectorEntity("关闭",1))
        val adapter = SingleSelectorAdapter(sizeData)
        binding.rvCourseQrBtnStyle.adapter = adapter


        binding.btnCourseQrDialog.onClick {

            // The same condition drives both values: with id 1, mFrom is "finish" and the button
            // label is the close text; with id 0 or no selection, mFrom is "course_college" and
            // the label is the save-QR text.
            val mFrom = if (adapter.current?.id == 1){
                "finish"
            }else{
                "course_college"
            }
            val planPopBean = PlanPopBean().also {
                it.button_str = if (adapter.current?.id == 1) "关闭" else "保存二维码"
                it.title = "添加课程顾问"
                it.subtitle = "1v1私人定制化课程推荐"
                it.qr_code_image = "https://img.app.example/uploads/qrcode.png"
            }
            // The trailing lambda is left empty, so this screen takes no action when that callback
            // runs.
            JDCourseQRCodeDialog(this@JDUITestActivity, planPopBean,true,mFrom){
            }.show()

        }
    }


    // Single-choice list: tapping an item makes it the current selection
    class SingleSelectorAdapter(data : List<JDUITestSelectorEntity>):BaseSingleTypeAdapter<JDUITestSelectorEntity,JdSettingAboutUiTestActivityItemBinding>(data){
        /**
         * Starts at the first item, so the first option is selected from the start; for an empty
         * list it is null, which the callers' `when` and `==` checks treat as no choice.
         */
        var current : JDUITestSelectorEntity? = items.firstOrNull()

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: JdSettingAboutUiTestActivityItemBinding,
            data: JDUITestSelectorEntity,
            position: Int
        ) {
            binding.tvShowValue.text = data.name

            // This is data-class equality, so two entities with the same name and id would both be
            // drawn as selected.
            if (current == data){
                binding.tvShowValue.setSkinTextColor(0xFF191919,0xFFFAFAFA)
                binding.ivRadio.setSkinSrc(R.drawable.consult_new_form_radio_select_light, R.drawable.consult_new_form_radio_select_dark)
            }else{
                binding.tvShowValue.setSkinTextColor(0xFF808080,0xFF999999)
                binding.ivRadio.setSkinSrc(R.drawable.consult_new_form_radio_normal_light, R.drawable.consult_new_form_radio_normal_dark)
            }

        }

        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: JdSettingAboutUiTestActivityItemBinding
        ) {
            // Stores the entity passed to the click callback as the selection, then
            // notifyDataSetChanged rebinds every row so that only the new selection shows the
            // selected style and the old one goes back to normal.
            bindClick(holder){ v, d, _ ->
                current = d
                notifyDataSetChanged()
            }

        }

    }
}
