package com.valneno.smileback.start

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.KeyEvent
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
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * Does the host's part of running the app under Robolectric: starts the launcher activity from the
 * manifest, starts every activity the app asks for, hands it a person's input, and writes what the
 * screen shows (a PNG and a dump of the view tree with its texts).
 *
 * Input commands, applied in order to the screen on top (the newest dialog or pop-up window, else the newest activity):
 *  click:ID  taps the view with that id name       text:TEXT  taps the view showing that text
 *            (a touch at its centre, as a finger gives it: see tap)
 *  long:ID   long-presses the view with that id    longtext:TEXT  long-presses the view showing that text
 *            (the touch held past the long-press timeout)
 *  type:ID=TEXT  types into an EditText           tab:N      selects tab N of the tab bar
 *  check:ID  ticks a check box
 *  route:URL  opens a route through the app's router  back  presses back (on the top window)   wait:MS  lets MS pass
 *  allow  taps "Allow" on the system's permission dialog: grants what was asked last and answers the asker
 *  im:SENDER=FILE  the IM user SENDER sends the logged-in user a custom message, its data the file FILE of the seed folder
 *                  (a .txt FILE: a text message of its text); im:SENDER@GROUP=FILE sends it to the IM group GROUP
 *  rtc:USER  the user USER enters the TRTC room the app is in, with audio and video
 *  js:FILE  the page in the top web view calls prompt("JDXL", json), json the file FILE of the seed folder
 *  topbar:N  taps the top bar's right-hand button N (0 the rightmost): the app gives those buttons ids of no name
 *  installed:PACKAGE  the person has the app PACKAGE on the phone (e.g. com.tencent.mm, which sign-in and share check for)
 *  widget:CLASS  places a home-screen widget of the provider CLASS (its class name, or the simple name of a provider in
 *                the manifest): binds it a new widget id and sends the provider's enable and update broadcasts; what the
 *                widget shows is written with the screen (widget-ID.png, and its view tree in screen.txt)
 */
class AppDriver {
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    val activities = mutableListOf<ActivityController<out Activity>>()

    val top: Activity get() = (activities.lastOrNull { !it.get().isFinishing } ?: activities.last()).get()

    fun launch(intent: Intent? = null): AppDriver {
        // as the system does, a bound service of the app's own is created and its onBind binder handed to the
        // connection (Robolectric otherwise answers every bindService with a null binder and no service)
        System.setProperty("robolectric.bindRealServices", "true")
        // the system grants the manifest's normal permissions at install; the others wait for the person
        shadowOf(app).grantPermissions(
            *listOf("INTERNET", "ACCESS_NETWORK_STATE", "ACCESS_WIFI_STATE", "WAKE_LOCK", "FOREGROUND_SERVICE",
                "RECEIVE_BOOT_COMPLETED", "VIBRATE", "MODIFY_AUDIO_SETTINGS").map { "android.permission.$it" }.toTypedArray())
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
        if (ShadowToast.shownToastCount() > toastsSeen) {   // a toast the app showed: the run says it
            toastsSeen = ShadowToast.shownToastCount()
            toastAt = android.os.SystemClock.uptimeMillis()
            println("start: toast ${(ShadowToast.getLatestToast().view as? TextView)?.text ?: ShadowToast.getTextOfLatestToast()}")
        }
    }

    private var toastsSeen = 0
    private var toastAt = 0L

    /** The latest toast while it lasts. */
    private fun shownToast() = ShadowToast.getLatestToast()?.takeIf { !shadowOf(it).isCancelled &&
        android.os.SystemClock.uptimeMillis() - toastAt < if (it.duration == android.widget.Toast.LENGTH_LONG) 3500 else 2000 }

