/*
 * Renders the header of the user's personal page as one ConstraintLayout: profile and login state,
 * three counters (consult, course, test) that can each be masked behind an eye toggle, and two
 * room cards for consult and course. The host pushes data in through setUser, setIpAddress,
 * changeMember, setMineInfo, the three setHeader*Num methods and the two set*RoomData methods.
 * Each of these methods writes straight into the inflated views and attaches the matching click
 * handlers. Taps check login state, then open the login screen, the edit screen, or a route built
 * with JDNetwork.getWebURL, and they report to screenAutoTracker when it is set. The three eye
 * flags are shared state: the counter setters write them from server data, click handlers read
 * them at tap time, and the openEyes/hideEyes callbacks flip them only when the server reports
 * success.
 */
package com.valneno.module.mine.main.center.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.StringUtils
import com.valneno.module.member.center.view.JDMemberTagView
import com.valneno.module.mine.edit.JDMineEditActivity
import com.valneno.module.mine.main.JDMineVM
import com.valneno.module.mine.main.center.bean.JDConsultRoomBean
import com.valneno.module.mine.main.center.bean.JDCourseRoomBean
import com.valneno.module.mine.main.center.bean.JDMineEyesInfoBean
import com.valneno.module.mine.main.model.JDAlumniStatusData
import com.valneno.module.mine.main.model.JDMineInfo
import com.valneno.module.user.db.JDUser
import com.valneno.qskit_umeng.JDCrashUtil
import com.valneno.smileback.R
import com.valneno.smileback.app.JDRouterHelper
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.databinding.JdMineUserNewHeaderViewBinding
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.user.login.activity.JDLoginActivity
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.extension.setTextAndVisible
import com.open.qskit.extension.show
import com.open.qskit.router.QSRouters
import com.open.qskit.skin.view.QSSkinTextView
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker

/**
 * 头部个人信息
 */


