/*
 * Builds a full-screen dialog holding one menu item per AI tool and places the menu by setting a
 * helper view's margins to the anchor's on-screen center. Each item reports its actionId to the
 * track helper when that id is non-empty, navigates to its link and closes the dialog. The content
 * is built at alpha 0 in onViewCreated and faded in during onResume; the close button and the
 * backdrop fade it out before dismissing. Lifecycle and visibility changes are also passed to
 * FragmentTrackHelper.
 */
package com.valneno.module.consult.center.ai.view

import android.app.Dialog
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.center.ai.model.JDConsultMainAiAssistantData
import com.valneno.smileback.databinding.JdConsultAiToolsPopBinding
import com.valneno.smileback.databinding.JdConsultAiToolsPopItemBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.router.navigation
import com.open.qskit.skin.QSSkinManager
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper

/**
 * Full-screen transparent dialog that shows the AI tools as a menu placed at the anchor's center.
 * The defaults give it the no-argument constructor the system re-creates it with (rotation,
 * process restore); such a copy has no anchor, so it closes.
 */
class JDConsultAiToolsPop(
    val anchor: View? = null,
    val aiTools: List<JDConsultMainAiAssistantData.AiToosVo> = emptyList(),
    val trackHelper: JDConsultTrackHelper? = null,
) : AppCompatDialogFragment() {

    private lateinit var binding: JdConsultAiToolsPopBinding

    /**
     * Resolved from the anchor's context when the fragment is constructed, so it is null for a
     * copy with no anchor, and then skin register and unregister are both skipped.
     */
    private val skinManager: QMUISkinManager? = anchor?.let { QSSkinManager.getSkinManager(it.context) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        skinManager?.register(dialog)
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because the style must be in place before onCreateDialog builds the
        // dialog.
        setStyle(STYLE_NORMAL, android.R.style.Theme_NoTitleBar_Fullscreen)
        if (anchor == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = JdConsultAiToolsPopBinding.inflate(inflater, container, false)

        // The dialog already exists here, since DialogFragment creates it before inflating the
        // view, so its window can be adjusted.
        setWindow()

        return binding.root
    }

    private fun setWindow() {
        dialog?.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)

            // Drawing edge to edge with clear bars and short-edge cutout mode lets the window
            // cover the whole screen, so the root's origin can line up with the screen coordinates
            // that getGlobalVisibleRect returns.
            WindowCompat.setDecorFitsSystemWindows(this, false)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = 0
            navigationBarColor = 0

            setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL)

            attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT

                // With no dim the screen behind stays as it is, and the transparent root is the
                // only backdrop.
                dimAmount = 0f
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                    layoutInDisplayCutoutMode =
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()

        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    fun initViews(): View = binding.run {
        // Without an anchor the root is returned empty and keeps alpha 1, so onResume does not
        // fade it in.
        val anchor = anchor ?: return@run root
        aiTools.forEach { vo ->
            JdConsultAiToolsPopItemBinding.inflate(LayoutInflater.from(anchor.context)).apply {
                root.clipChildren = false
                ivToolImage.loadImage(vo.image)
                tvToolName.text = vo.title
                root.onClick { view ->
                    val actionId = vo.actionId
                    // Tracking runs only for a non-empty actionId, but navigation and dismiss run
                    // for every item.
                    if (!actionId.isNullOrEmpty()) {
                        trackHelper?.trackButtonClick(actionId)
                        trackHelper?.trackSelfActionClick(view, null, null, actionId)
                    }
                    view.navigation(vo.link)
                    dismiss()
                }
                // Each item is passed 100 dp and 80 dp, converted to pixels.
                toolsMenuView.addMenuItem(root, 100.dp2px(), 80.dp2px())
            }
        }

        // This path fades out over 200 ms and dismisses in the end action, while a tool click
        // dismisses at once.
        val onClick: (View) -> Unit = {
            binding.root.animate().alpha(0f).setDuration(200).withEndAction { dismiss() }.start()
        }
        layoutToolClose.onClick { v -> onClick(v) }
        root.onClick { v -> onClick(v) }

        // 设置弹出工具栏的位置
        val rect = Rect()
        anchor.getGlobalVisibleRect(rect)
        // The anchor's center comes from its visible top-left plus half its full size: rect.top
        // 300 with height 40 gives a top margin of 320, and rect.left 50 with width 60 gives a
        // start margin of 80.
        val anchorTopMargin = rect.top + anchor.height / 2
        val anchorStartMargin = rect.left + anchor.width / 2
        val helper = helperView.layoutParams as ConstraintLayout.LayoutParams
        helper.topMargin = anchorTopMargin
        helper.marginStart = anchorStartMargin
        helperView.layoutParams = helper

        // Starting transparent is what makes onResume run the fade-in.
        root.alpha = 0f
        root
    }

    override fun onResume() {
        super.onResume()

        // After the first fade alpha is 1, so a later resume does not replay it.
        if (binding.root.alpha == 0f) {
            binding.root.animate().alpha(1f).setDuration(200).start()
        }

        FragmentTrackHelper.trackFragmentResume(this)
    }

    override fun onDestroy() {
        // Undoes the register call made in onCreateDialog, while the dialog is still there.
        dialog?.let {
            skinManager?.unRegister(it)
        }
        super.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    /**
     * Like the hidden, pause and resume overrides, this only forwards the state to
     * FragmentTrackHelper after the normal fragment handling.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