    private fun startRequested() {
        while (true) {
            // Robolectric records each start twice (with and without its request code): take it from both records
            val started = activities.lastOrNull()?.let { shadowOf(it.get()).nextStartedActivityForResult }
            val next = shadowOf(app).nextStartedActivity
            if (next == null) {
                if (!endFinished()) return
                continue
            }
            val cls = next.component?.className ?: continue
            val caller = activities.lastOrNull { !it.get().isFinishing }
            // A single-task activity (or a clear-top start) that is already running gets the intent, and what is above it closes
            val running = activities.lastOrNull { it.get().javaClass.name == cls && !it.get().isFinishing }
            val info = app.packageManager.getActivityInfo(next.component!!, 0)
            if (running != null && (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || next.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)) {
                activities.subList(activities.indexOf(running) + 1, activities.size).forEach { it.get().finish() }
                endFinished()
                println("start: new intent to $cls")
                running.newIntent(next)
                continue
            }
            caller?.takeIf { it !in stopped }?.let { it.pause().stop(); stopped += it }
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(cls) as Class<out Activity>
            val controller = Robolectric.buildActivity(type, next)
            callers[controller] = caller to (started?.requestCode ?: -1)
            println("start: started $cls")
            // the system ignores a null callback to requestDismissKeyguard (call screens ask it in onCreate), but
            // Robolectric's keyguard calls it unless the keyguard is locked, when it keeps it: keep it while creating
            val keyguard = shadowOf(app.getSystemService(android.app.KeyguardManager::class.java))
            keyguard.setKeyguardLocked(true)
            try {
                activities += controller.setup()
            } finally {
                keyguard.setKeyguardLocked(false)
            }
        }
    }

    private val stopped = mutableSetOf<ActivityController<out Activity>>()
    private val callers = mutableMapOf<ActivityController<out Activity>, Pair<ActivityController<out Activity>?, Int>>()

    /** Ends the activities that finished: their result goes to the one that started them for it, and the one under them comes back. */
    private fun endFinished(): Boolean {
        val done = activities.filter { it.get().isFinishing }
        for (c in done) {
            println("start: finished ${c.get().javaClass.name}")
            if (c in stopped) c.destroy() else c.pause().stop().destroy()
            activities -= c
            stopped -= c
            val (caller, requestCode) = callers.remove(c) ?: (null to -1)
            if (caller != null && requestCode >= 0 && caller in activities) {
                shadowOf(caller.get()).callOnActivityResult(requestCode, shadowOf(c.get()).resultCode, shadowOf(c.get()).resultIntent)
            }
        }
        activities.lastOrNull { !it.get().isFinishing }?.takeIf { it in stopped }?.let {
            stopped -= it
            it.restart().resume()
        }
        return done.isNotEmpty()
    }