class JDUserMineNewHeaderView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    /**
     * The binding is inflated with attachToParent true, so the layout's views become children of
     * this view; that is why the findViewById calls below reach the same views as the binding
     * fields.
     */
    private val binding = JdMineUserNewHeaderViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Set by the host screen. While it is null, every tracking call in the click handlers is
     * skipped through ?.let, and navigation still happens.
     */
    var screenAutoTracker: ScreenAutoTracker? = null
    /**
     * True means the consult count is shown and false means it is masked as "**".
     * setHeaderConsultNum sets it from the server bean and the eye callbacks flip it; the icon
     * click reads it at tap time to choose between hideEyes and openEyes.
     */
    var eyeConsult = true
    /**
     * Same role as eyeConsult, for the course counter; it is written by setHeaderCourseNum and by
     * the type "1" callbacks.
     */
    var eyeCourse = true
    /**
     * Same role as eyeConsult, for the test counter; it is written by setHeaderTestNumber and by
     * the type "2" callbacks.
     */
    var eyeTest = true

    /**
     * The course room card, pointed at by the class room guide.
     */
    @get:JvmName("headerCourseRoomViewProperty")
    val headerCourseRoomView: View
        get() = findViewById(R.id.layoutCourseRoom)

    /**
     * Property initializers and init blocks run in textual order, so binding is already inflated
     * here and the views can be looked up.
     */
    init {
        // Starts the location line with no value; the host calls setIpAddress again once it has
        // one.
        setIpAddress(null)

        // Shared by the name and ID taps: a logged-in user goes to the profile edit screen, anyone
        // else goes to login.
        val editListener: (View) -> Unit = {
            if (JDUserHelper.get.isLogin()) {
                context.show(JDMineEditActivity::class.java)
            } else {
                JDLoginActivity.startLogin(context)
            }
        }

        findViewById<QSSkinTextView>(R.id.user_mine_name_view).onClick { editListener(it) }
        // setUser later attaches its own copy handler to this same view through
        // binding.userMineIdView, so once a user is set, an ID tap copies the ID instead of
        // opening the editor.
        findViewById<AppCompatTextView>(R.id.user_mine_id_view).onClick { editListener(it) }

        // Repeats the editListener branch inline because the avatar tap also sends a tracking
        // event.
        findViewById<QMUIRadiusImageView>(R.id.user_mine_image_view).onClick {
            if (JDUserHelper.get.isLogin()) {
                context.show(JDMineEditActivity::class.java)
            } else {
                JDLoginActivity.startLogin(context)
            }
            screenAutoTracker?.let { JDTrackButtonClick.track(it, "我的头像") }
        }

        // The login prompt needs no login check, because it is only visible while setUser has no
        // user.
        findViewById<AppCompatTextView>(R.id.user_mine_login_view).onClick {
            JDLoginActivity.startLogin(context)
        }

        // The customer service entry opens whether or not the user is logged in.
        findViewById<QMUILinearLayout>(R.id.serviceUserView).onClick {
            JDRouterHelper.startCustomer(context)
            screenAutoTracker?.let { JDTrackButtonClick.track(it, "头部客服") }
        }
    }

    /**
     * A non-null user swaps the login prompt for the name block and fills the avatar, name and ID.
     * Null reverses the swap, shows the default avatar and clears every member tag, so a later
     * changeMember call is needed to show tags again.
     */
    fun setUser(user: JDUser?) {
        if (user != null) {
            binding.userMineLoginView.visibility = GONE
            binding.nameLayout.visibility = VISIBLE

            binding.userMineImageView.loadImage(
                url = user.avatar,
                placeholder = R.drawable.jd_mine_defaul_avatar
            )

            // Falls back to the app name string when the user has no name.
            binding.userMineNameView.text = user.name ?: StringUtils.getString(R.string.app_name)
            // For example, a uid of 123 is shown as "ID: 123".
            binding.userMineIdView.text = "ID: ${user.uid}"

            // The handlers capture this user object, so the copied ID is from the most recent
            // setUser call that had a user.
            binding.imgUserIdCopy.onClick {
                copyId(user)
            }

            binding.userMineIdView.onClick {
                copyId(user)
            }
        } else {
            binding.userMineLoginView.visibility = VISIBLE
            binding.nameLayout.visibility = GONE

            binding.userMineImageView.loadImage(R.drawable.jd_mine_defaul_avatar)
            // Passing false turns every member tag off; changeMember sets the real status later.
            binding.memberTagView.setAllTagStatus(false)
        }
    }

    /**
     * Puts the uid on the system clipboard and shows a toast. Any exception from the service
     * lookup or the cast is handed to JDCrashUtil instead of being thrown. The tracking event
     * fires after the try block, so it is sent whether or not the copy worked.
     */
    private fun copyId(user: JDUser) {
        try {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // In newPlainText the first argument is only the clip's label; the copied text is the
            // uid.
            val clip = ClipData.newPlainText("jdxl_uid", user.uid)
            clipboard.setPrimaryClip(clip)
            QSToastUtil.show("复制成功")
        } catch (e: Exception) {
            JDCrashUtil.generateCrash(e)
        }
        screenAutoTracker?.let { JDTrackButtonClick.track(it, "复制id") }
    }

    /**
     * Null, empty and blank input all become null. For example, "  " gives null, while a non-blank
     * value gets the "IP属地: " prefix.
     */
    fun setIpAddress(ipAddress: String?) {
        val address = ipAddress?.takeIf { it.isNotBlank() }?.let { "IP属地: $it" }
        binding.ipAddressView.setTextAndVisible(address)
    }

    /**
     * The member flag is read from the currently stored user, and it is false when there is no
     * user or the flag is null. Identities come from JDUserHelper, and only the alumni status
     * comes from the argument.
     */
    fun changeMember(alumniStatusData: JDAlumniStatusData?) {
        findViewById<JDMemberTagView>(R.id.member_tag_view).setAllTagStatus(
            member = JDUserHelper.get.user()?.member ?: false,
            identities = JDUserHelper.get.identities(),
            isMinePage = true,
            alumniStatus = alumniStatusData
        )
    }

    /**
     * Walks the firstLayer entries and maps type 6 to the consult tile, 7 to the course tile and 8
     * to the test tile; other types are ignored. A null or empty list leaves the tiles as they
     * were. If two entries share a type, the later one sets the label and click handler last.
     */
    fun setMineInfo(mineInfo: JDMineInfo) {
        mineInfo.firstLayer?.let { list ->
            if (list.isNotEmpty()) {
                list.forEach { floors ->
                    when (floors.type) {
                        6 -> {
                            findViewById<AppCompatTextView>(R.id.textUserConsult).text = floors.word
                            findViewById<QMUIConstraintLayout>(R.id.layoutHeaderConsult).onClick {
                                screenAutoTracker?.let { JDTrackButtonClick.track(it, "我的咨询") }
                                // A login is forced only when the entry is flagged isLogin and the
                                // user is logged out; in every other case the entry's skipUrl is
                                // opened through the router.
                                if (floors.isLogin && !JDUserHelper.get.isLogin()) {
                                    JDLoginActivity.startLogin(context)
                                } else {
                                    QSRouters.build(context)
                                        .navigation(JDNetwork.getWebURL(floors.skipUrl))
                                }
                            }
                        }
                        7 -> {
                            findViewById<AppCompatTextView>(R.id.textUserCourse).text = floors.word
                            findViewById<QMUIConstraintLayout>(R.id.layoutHeaderCourse).onClick {
                                screenAutoTracker?.let { JDTrackButtonClick.track(it, "我的课程") }
                                if (floors.isLogin && !JDUserHelper.get.isLogin()) {
                                    JDLoginActivity.startLogin(context)
                                } else {
                                    QSRouters.build(context)
                                        .navigation(JDNetwork.getWebURL(floors.skipUrl))
                                }
                            }
                        }
                        8 -> {
                            findViewById<AppCompatTextView>(R.id.textUserTest).text = floors.word
                            findViewById<QMUIConstraintLayout>(R.id.layoutHeaderTest).onClick {
                                screenAutoTracker?.let { JDTrackButtonClick.track(it, "我的测评") }
                                if (floors.isLogin && !JDUserHelper.get.isLogin()) {
                                    JDLoginActivity.startLogin(context)
                                } else {
                                    QSRouters.build(context)
                                        .navigation(JDNetwork.getWebURL(floors.skipUrl))
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A logged-out user sees a dash and no eye icon. For a logged-in user the number is shown only
     * when eye is null or eye.test is exactly false. For example, eye.test == true makes eyeTest
     * false, which shows "**" and the closed-eye icon.
     */
    fun setHeaderTestNumber(number: Int, eye: JDMineEyesInfoBean?) {
        if (!JDUserHelper.get.isLogin()) {
            findViewById<QSSkinTextView>(R.id.textUserTestNum).text = "—"
            findViewById<AppCompatImageView>(R.id.imgUserTest).visibility = GONE
        } else {
            // This text is provisional; one of the two branches below always overwrites it.
            findViewById<QSSkinTextView>(R.id.textUserTestNum).text = "$number"
            findViewById<AppCompatImageView>(R.id.imgUserTest).visibility = VISIBLE
            eyeTest = if (eye != null) eye.test == false else true
            if (!eyeTest) {
                findViewById<QSSkinTextView>(R.id.textUserTestNum).text = "**"
                findViewById<AppCompatImageView>(R.id.imgUserTest).setImageResource(
                    R.drawable.jd_mine_user_eye_close_icon
                )
            } else {
                findViewById<QSSkinTextView>(R.id.textUserTestNum).text = "$number"
                findViewById<AppCompatImageView>(R.id.imgUserTest).setImageResource(
                    R.drawable.jd_mine_user_eye_open_icon
                )
            }
            // The handler captures this call's number but reads eyeTest when tapped, so a toggle
            // that succeeded is honoured on the next tap. "2" is the type code that routes the
            // callbacks to the test views.
            findViewById<AppCompatImageView>(R.id.imgUserTest).onClick {
                if (!eyeTest) {
                    openEyes("2", number)
                } else {
                    hideEyes("2", number)
                }
                screenAutoTracker?.let { JDTrackButtonClick.track(it, "隐藏测评数量") }
            }
        }
    }

    /**
     * Same flow as setHeaderTestNumber, for the course counter, using eye.crs and type code "1".
     * For example, with eye null the number stays visible and eyeCourse is true.
     */
    fun setHeaderCourseNum(number: Int, eye: JDMineEyesInfoBean?) {
        if (!JDUserHelper.get.isLogin()) {
            findViewById<QSSkinTextView>(R.id.textUserCourseNum).text = "—"
            findViewById<AppCompatImageView>(R.id.imgUserCourse).visibility = GONE
        } else {
            findViewById<QSSkinTextView>(R.id.textUserCourseNum).text = "$number"
            findViewById<AppCompatImageView>(R.id.imgUserCourse).visibility = VISIBLE
            eyeCourse = if (eye != null) eye.crs == false else true
            if (!eyeCourse) {
                findViewById<QSSkinTextView>(R.id.textUserCourseNum).text = "**"
                findViewById<AppCompatImageView>(R.id.imgUserCourse).setImageResource(
                    R.drawable.jd_mine_user_eye_close_icon
                )
            } else {
                findViewById<QSSkinTextView>(R.id.textUserCourseNum).text = "$number"
                findViewById<AppCompatImageView>(R.id.imgUserCourse).setImageResource(
                    R.drawable.jd_mine_user_eye_open_icon
                )
            }
            // Decides at tap time: hidden (false) asks the server to open, shown (true) asks it to
            // hide.
            findViewById<AppCompatImageView>(R.id.imgUserCourse).onClick {
                if (!eyeCourse) {
                    openEyes("1", number)
                } else {
                    hideEyes("1", number)
                }
                screenAutoTracker?.let { JDTrackButtonClick.track(it, "隐藏课程数量") }
            }
        }
    }

    /**
     * Same flow again, for the consult counter, using eye.consult and type code "0".
     */
    fun setHeaderConsultNum(number: Int, eye: JDMineEyesInfoBean?) {
        if (!JDUserHelper.get.isLogin()) {
            findViewById<QSSkinTextView>(R.id.textUserConsultNum).text = "—"
            findViewById<AppCompatImageView>(R.id.imgUserConsult).visibility = GONE
        } else {
            findViewById<QSSkinTextView>(R.id.textUserConsultNum).text = "$number"
            findViewById<AppCompatImageView>(R.id.imgUserConsult).visibility = VISIBLE
            eyeConsult = if (eye != null) eye.consult == false else true
            if (!eyeConsult) {
                findViewById<QSSkinTextView>(R.id.textUserConsultNum).text = "**"
                findViewById<AppCompatImageView>(R.id.imgUserConsult).setImageResource(
                    R.drawable.jd_mine_user_eye_close_icon
                )
            } else {
                findViewById<QSSkinTextView>(R.id.textUserConsultNum).text = "$number"
                findViewById<AppCompatImageView>(R.id.imgUserConsult).setImageResource(
                    R.drawable.jd_mine_user_eye_open_icon
                )
            }
            findViewById<AppCompatImageView>(R.id.imgUserConsult).onClick {
                if (!eyeConsult) {
                    openEyes("0", number)
                } else {
                    hideEyes("0", number)
                }
                screenAutoTracker?.let { JDTrackButtonClick.track(it, "隐藏咨询数量") }
            }
        }
    }

    /**
     * The real card is shown only when the bean is non-null and secondLayer[0] exists with a
     * non-empty infUrl and type 9. getOrNull keeps a short or null list from throwing. Otherwise,
     * offline shows the no-data layout, and online shows a fixed placeholder card.
     */
    fun setConsultRoomData(mineInfo: JDMineInfo?, consultRoomBean: JDConsultRoomBean?) {
        if (consultRoomBean != null && !mineInfo?.secondLayer?.getOrNull(0)?.infUrl.isNullOrEmpty() &&
            mineInfo?.secondLayer?.getOrNull(0)?.type == 9
        ) {
            findViewById<QMUIConstraintLayout>(R.id.layoutConsultRoomNoData).visibility = GONE
            findViewById<QMUIConstraintLayout>(R.id.layoutConsultRoom).visibility = VISIBLE
            findViewById<AppCompatTextView>(R.id.textConsultRoomTitle).text = consultRoomBean.first
            findViewById<AppCompatTextView>(R.id.textConsultRoomSubTitle).text = consultRoomBean.second
            findViewById<AppCompatTextView>(R.id.textConsultRoomIntro).text = consultRoomBean.third
            findViewById<QMUIConstraintLayout>(R.id.layoutConsultLeft).onClick {
                screenAutoTracker?.let {
                    JDTrackButtonClick.track(
                        it,
                        consultRoomBean.first ?: "即将上线"
                    )
                }
                // get(0) is reached only after the condition above has shown that index 0 exists;
                // its isLogin flag decides whether the user must log in first.
                if (mineInfo?.secondLayer?.get(0)?.isLogin == true && !JDUserHelper.get.isLogin()) {
                    JDLoginActivity.startLogin(context)
                } else {
                    QSRouters.build(context).navigation(
                        JDNetwork.getWebURL(consultRoomBean.routing)
                    )
                    // This second event carries fixed ops ids for the consult room; the course
                    // room card sends "ops_0014" and item "2" instead.
                    QSTrackerClick.trackAppOpsClick(
                        it,
                        opsId = "ops_0013",
                        itemId = "1",
                        itemTye = "column",
                        order = 0
                    )
                }
            }
        } else {
            // NETWORK_NO is the utility library's value for having no active connection.
            if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_NO) {
                findViewById<QMUIConstraintLayout>(R.id.layoutConsultRoomNoData).visibility = VISIBLE
                findViewById<QMUIConstraintLayout>(R.id.layoutConsultRoom).visibility = GONE
            } else {
                findViewById<QMUIConstraintLayout>(R.id.layoutConsultRoomNoData).visibility = GONE
                findViewById<QMUIConstraintLayout>(R.id.layoutConsultRoom).visibility = VISIBLE
                findViewById<AppCompatTextView>(R.id.textConsultRoomTitle).text = "未预约"
                findViewById<AppCompatTextView>(R.id.textConsultRoomSubTitle).text = "预约心理评估"
                findViewById<AppCompatTextView>(R.id.textConsultRoomIntro).text = "线上心理评估"
                // On the placeholder card, a logged-in user's tap only records tracking and
                // navigates nowhere.
                findViewById<QMUIConstraintLayout>(R.id.layoutConsultLeft).onClick {
                    screenAutoTracker?.let { JDTrackButtonClick.track(it, "未预约") }
                    if (!JDUserHelper.get.isLogin()) {
                        JDLoginActivity.startLogin(context)
                    }
                }
            }
            // The no-data layout's handler is attached in both network cases, but it only records
            // a tracking event.
            findViewById<QMUIConstraintLayout>(R.id.layoutConsultRoomNoData).onClick {
                screenAutoTracker?.let { JDTrackButtonClick.track(it, "即将上线") }
            }
        }
    }

    /**
     * Mirrors setConsultRoomData using secondLayer[1], type 10, the right-hand course layout and
     * the course ops ids, and it also drives the red dot.
     */
    fun setCourseRoomData(mineInfo: JDMineInfo?, courseRoomBean: JDCourseRoomBean?) {
        if (courseRoomBean != null && !mineInfo?.secondLayer?.getOrNull(1)?.infUrl.isNullOrEmpty() &&
            mineInfo?.secondLayer?.getOrNull(1)?.type == 10
        ) {
            findViewById<QMUIConstraintLayout>(R.id.layoutCourseRoomNoData).visibility = GONE
            findViewById<QMUIConstraintLayout>(R.id.layoutCourseRoom).visibility = VISIBLE
            findViewById<AppCompatTextView>(R.id.textCourseRoomTitle).text = courseRoomBean.first
            findViewById<AppCompatTextView>(R.id.textCourseRoomSubTitle).text = courseRoomBean.second
            findViewById<AppCompatTextView>(R.id.textCourseRoomIntro).text = courseRoomBean.third
            findViewById<QMUIConstraintLayout>(R.id.layoutCourseRight).onClick {
                screenAutoTracker?.let {
                    JDTrackButtonClick.track(
                        it,
                        courseRoomBean.first ?: "即将上线"
                    )
                }
                if (mineInfo?.secondLayer?.get(1)?.isLogin == true && !JDUserHelper.get.isLogin()) {
                    JDLoginActivity.startLogin(context)
                } else {
                    QSRouters.build(context).navigation(
                        JDNetwork.getWebURL(courseRoomBean.routing)
                    )
                    QSTrackerClick.trackAppOpsClick(
                        it,
                        opsId = "ops_0014",
                        itemId = "2",
                        itemTye = "column",
                        order = 0
                    )
                }
            }
            // A null showHotDot counts as false and hides the dot.
            binding.classRoomRedTag.visibility = if (courseRoomBean.showHotDot == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
        } else {
            // The dot stays hidden whenever the real course card is not being shown.
            binding.classRoomRedTag.visibility = View.GONE
            if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_NO) {
                findViewById<QMUIConstraintLayout>(R.id.layoutCourseRoomNoData).visibility = VISIBLE
                findViewById<QMUIConstraintLayout>(R.id.layoutCourseRoom).visibility = GONE
            } else {
                findViewById<QMUIConstraintLayout>(R.id.layoutCourseRoomNoData).visibility = GONE
                findViewById<QMUIConstraintLayout>(R.id.layoutCourseRoom).visibility = VISIBLE
                findViewById<AppCompatTextView>(R.id.textCourseRoomTitle).text = "简老师提醒"
                findViewById<AppCompatTextView>(R.id.textCourseRoomSubTitle).text = "定制专属教室"
                findViewById<AppCompatTextView>(R.id.textCourseRoomIntro).text = "开启你的学习～"
                findViewById<QMUIConstraintLayout>(R.id.layoutCourseRight).onClick {
                    screenAutoTracker?.let { JDTrackButtonClick.track(it, "未预约") }
                    if (!JDUserHelper.get.isLogin()) {
                        JDLoginActivity.startLogin(context)
                    }
                }
            }
            findViewById<QMUIConstraintLayout>(R.id.layoutCourseRoomNoData).onClick {
                screenAutoTracker?.let { JDTrackButtonClick.track(it, "即将上线") }
            }
        }
    }

    /**
     * Returns the container of the three counters by id for callers outside this view.
     */
    fun getHeaderCenterInfoView(): View = findViewById(R.id.layoutCenterNum)

    fun getHeaderCourseRoomView(): View = findViewById(R.id.layoutClass)

    /**
     * Asks JDMineVM to unmask the counter picked by type ("0" consult, "1" course, "2" test) and
     * updates the views in the callback. Only data true with bean.isSuccess flips the flag and
     * shows the number; every other outcome keeps the mask. A false data value also toasts
     * error?.message. For example, with eyeCourse false, openEyes("1", 5) that succeeds sets
     * eyeCourse true and shows "5".
     */
    private fun openEyes(type: String, number: Int) {
        JDMineVM.openEyes(type) { data, bean, error ->
            when (type) {
                "0" -> {
                    if (data) {
                        if (bean?.isSuccess == true) {
                            // The flag changes only on success, so a failed attempt leaves it
                            // false and the next tap tries openEyes again.
                            eyeConsult = !eyeConsult
                            findViewById<QSSkinTextView>(R.id.textUserConsultNum).text = "$number"
                            findViewById<AppCompatImageView>(R.id.imgUserConsult).setImageResource(
                                R.drawable.jd_mine_user_eye_open_icon
                            )
                        } else {
                            findViewById<QSSkinTextView>(R.id.textUserConsultNum).text = "**"
                            findViewById<AppCompatImageView>(R.id.imgUserConsult).setImageResource(
                                R.drawable.jd_mine_user_eye_close_icon
                            )
                        }
                    } else {
                        findViewById<QSSkinTextView>(R.id.textUserConsultNum).text = "**"
                        findViewById<AppCompatImageView>(R.id.imgUserConsult).setImageResource(
                            R.drawable.jd_mine_user_eye_close_icon
                        )
                        // When the error or its message is null, the value passed to the toast is
                        // null.
                        QSToastUtil.show(error?.message)
                    }
                }
                "1" -> {
                    // Course branch: the same three outcomes as the consult branch, applied to the
                    // course views and eyeCourse.
                    if (data) {
                        if (bean?.isSuccess == true) {
                            eyeCourse = !eyeCourse
                            findViewById<QSSkinTextView>(R.id.textUserCourseNum).text = "$number"
                            findViewById<AppCompatImageView>(R.id.imgUserCourse).setImageResource(
                                R.drawable.jd_mine_user_eye_open_icon
                            )
                        } else {
                            findViewById<QSSkinTextView>(R.id.textUserCourseNum).text = "**"
                            findViewById<AppCompatImageView>(R.id.imgUserCourse).setImageResource(
                                R.drawable.jd_mine_user_eye_close_icon
                            )
                        }
                    } else {
                        findViewById<QSSkinTextView>(R.id.textUserCourseNum).text = "**"
                        findViewById<AppCompatImageView>(R.id.imgUserCourse).setImageResource(
                            R.drawable.jd_mine_user_eye_close_icon
                        )
                        QSToastUtil.show(error?.message)
                    }
                }
                "2" -> {
                    // Test branch: the same three outcomes, applied to the test views and eyeTest.
                    if (data) {
                        if (bean?.isSuccess == true) {
                            eyeTest = !eyeTest
                            findViewById<QSSkinTextView>(R.id.textUserTestNum).text = "$number"
                            findViewById<AppCompatImageView>(R.id.imgUserTest).setImageResource(
                                R.drawable.jd_mine_user_eye_open_icon
                            )
                        } else {
                            findViewById<QSSkinTextView>(R.id.textUserTestNum).text = "**"
                            findViewById<AppCompatImageView>(R.id.imgUserTest).setImageResource(
                                R.drawable.jd_mine_user_eye_close_icon
                            )
                        }
                    } else {
                        findViewById<QSSkinTextView>(R.id.textUserTestNum).text = "**"
                        findViewById<AppCompatImageView>(R.id.imgUserTest).setImageResource(
                            R.drawable.jd_mine_user_eye_close_icon
                        )
                        QSToastUtil.show(error?.message)
                    }
                }
            }
        }
    }

    /**
     * The reverse of openEyes: success flips the flag and masks the count as "**" with the closed
     * icon. A failure in either form restores the visible number and open icon, and a false data
     * value also toasts the error message.
     */
    private fun hideEyes(type: String, number: Int) {
        JDMineVM.hideEyes(type) { data, bean, error ->
            when (type) {
                "0" -> {
                    if (data) {
                        if (bean?.isSuccess == true) {
                            // Flipping here turns a visible (true) flag to false, so the icon's
                            // next tap calls openEyes.
                            eyeConsult = !eyeConsult
                            findViewById<QSSkinTextView>(R.id.textUserConsultNum).text = "**"
                            findViewById<AppCompatImageView>(R.id.imgUserConsult).setImageResource(
                                R.drawable.jd_mine_user_eye_close_icon
                            )
                        } else {
                            findViewById<QSSkinTextView>(R.id.textUserConsultNum).text = "$number"
                            findViewById<AppCompatImageView>(R.id.imgUserConsult).setImageResource(
                                R.drawable.jd_mine_user_eye_open_icon
                            )
                        }
                    } else {
                        findViewById<QSSkinTextView>(R.id.textUserConsultNum).text = "$number"
                        findViewById<AppCompatImageView>(R.id.imgUserConsult).setImageResource(
                            R.drawable.jd_mine_user_eye_open_icon
                        )
                        QSToastUtil.show(error?.message)
                    }
                }
                "1" -> {
                    // Course branch of the hide callback, which updates eyeCourse and the course
                    // views.
                    if (data) {
                        if (bean?.isSuccess == true) {
                            eyeCourse = !eyeCourse
                            findViewById<QSSkinTextView>(R.id.textUserCourseNum).text = "**"
                            findViewById<AppCompatImageView>(R.id.imgUserCourse).setImageResource(
                                R.drawable.jd_mine_user_eye_close_icon
                            )
                        } else {
                            findViewById<QSSkinTextView>(R.id.textUserCourseNum).text = "$number"
                            findViewById<AppCompatImageView>(R.id.imgUserCourse).setImageResource(
                                R.drawable.jd_mine_user_eye_open_icon
                            )
                        }
                    } else {
                        findViewById<QSSkinTextView>(R.id.textUserCourseNum).text = "$number"
                        findViewById<AppCompatImageView>(R.id.imgUserCourse).setImageResource(
                            R.drawable.jd_mine_user_eye_open_icon
                        )
                        QSToastUtil.show(error?.message)
                    }
                }
                "2" -> {
                    // Test branch of the hide callback, which updates eyeTest and the test views.
                    if (data) {
                        if (bean?.isSuccess == true) {
                            eyeTest = !eyeTest
                            findViewById<QSSkinTextView>(R.id.textUserTestNum).text = "**"
                            findViewById<AppCompatImageView>(R.id.imgUserTest).setImageResource(
                                R.drawable.jd_mine_user_eye_close_icon
                            )
                        } else {
                            findViewById<QSSkinTextView>(R.id.textUserTestNum).text = "$number"
                            findViewById<AppCompatImageView>(R.id.imgUserTest).setImageResource(
                                R.drawable.jd_mine_user_eye_open_icon
                            )
                        }
                    } else {
                        findViewById<QSSkinTextView>(R.id.textUserTestNum).text = "$number"
                        findViewById<AppCompatImageView>(R.id.imgUserTest).setImageResource(
                            R.drawable.jd_mine_user_eye_open_icon
                        )
                        QSToastUtil.show(error?.message)
                    }
                }
            }
        }
    }

    /**
     * Shows the logged-out look on all three counters at once. It leaves the eye flags and any
     * click handlers already attached unchanged; the handlers cannot be reached while the icons
     * are hidden.
     */
    fun setNumNullInfo() {
        findViewById<QSSkinTextView>(R.id.textUserConsultNum).text = "—"
        findViewById<AppCompatImageView>(R.id.imgUserConsult).visibility = GONE
        findViewById<QSSkinTextView>(R.id.textUserCourseNum).text = "—"
        findViewById<AppCompatImageView>(R.id.imgUserCourse).visibility = GONE
        findViewById<QSSkinTextView>(R.id.textUserTestNum).text = "—"
        findViewById<AppCompatImageView>(R.id.imgUserTest).visibility = GONE
    }

}
