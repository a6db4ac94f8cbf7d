/*
 * Runs under Robolectric with a night, 360x640 dp, xhdpi configuration. The auto-skin test relies
 * on that night qualifier. laidOut forces a measure and layout pass so that view holders exist for
 * findViewHolderForAdapterPosition. The dialog tests show real dialogs on activities built with
 * setup(). The tracker test passes as long as report does not throw.
 */
package com.open.qskit

import android.app.Activity
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.open.qskit.skin.QSSkinManager
import com.open.qskit.ui.QSEnvActivity
import com.valneno.module.common.dialog.center.JDCenterBaseDialog
import com.valneno.module.listen.ai.adapter.JDListenAIPromptListAdapter
import com.valneno.module.listen.ai.model.JDListenAIPromptListData
import com.valneno.smileback.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The base kit's rules that screens rest on: list rows bound under a header or an empty view, and the skin choice. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-night-xhdpi")
class KitTest {

    private fun laidOut(list: RecyclerView) {
        // At xhdpi, 720x1280 px equals the configured 360x640 dp.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1280)
    }

    @Test
    fun listRowsAreBoundBelowTheHeaderAndAnEmptyListShowsItsEmptyView() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val adapter = JDListenAIPromptListAdapter()
        adapter.bindToRecyclerView(list)
        // The header takes adapter position 0, so the two rows sit at 1 and 2 and itemCount is 3.
        adapter.addHeaderView(TextView(activity).apply { text = "Prompts" })
        adapter.setNewData(listOf(JDListenAIPromptListData(1, "Calm friend", JDListenAIPromptListData.ONLINE, 1),
            JDListenAIPromptListData(2, "Old friend", JDListenAIPromptListData.OFFLINE, 1)))
        laidOut(list)
        assertEquals(3, adapter.itemCount)
        val online = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Calm friend", online.findViewById<TextView>(R.id.tagAIText).text.toString())
        assertTrue(online.findViewById<TextView>(R.id.callAIBt).isEnabled)
        val offline = list.findViewHolderForAdapterPosition(2)!!.itemView
        // The OFFLINE row's button shows this label and is disabled, while the ONLINE row's button
        // stays enabled.
        assertEquals("已下架", offline.findViewById<TextView>(R.id.callAIBt).text.toString())
        assertFalse(offline.findViewById<TextView>(R.id.callAIBt).isEnabled)
        adapter.setEmptyView(TextView(activity).apply { text = "No prompts yet" })
        adapter.setNewData(emptyList())
        laidOut(list)
        assertEquals(1, adapter.itemCount)   // the empty view alone: the header shows with it only when asked
        // The empty view sits inside the adapter's own container, which is child 0, so the test
        // reaches into that container's first child.
        assertEquals("No prompts yet", ((list.getChildAt(0) as ViewGroup).getChildAt(0) as TextView).text.toString())
    }

    @Test
    fun theSkinFollowsTheSystemUntilTheUserChoosesOne() {
        QSSkinManager.changeSkinType(QSSkinManager.SKIN_TYPE_AUTO)
        assertEquals(QSSkinManager.SKIN_INDEX_DARK, QSSkinManager.currentSkinIndex())   // the system is in night mode
        // An explicit light choice wins over the system's night mode.
        QSSkinManager.changeSkinType(QSSkinManager.SKIN_TYPE_LIGHT)
        assertEquals(QSSkinManager.SKIN_INDEX_LIGHT, QSSkinManager.currentSkinIndex())
        assertFalse(QSSkinManager.isAppDarkSkin())
        QSSkinManager.changeSkinType(QSSkinManager.SKIN_TYPE_DARK)
        assertTrue(QSSkinManager.isAppDarkSkin())
    }

    @Test
    fun aCentreDialogShownWithTheImmersiveCheckTakesItsFullScreenActivitysBars() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The activity is marked fullscreen before the dialog is shown, so the dialog can only
        // have gained the flag from it.
        activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        val dialog = JDCenterBaseDialog(activity)
        dialog.showWithImmersiveCheck()
        // Only the fullscreen bit is compared, so other flags on the dialog's decor view do not
        // matter.
        assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN, dialog.window!!.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_FULLSCREEN)
    }

    // Guards QSEnvActivity's add dialog: each URL field is a text field, so tapping it brings up a keyboard.
    @Test
    fun theAddEnvironmentDialogsUrlFieldsTakeText() {
        val activity = Robolectric.buildActivity(QSEnvActivity::class.java).setup().get()
        val builder = activity.QSEnvDialogBuilder()
        val dialog = builder.create().apply { show() }
        val form = dialog.findViewById<ViewGroup>(builder.viewId)!!
        // URL fields are the EditTexts not tagged name or des.
        val urls = (0 until form.childCount).map { form.getChildAt(it) }.filter { it is EditText && it.tag != "name" && it.tag != "des" }
        // Guards against the next check passing with no fields found at all.
        assertTrue(urls.isNotEmpty())
        // TYPE_MASK_CLASS keeps only the input class, so variation flags such as URI do not change
        // the result.
        urls.forEach { assertEquals(InputType.TYPE_CLASS_TEXT, (it as EditText).inputType and InputType.TYPE_MASK_CLASS) }
    }

    // An event reported to a tracker host that isn't a URL (no scheme) is dropped, not thrown at the screen that tracks it.
    @Test
    fun aTrackerHostThatIsNotAUrlDropsTheEvent() {
        com.open.qskit.tracker.QSTracker.serviceHost = "tracker.example"
        try {
            com.open.qskit.tracker.service.QSTrackerService.report("event", "{}")
        } finally {
            // Reset in finally so the scheme-less host does not leak into later tests, even if
            // report throws.
            com.open.qskit.tracker.QSTracker.serviceHost = ""
        }
    }
}
