/*
 * Lets the user type or pick a family relationship label and returns it to the caller. It reads a
 * starting "relationship" string and a parcelable holding suggested descriptions from the intent,
 * shows each suggestion as a tappable chip that fills the edit box, and keeps the confirm button
 * enabled only while the trimmed text is non-empty. Confirm returns RESULT_OK with the trimmed
 * text under the same "relationship" key and finishes; the back button calls dismiss and sets no
 * result here.
 */
package com.valneno.module.consult.intake.appointment.family

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valneno.module.consult.intake.appointment.success.JDConsultAppointmentRelationshipInfo
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.ActivityIntakeRelationshipEditBinding
import com.valneno.smileback.databinding.ItemIntakeRelationshipEditBinding
import com.open.qskit.extension.dismiss
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.skin.QSCommonSkinConfig
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import java.util.regex.Pattern

class JDIntakeRelationshipEditActivity : JDBaseActivity(), QSScreenAutoTrackerDefault2 {

    private val binding by lazyCreateBinding<ActivityIntakeRelationshipEditBinding>()

    /**
     * Resolved on first use in onViewCreated; it is null when the extra is missing, which hides
     * the suggestion area.
     */
    private val descInfo by lazy {
        intent?.getParcelableExtra<JDConsultAppointmentRelationshipInfo>("desc_info")
    }
    private var relationship: String? = null

    override fun getSkinConfigCls(): Class<QSCommonSkinConfig> = QSCommonSkinConfig::class.java

    override fun getTrackPageId(): String = "forest_family_relationship_edit"

    override fun getTrackPageItemType(): String = "forest"

    override fun getTrackPageName(): String = "\u5bb6\u5ead\u6210\u5458\u5173\u7cfb\u7f16\u8f91"

    override fun getTrackPageUrl(): String = "/forest_family_relationship_edit"

    /**
     * The layout brings its own back button, navBack, instead of the base top bar.
     */
    override fun hasTopBar(): Boolean = false

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        relationship = intent.getStringExtra("relationship")
        // The watcher is registered before the prefill setText at the end, so that call also runs
        // afterTextChanged and the confirm button starts out matching the initial text.
        binding.editView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only text counts as empty: "  " trims to "" and disables confirm.
                binding.editView.text?.trim().let {
                    if (it.isNullOrEmpty()) {
                        binding.confirmView.let {
                            it.isEnabled = false
                            it.setSkinTextColor(4291348940L, 1301911961L)
                        }
                    } else {
                        binding.confirmView.let {
                            it.isEnabled = true
                            it.setSkinTextColor(4279834906L, 4294967295L)
                        }
                    }
                }
            }
        })
        // Rejects any input that does not fully match the allowed character set; at most 10 characters
        binding.editView.filters = arrayOf(object : InputFilter {
            override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
                // Only the inserted chunk is tested, not the whole text, so pasting "ab1" drops
                // all three characters instead of keeping "ab". An accepted chunk then passes to
                // the length filter, which cuts it to fit the 10-character limit.
                return Pattern.compile("[a-zA-Z|\u4E00-\u9FA5]+").matcher(source.toString()).run {
                    if (!matches()) "" else source
                }
            }
        }, InputFilter.LengthFilter(10))
        binding.navBack.onClick {
            dismiss()
        }
        // When descInfo or its desc is null or empty, the chip area is cleared and hidden.
        descInfo?.desc.let {
            binding.floatLayout.removeAllViews()
            if (it.isNullOrEmpty()) {
                binding.floatLayout.visibility = View.GONE
            } else {
                binding.floatLayout.visibility = View.VISIBLE
                it.forEach { description ->
                    ItemIntakeRelationshipEditBinding.inflate(LayoutInflater.from(this)).let {
                        it.textView.text = description
                        it.root.onClick {
                            binding.editView.run {
                                setText(description)
                                // The cursor move is posted so that it runs after the current
                                // message, leaving the cursor at the end of the chip text, e.g. 3
                                // for a three-character description.
                                post {
                                    setSelection(description.length)
                                }
                            }
                        }
                        // Each chip is content-width and 32dp high.
                        binding.floatLayout.addView(it.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 32.dp2px()))
                    }
                }
            }
        }
        binding.confirmView.onClick {
            // The check is repeated here even though the button is disabled while the text is
            // empty.
            binding.editView.text?.trim()?.toString()?.let {
                if (it.isNotEmpty()) {
                    setResult(Activity.RESULT_OK, Intent().putExtra("relationship", it))
                    finish()
                }
            }
        }
        binding.editView.setText(relationship)
        // The cursor goes to the end only when there was starting text; a null text gives position
        // 0.
        if (!relationship.isNullOrEmpty()) {
            binding.editView.setSelection(binding.editView.text?.length ?: 0)
        }
        // Opens the soft keyboard on the edit field as soon as the screen is set up.
        QMUIKeyboardHelper.showKeyboard(binding.editView, true)
    }
}
