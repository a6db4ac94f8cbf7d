package com.valneno.smileback.start

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.open.qskit.router.navigation
import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment
import com.valneno.smileback.launch.JDLaunchActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * Does the host's part of running the app under Robolectric: starts the launcher activity from the
 * manifest, starts every activity the app asks for, hands it a person's input, and writes what the
 * screen shows (a PNG and a dump of the view tree with its texts).
 *
 * Input commands, applied in order to the screen on top (the newest dialog, else the newest activity):
 *  click:ID  clicks the view with that id name    text:TEXT  clicks the view showing that text
 *  type:ID=TEXT  types into an EditText           tab:N      selects tab N of the tab bar
 *  route:URL  opens a route through the app's router  back  presses back   wait:MS  lets MS pass
 */
class AppDriver {
    val activities = mutableListOf<ActivityController<out Activity>>()

    val top: Activity get() = activities.last { !it.get().isFinishing }.get()

    fun launch(intent: Intent? = null): AppDriver {
        val controller = if (intent == null) Robolectric.buildActivity(JDLaunchActivity::class.java)
        else Robolectric.buildActivity(JDLaunchActivity::class.java, intent)
        activities += controller.setup()
        settle()
        return this
    }

    /** Lets time pass on the main looper and starts the activities the app has asked for. */
    fun settle(ms: Long = 500) {
        repeat(20) {
            ShadowLooper.idleMainLooper(ms / 20 + 1, java.util.concurrent.TimeUnit.MILLISECONDS)
            startRequested()
        }
        ShadowLooper.idleMainLooper()
    }

    private fun startRequested() {
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        while (true) {
            val next = app.nextStartedActivity ?: activities.lastOrNull()?.let { shadowOf(it.get()).nextStartedActivity } ?: return
            val cls = next.component?.className ?: continue
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(cls) as Class<out Activity>
            activities += Robolectric.buildActivity(type, next).setup()
        }
    }

    fun input(commands: List<String>): AppDriver {
        for (c in commands.map { it.trim() }.filter { it.isNotEmpty() }) {
            val (verb, arg) = c.split(":", limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            when (verb) {
                "click" -> find(topRoot()) { it.idName() == arg }?.performClick() ?: error("no view with id $arg")
                "text" -> find(topRoot()) { (it as? TextView)?.text?.toString() == arg }?.let { clickable(it).performClick() }
                    ?: error("no view showing \"$arg\"")
                "type" -> arg.split("=", limit = 2).let { (id, text) ->
                    (find(topRoot()) { it.idName() == id } as? EditText ?: error("no EditText $id")).setText(text)
                }
                "tab" -> (find(topRoot()) { it is QMUIBasicTabSegment } as? QMUIBasicTabSegment ?: error("no tab bar"))
                    .selectTab(arg.toInt())
                "route" -> navigation(top, arg)
                "back" -> ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.dismiss() ?: top.onBackPressed()
                "wait" -> ShadowLooper.idleMainLooper(arg.toLong(), java.util.concurrent.TimeUnit.MILLISECONDS)
                else -> error("unknown input $c")
            }
            settle()
        }
        return this
    }

    fun topDialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }

    fun topRoot(): View = topDialog()?.window?.decorView ?: top.window.decorView

    /** Writes screen.png (the top activity with its dialog drawn over it) and screen.txt (the view tree). */
    fun capture(dir: File, name: String = "screen") {
        dir.mkdirs()
        val root = top.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        topDialog()?.window?.decorView?.let { d ->
            canvas.drawARGB(0x66, 0, 0, 0)
            canvas.save()
            canvas.translate(((root.width - d.width) / 2).toFloat(), ((root.height - d.height) / 2).toFloat())
            d.draw(canvas)
            canvas.restore()
        }
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val text = StringBuilder("activity ${top.javaClass.name}\n")
        dump(root, 0, text)
        topDialog()?.let { text.append("dialog ${it.javaClass.name}\n"); dump(it.window!!.decorView, 0, text) }
        File(dir, "$name.txt").writeText(text.toString())
    }

    fun texts(): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v.isShown && v is TextView && v.text.isNotEmpty()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(top.window.decorView)
        topDialog()?.let { walk(it.window!!.decorView) }
        return out
    }

    companion object {
        fun View.idName(): String? = if (id == View.NO_ID) null else try {
            resources.getResourceEntryName(id)
        } catch (e: Exception) {
            null
        }

        fun find(v: View, test: (View) -> Boolean): View? {
            if (v.isShown && test(v)) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), test)?.let { return it }
            return null
        }

        private fun clickable(v: View): View {
            var p: View? = v
            while (p != null && !p.isClickable) p = p.parent as? View
            return p ?: v
        }

        fun dump(v: View, depth: Int, out: StringBuilder) {
            if (v.visibility == View.GONE) return
            out.append("  ".repeat(depth)).append(v.javaClass.simpleName)
            v.idName()?.let { out.append(" #").append(it) }
            if (v is TextView && v.text.isNotEmpty()) out.append(" \"").append(v.text).append('"')
            if (v.visibility == View.INVISIBLE) out.append(" (invisible)")
            out.append(" [").append(v.left).append(',').append(v.top).append(' ').append(v.width).append('x').append(v.height).append("]\n")
            if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1, out)
        }
    }
}