    fun input(commands: List<String>): AppDriver {
        for (c in commands.map { it.trim() }.filter { it.isNotEmpty() }) {
            val (verb, arg) = c.split(":", limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            when (verb) {
                "click", "long" -> tap(find(topRoot()) { it.idName() == arg } ?: error("no view with id $arg"), c, hold = verb == "long")
                "text", "longtext" -> tap(find(topRoot()) { (it as? TextView)?.text?.toString() == arg } ?: error("no view showing \"$arg\""), c,
                    hold = verb == "longtext")
                "type" -> arg.split("=", limit = 2).let { (id, text) ->
                    val edit = field(id)
                    if (edit.text.isNotEmpty()) edit.setText("")
                    text.forEach { edit.append(it.toString()) } // a key at a time, as a person types
                }
                // the keyboard's Enter key in a field: its key events reach the field's editor-action listener
                "enter" -> field(arg).let { edit ->
                    listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { edit.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_ENTER)) }
                }
                // nothing in the code ticks the login screen's agreement box on a tap: this ticks it as its layout would
                "check" -> (find(topRoot()) { it.idName() == arg } as? android.widget.Checkable ?: error("no checkable $arg")).isChecked = true
                // the screen's own tab bar: the outermost one (pages may hold tab bars of their own)
                "tab" -> (outermost(topRoot()) { it is QMUIBasicTabSegment } as? QMUIBasicTabSegment ?: error("no tab bar"))
                    .selectTab(arg.toInt())
                "route" -> navigation(top, arg)
                "allow" -> allow()
                "rtc" -> remoteUserEnters(arg)
                "js" -> pagePrompts(arg)
                "widget" -> placeWidget(arg)
                "topbar" -> (outermost(topRoot()) { it is com.qmuiteam.qmui.widget.QMUITopBar } as? ViewGroup ?: error("no top bar")).let { bar ->
                    val right = (0 until bar.childCount).map { bar.getChildAt(it) }
                        .filter { it.isShown && it.isClickable && it.left >= bar.width / 2 }.sortedByDescending { it.left }
                    tap(right.getOrNull(arg.toInt()) ?: error("no top bar button $arg"), c)
                }
                "installed" -> shadowOf(app.packageManager).installPackage(android.content.pm.PackageInfo().apply {
                    packageName = arg
                    applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = arg; enabled = true }
                })
                "im" -> arg.split("=", limit = 2).let { (sender, file) -> imFrom(sender, file) }
                // the back key goes to the top window: a pop-up window takes it (and closes), the top activity's dialog, else the activity
                "back" -> topPop()?.takeIf { it === topRoot() }?.let { pop ->
                    listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { pop.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
                } ?: topDialog()?.dismiss() ?: top.onBackPressed()
                // the backend answers on other threads in real time: let that time pass too
                "wait" -> repeat(10) {
                    Thread.sleep(arg.toLong() / 10)
                    ShadowLooper.idleMainLooper(arg.toLong() / 10, java.util.concurrent.TimeUnit.MILLISECONDS)
                    startRequested()
                    startDueJobs()
                }
                else -> error("unknown input $c")
            }
            settle()
        }
        return this
    }

    /** The field with that id, or the text field inside it. */
    private fun field(id: String): EditText {
        val view = find(topRoot()) { it.idName() == id } ?: error("no view $id")
        return find(view) { it is EditText } as? EditText ?: error("no EditText in $id")
    }

    /**
     * A tap where a finger lands: the view is shown, enabled (with its parents) and, once a scrolling container it
     * sits in has brought it into view as a person scrolls, has an area on the screen; a touch then goes down and up
     * at the centre of that area through the window, which hands it to what takes it there (a view that is not
     * clickable takes none: its clickable parent gets it). Otherwise the tap does nothing and the run says why.
     * With hold the finger stays down past the long-press timeout before it lifts.
     */
    private fun tap(v: View, input: String, hold: Boolean = false) {
        val area = android.graphics.Rect()
        val enabled = generateSequence(v) { it.parent as? View }.all { it.isEnabled }
        if (v.isShown && enabled) {
            v.requestRectangleOnScreen(android.graphics.Rect(0, 0, v.width, v.height), true)
            ShadowLooper.idleMainLooper()
        }
        val why = when {
            !v.isShown -> "the view is not shown"
            !enabled -> "the view is not enabled"
            !v.getGlobalVisibleRect(area) || area.isEmpty -> "the view has no area on the screen"
            else -> null
        }
        if (why != null) return println("input $input: $why, the tap does nothing")
        // what a finger there touches first: the topmost clickable view under it (a guide overlay, say)
        fun hit(x: View): View? {
            val r = android.graphics.Rect()
            if (!x.isShown || !x.getGlobalVisibleRect(r) || !r.contains(area.centerX(), area.centerY())) return null
            if (x is ViewGroup) for (i in x.childCount - 1 downTo 0) hit(x.getChildAt(i))?.let { return it }
            return x.takeIf { it.isClickable }
        }
        hit(v.rootView)?.takeIf { over -> generateSequence(over) { it.parent as? View }.none { it === v } &&
            generateSequence(v) { it.parent as? View }.none { it === over } }
            ?.let { println("input $input: ${it.javaClass.simpleName} #${it.idName()} lies over the view and takes the touch") }
        val dialog = topDialog()?.takeIf { it.window?.decorView === v.rootView }
        val pop = topPop()?.takeIf { it === v.rootView }
        val time = android.os.SystemClock.uptimeMillis()
        val taken = listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP).map {
            if (hold && it == android.view.MotionEvent.ACTION_UP)
                ShadowLooper.idleMainLooper(android.view.ViewConfiguration.getLongPressTimeout() + 100L, java.util.concurrent.TimeUnit.MILLISECONDS)
            val event = android.view.MotionEvent.obtain(time, android.os.SystemClock.uptimeMillis(), it, area.exactCenterX(), area.exactCenterY(), 0)
            (pop?.dispatchTouchEvent(event) ?: dialog?.dispatchTouchEvent(event) ?: top.dispatchTouchEvent(event)).also { event.recycle() }
        }
        if (!taken.all { it }) println("input $input: nothing there takes the touch")
    }

    /** A file of the seed folder (start.seed) that an input names. */
    private fun seedFile(name: String) = File(System.getProperty("start.seed", "../stubs/server/seed-example"), name)

    private val answered = mutableSetOf<org.robolectric.shadows.ShadowActivity.PermissionsRequest>()

    /**
     * As the system does when a person taps "Allow": grants the permissions of the newest request not yet
     * answered and hands the answer to the activity that asked (ComponentActivity routes it on to the
     * fragment or result launcher behind the request, e.g. RxPermissions' headless fragment).
     */
    private fun allow() {
        val (activity, request) = activities.asReversed().map { it.get() }.filter { !it.isFinishing }
            .firstNotNullOfOrNull { a -> shadowOf(a).lastRequestedPermission?.takeIf { it !in answered }?.let { a to it } }
            ?: error("no permission request to answer")
        answered += request
        val permissions = request.requestedPermissions
        println("start: allow ${permissions.joinToString()} for ${activity.javaClass.name}")
        shadowOf(app).grantPermissions(*permissions)
        // the system's own entry (as ActivityThread calls it): it also ends the request, so the next one is asked and
        // not cancelled as "only one set at a time"
        val result = Intent().putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
            .putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS,
                IntArray(permissions.size) { android.content.pm.PackageManager.PERMISSION_GRANTED })
        org.robolectric.util.ReflectionHelpers.callInstanceMethod<Unit>(activity, "dispatchRequestPermissionsResult",
            org.robolectric.util.ReflectionHelpers.ClassParameter.from(Int::class.javaPrimitiveType, request.requestCode),
            org.robolectric.util.ReflectionHelpers.ClassParameter.from(Intent::class.java, result))
    }

    /**
     * As another IM user would (the other side of a call, a service account, a live room's viewer): sends the logged-in
     * user (or, with SENDER@GROUP, the group GROUP) a message through the IM stand-in's in-process server, which hands it
     * to the app as a new message: a text message of the file's text for a .txt file, else a custom message of its data.
     */
    private fun imFrom(who: String, file: String) {
        val (sender, group) = who.split("@", limit = 2).let { it[0] to it.getOrNull(1) }
        val manager = com.tencent.imsdk.v2.V2TIMManager.getMessageManager()
        val message = if (file.endsWith(".txt")) manager.createTextMessage(seedFile(file).readText().trim())
        else manager.createCustomMessage(seedFile(file).readBytes())
        val receiver = if (group != null) null else com.tencent.imsdk.v2.V2TIMManager.getInstance().loginUser ?: error("nobody is logged in to IM")
        val store = Class.forName("com.tencent.imsdk.v2.IMStore").getDeclaredField("INSTANCE").apply { isAccessible = true }.get(null)
        store.javaClass.getDeclaredMethod("sendAs", String::class.java, com.tencent.imsdk.v2.V2TIMMessage::class.java,
            String::class.java, String::class.java).apply { isAccessible = true }.invoke(store, sender, message, receiver, group)
        println("start: im from $sender to ${group ?: receiver}: $file")
    }

    /**
     * As a page's script does when it calls the app (prompt("JDXL", json), json the file FILE of the seed folder): the
     * engine hands the prompt to the chrome client the app set on the system web view (the TBS view's inner one) on top.
     */
    private fun pagePrompts(file: String) {
        val json = seedFile(file).readText()
        val view = find(topRoot()) { it is android.webkit.WebView } as? android.webkit.WebView ?: error("no web view on top")
        val client = shadowOf(view).webChromeClient ?: error("no chrome client on the web view")
        val receiverType = Class.forName("android.webkit.JsResult\$ResultReceiver")
        val receiver = java.lang.reflect.Proxy.newProxyInstance(receiverType.classLoader, arrayOf(receiverType)) { _, _, _ -> null }
        val result = android.webkit.JsPromptResult::class.java.getDeclaredConstructor(receiverType).newInstance(receiver)
        println("start: page prompts JDXL with $file")
        val before = shadowOf(view).lastEvaluatedJavascript
        client.onJsPrompt(view, view.url, "JDXL", json, result)
        shadowOf(view).lastEvaluatedJavascript?.takeIf { it !== before }?.let { println("start: the app answers the page: $it") }
    }

    /** As the other side of a call would: USER enters the room the app is in (the TRTC stand-in's hooks) and sends media. */
    private fun remoteUserEnters(user: String) {
        val cloud = com.tencent.trtc.TRTCCloud.sharedInstance(app)
        fun hook(name: String, vararg args: Pair<Class<*>, Any>) = com.tencent.trtc.TRTCCloud::class.java
            .getDeclaredMethod(name, *args.map { it.first }.toTypedArray()).apply { isAccessible = true }
            .invoke(cloud, *args.map { it.second }.toTypedArray())
        hook("remoteUserEnter", String::class.java to user)
        hook("remoteUserAudio", String::class.java to user, Boolean::class.javaPrimitiveType!! to true)
        hook("remoteUserVideo", String::class.java to user, Boolean::class.javaPrimitiveType!! to true)
        println("start: rtc user $user entered")
    }

    /** The widgets placed, by id: their provider and the size and layout it asks for. */
    val widgets = linkedMapOf<Int, android.appwidget.AppWidgetProviderInfo>()

    private var providersCreated = false

    /**
     * The system creates the manifest's content providers as the process starts (WorkManager's initializer among them);
     * Robolectric creates one only when its authority is first asked for. Widgets need WorkManager: made before the first.
     */
    private fun createProviders() {
        if (providersCreated) return
        providersCreated = true
        app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_PROVIDERS or
            android.content.pm.PackageManager.GET_META_DATA).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<android.content.ContentProvider>).create(it)
        }
    }

    /**
     * As the launcher and the system do when a person places a widget: the provider must be a receiver of the manifest
     * answering ACTION_APPWIDGET_UPDATE with its android.appwidget.provider meta-data (as the system finds providers); a new
     * widget id is bound to it, and the provider gets ACTION_APPWIDGET_ENABLED when it is its first widget, then
     * ACTION_APPWIDGET_UPDATE with the id, each in a new instance of the receiver, as the system delivers broadcasts.
     */
    private fun placeWidget(name: String) {
        createProviders()
        val manager = android.appwidget.AppWidgetManager.getInstance(app)
        val receiver = app.packageManager.queryBroadcastReceivers(
            Intent(android.appwidget.AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.packageName),
            android.content.pm.PackageManager.GET_META_DATA)
            .map { it.activityInfo }.firstOrNull { it.name == name || it.name.endsWith(".$name") }
            ?: error("no widget provider $name in the manifest")
        val xml = receiver.metaData?.getInt(android.appwidget.AppWidgetManager.META_DATA_APPWIDGET_PROVIDER, 0)
            ?.takeIf { it != 0 } ?: error("widget provider ${receiver.name} has no ${android.appwidget.AppWidgetManager.META_DATA_APPWIDGET_PROVIDER} meta-data")
        val component = android.content.ComponentName(app.packageName, receiver.name)
        serveProviderUpdates(manager)
        val info = android.appwidget.AppWidgetProviderInfo().apply {
            provider = component
            app.resources.getXml(xml).use { parser ->
                while (parser.next() != org.xmlpull.v1.XmlPullParser.START_TAG) continue
                val ns = "http://schemas.android.com/apk/res/android"
                initialLayout = parser.getAttributeResourceValue(ns, "initialLayout", 0)
                // a dimension in dp, as the compiled xml gives it ("110.0dip")
                fun dp(attr: String) = parser.getAttributeValue(ns, attr)?.takeWhile { it.isDigit() || it == '.' }?.toFloatOrNull() ?: 0f
                minWidth = dp("minWidth").toInt()
                minHeight = dp("minHeight").toInt()
            }
        }
        val first = manager.getAppWidgetIds(component).isEmpty()
        val id = (widgets.keys.maxOrNull() ?: 0) + 1
        shadowOf(manager).bindAppWidgetId(id, component)
        widgets[id] = info
        println("start: widget $id bound to ${receiver.name}")
        fun deliver(intent: Intent) {
            println("start: broadcast ${intent.action} to ${receiver.name}")
            (Class.forName(receiver.name).getDeclaredConstructor().newInstance() as android.content.BroadcastReceiver)
                .onReceive(app, intent.setComponent(component))
        }
        if (first) deliver(Intent(android.appwidget.AppWidgetManager.ACTION_APPWIDGET_ENABLED))
        deliver(Intent(android.appwidget.AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            .putExtra(android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
        startDueJobs()
    }

    private val startedJobs = mutableSetOf<Int>()

    /**
     * As the system's job scheduler does, starts the app's jobs that are due (no delay left; the network they may ask
     * for is there) in their JobService, each once: e.g. the work a widget schedules with WorkManager when it is enabled.
     */
    private fun startDueJobs() {
        val scheduler = app.getSystemService(android.app.job.JobScheduler::class.java)
        for (job in scheduler.allPendingJobs) {
            if (job.minLatencyMillis > 0 || !startedJobs.add(job.id)) continue
            println("start: job ${job.id} started in ${job.service.className}")
            @Suppress("UNCHECKED_CAST")
            val service = Robolectric.buildService(Class.forName(job.service.className) as Class<android.app.job.JobService>).create().get()
            service.onStartJob(android.app.job.JobParameters(null, null, job.id, job.extras, job.transientExtras, null, 0,
                false, false, false, null, null, null))
        }
    }

    /** The view a widget shows, laid out at the size its provider asks for (in home-screen cells of a quarter screen width). */
    private fun widgetView(id: Int, width: Int): View? {
        val view = shadowOf(android.appwidget.AppWidgetManager.getInstance(app)).getViewFor(id) ?: return null
        fun cells(dp: Int) = ((dp + 30) / 70).coerceAtLeast(1)
        val info = widgets[id]
        val w = (cells(info?.minWidth ?: 110) * width / 4).coerceAtMost(width)
        val h = cells(info?.minHeight ?: 110) * width / 4
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        return view
    }

    /** The texts the widget ID shows (in its views that are not gone). */
    fun widgetTexts(id: Int): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v.visibility == View.GONE) return
            if (v is TextView && v.text.isNotEmpty()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        widgetView(id, top.window.decorView.width.coerceAtLeast(1))?.let { walk(it) }
        return out
    }

    /** The newest dialog that shows over the top activity (a finished activity's dialogs go with its window). */
    fun topDialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.context.activity() === top }

    private fun android.content.Context.activity(): Activity? =
        this as? Activity ?: (this as? android.content.ContextWrapper)?.baseContext?.activity()

    /** The root views of the windows shown, oldest first, as the window manager keeps them. */
    private fun windows(): List<View> = android.view.WindowManagerGlobal.getInstance().let { g -> g.viewRootNames.mapNotNull { g.getRootView(it) } }

    /**
     * The newest pop-up window shown over the top activity or its dialog: the decor view a PopupWindow adds to the window
     * manager, its window's token that of the window it drops from (its context may be the application's).
     */
    fun topPop(): View? = windows().lastOrNull { it.javaClass.name == "android.widget.PopupWindow\$PopupDecorView" && it.isShown &&
        (it.layoutParams as? android.view.WindowManager.LayoutParams)?.token.let { t -> t != null &&
            (t === top.window.decorView.windowToken || t === topDialog()?.window?.decorView?.windowToken) } }

    /** The top window's root: the newest of the top activity's dialog and pop-up window, else the activity's. */
    fun topRoot(): View = windows().let { shown -> listOfNotNull(topDialog()?.window?.decorView, topPop()).maxByOrNull { shown.indexOf(it) } }
        ?: top.window.decorView

    /** Writes screen.png (the top activity with its dialog and a toast showing drawn over it) and screen.txt (the view tree). */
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
        // the pop-up window where its window's gravity and offsets put it, the screen dimmed behind it when it asks
        topPop()?.let { p ->
            val params = p.layoutParams as android.view.WindowManager.LayoutParams
            if (params.flags and android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) canvas.drawARGB((params.dimAmount * 255).toInt(), 0, 0, 0)
            val at = android.graphics.Rect()
            android.view.Gravity.apply(params.gravity, p.width, p.height, android.graphics.Rect(0, 0, root.width, root.height), params.x, params.y, at)
            canvas.save()
            canvas.translate(at.left.toFloat(), at.top.toFloat())
            p.draw(canvas)
            canvas.restore()
        }
        // the toast showing, where its gravity puts it
        val toast = shownToast()
        toast?.view?.let { v ->
            v.measure(View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.AT_MOST))
            v.layout(0, 0, v.measuredWidth, v.measuredHeight)
            val at = android.graphics.Rect()
            android.view.Gravity.apply(toast.gravity, v.measuredWidth, v.measuredHeight, android.graphics.Rect(0, 0, root.width, root.height), toast.xOffset, toast.yOffset, at)
            canvas.save()
            canvas.translate(at.left.toFloat(), at.top.toFloat())
            v.draw(canvas)
            canvas.restore()
        }
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val text = StringBuilder("activity ${top.javaClass.name}\n")
        dump(root, 0, text)
        topDialog()?.let { text.append("dialog ${it.javaClass.name}\n"); dump(it.window!!.decorView, 0, text) }
        topPop()?.let { text.append("pop\n"); dump(it, 0, text) }
        toast?.view?.let { text.append("toast\n"); dump(it, 0, text) }
        for ((id, info) in widgets) {
            text.append("widget $id ${info.provider.className}\n")
            val view = widgetView(id, root.width.coerceAtLeast(1)) ?: continue
            dump(view, 1, text)
            val picture = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            view.draw(Canvas(picture))
            File(dir, "widget-$id.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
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
        topPop()?.let { walk(it) }
        (shownToast()?.view as? TextView)?.let { out += it.text.toString() }
        return out
    }

    /** Whether the screen comes to show all of wanted: time passes as wait lets it (the backend answers in its own time), up to timeout ms. */
    fun shows(vararg wanted: String, timeout: Long = 10000): Boolean {
        val end = System.currentTimeMillis() + timeout
        while (!texts().containsAll(wanted.toList())) {
            if (System.currentTimeMillis() > end) return false
            input(listOf("wait:200"))
        }
        return true
    }

    companion object {
        /** The README's login input: the consent accepted, then a phone code, which opens the main page. */
        val LOGIN = listOf("wait:1500", "click:jd_common_launch_agree_view", "wait:2000", "type:account_edit=13800000000",
            "check:authAgreementTip", "click:getCodeView", "wait:1000", "type:code_view=1234", "wait:3000")

        fun View.idName(): String? = if (id == View.NO_ID) null else try {
            resources.getResourceEntryName(id)
        } catch (e: Exception) {
            null
        }

        /** Whether a colour reads dark: on a dialog's white ground, a text's colour or a white text's ground. */
        fun dark(color: Int) = android.graphics.Color.red(color) * 299 + android.graphics.Color.green(color) * 587 +
            android.graphics.Color.blue(color) * 114 < 128 * 1000

        fun find(v: View, test: (View) -> Boolean): View? {
            if (v.isShown && test(v)) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), test)?.let { return it }
            return null
        }

        /** The shown view nearest the root that passes the test (breadth first). */
        fun outermost(root: View, test: (View) -> Boolean): View? {
            val queue = ArrayDeque(listOf(root))
            while (queue.isNotEmpty()) {
                val v = queue.removeFirst()
                if (v.isShown && test(v)) return v
                if (v is ViewGroup) for (i in 0 until v.childCount) queue.addLast(v.getChildAt(i))
            }
            return null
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

/**
 * Robolectric's AppWidgetManager has no service behind it, so an update addressed to a provider
 * (updateAppWidget(ComponentName, views)) goes nowhere; the system applies it to each widget of the provider,
 * as this service does.
 */
internal fun serveProviderUpdates(manager: android.appwidget.AppWidgetManager) {
    val field = android.appwidget.AppWidgetManager::class.java.getDeclaredField("mService").apply { isAccessible = true }
    if (field.get(manager) != null) return
    val type = com.android.internal.appwidget.IAppWidgetService::class.java
    field.set(manager, java.lang.reflect.Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
        if (method.name == "updateAppWidgetProvider") {
            val ids = manager.getAppWidgetIds(args[0] as android.content.ComponentName)
            if (ids.isNotEmpty()) manager.updateAppWidget(ids, args[1] as android.widget.RemoteViews)
        }
        when (method.returnType) {
            Boolean::class.javaPrimitiveType -> false
            Int::class.javaPrimitiveType -> 0
            Long::class.javaPrimitiveType -> 0L
            else -> null
        }
    })
}
