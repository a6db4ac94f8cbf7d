/*
 * Bottom-sheet dialog in which the user picks one of six mood options and submits it through
 * JDMoodMainViewModel. Each mood view keeps its id in its tag. Tapping a view stores that id in
 * selectedType, refreshes the selected state of every mood view and makes the confirm button fully
 * opaque. Confirm sends nothing until an option is chosen. On success the dialog closes and then
 * runs the caller's onSuccess; on failure it shows the error message as a toast.
 */
package com.valneno.module.home.main.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog2
import com.valneno.module.home.main.view.HomeMainMoodItemView
import com.valneno.module.mood.main.JDMoodMainViewModel
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdHomeMainDialogMoodBinding
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.inflateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.mvvm.common.UiLoadingStateCallback
import com.open.qskit.utils.QSToastUtil
import java.util.Calendar

/** 首页心情弹窗 */
class JDHomeMainMoodDialog(
    context: Context,
    private val onSuccess: () -> Unit,
) : JDBaseBottomSheetDialog2(context) {

    private var viewModel: JDMoodMainViewModel

    /**
     * Inflated and attached straight into the base dialog's content layout, and declared before
     * init, so every view used in init already exists when init runs.
     */
    private val binding: JdHomeMainDialogMoodBinding = (contentLayout() as ViewGroup).let { group ->
        inflateBinding<JdHomeMainDialogMoodBinding>(LayoutInflater.from(group.context), group, true)
    }

    /**
     * A value of 0 means no mood has been chosen yet. confirm() relies on this, and every id
     * passed to setMoodData is greater than 0.
     */
    private var selectedType: Int = 0

    init {
        viewModel = JDMoodMainViewModel()
        binding.closeView.onClick {
            dismiss()
        }

        binding.confirmView.onClick {
            confirm()
        }

        // Each value emitted by createLiveData gets a loading-state callback plus success and
        // failure handlers. On success the dialog dismisses itself before calling the caller's
        // callback.
        viewModel.createLiveData.observeForever {
            addCallback(UiLoadingStateCallback())
            onSuccess {
                dismiss()
                this@JDHomeMainMoodDialog.onSuccess.invoke()
            }
            onFail {
                QSToastUtil.show(it.message)
            }
        }

        // Hello-Text
        setHelloText()
        // Moods
        binding.mood1View.setMoodData(1, R.drawable.jd_home_main_mood_level_1, R.drawable.jd_home_main_mood_level_bg_1)
        binding.mood3View.setMoodData(3, R.drawable.jd_home_main_mood_level_3, R.drawable.jd_home_main_mood_level_bg_3)
        binding.mood4View.setMoodData(4, R.drawable.jd_home_main_mood_level_4, R.drawable.jd_home_main_mood_level_bg_4)
        binding.mood5View.setMoodData(5, R.drawable.jd_home_main_mood_level_5, R.drawable.jd_home_main_mood_level_bg_5)
        binding.mood7View.setMoodData(7, R.drawable.jd_home_main_mood_level_7, R.drawable.jd_home_main_mood_level_bg_7)
        binding.mood8View.setMoodData(8, R.drawable.jd_home_main_mood_level_8, R.drawable.jd_home_main_mood_level_bg_8)
    }

    /**
     * The click handler compares every mood view's tag with selectedType, so exactly one view ends
     * up selected. For example, tapping mood4View sets selectedType to 4, and only mood4View has
     * tag 4.
     */
    private fun HomeMainMoodItemView.setMoodData(id: Int, imageResId: Int, bgResId: Int) {
        setData(imageResId, bgResId)
        tag = id
        onClick {
            selectedType = id

            binding.mood1View.isSelected = binding.mood1View.tag == selectedType
            binding.mood3View.isSelected = binding.mood3View.tag == selectedType
            binding.mood4View.isSelected = binding.mood4View.tag == selectedType
            binding.mood5View.isSelected = binding.mood5View.tag == selectedType
            binding.mood7View.isSelected = binding.mood7View.tag == selectedType
            binding.mood8View.isSelected = binding.mood8View.tag == selectedType

            binding.confirmView.alpha = 1F
        }
    }

    private fun setHelloText() {
        // The greeting depends on the local hour. Hours 5–8, 9–11 and 12–18 each get their own
        // text, and any other hour, such as 2 or 21, falls to the else branch.
        val hourOfDay = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        val hello = when (hourOfDay) {
            in 5..8 -> "早上好"
            in 9..11 -> "上午好"
            in 12..18 -> "下午好"
            else -> "晚上好"
        }
        binding.helloView.text = "$hello，${JDUserHelper.get.user()?.name}"
    }

    private fun confirm() {
        // No request is sent while no mood is picked. The remaining create arguments are an empty
        // string and two nulls.
        if (selectedType == 0) return
        viewModel.create(selectedType, "", null, null)
    }
}
