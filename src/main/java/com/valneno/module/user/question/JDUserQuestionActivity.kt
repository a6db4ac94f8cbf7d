/*
 * Lets a new user pick one of two paths, reports the choice through JDUserQuestionViewModel, and
 * routes on to a matching screen. Each option click logs two tracker events, then calls
 * viewModel.choice with true for the course layout or false for the consult layout. The result
 * comes back through choiceLiveData: success stores the selection and navigates, and failure shows
 * a toast. Skip and system back share doOnBackPressed, which opens the root route and closes this
 * screen.
 */
package com.valneno.module.user.question

import android.content.Context
import android.os.Bundle
import androidx.activity.viewModels
import com.valneno.module.user.databinding.JdUserQuestionActivityBinding
import com.valneno.smileback.base.JDBaseActivity
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.mvvm.common.UiLoadingStateCallback
import com.open.qskit.router.QSRouters
import com.open.qskit.skin.QSCommonSkinConfig
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.open.qskit.utils.QSToastUtil

class JDUserQuestionActivity : JDBaseActivity(), QSScreenAutoTrackerDefault2 {

    companion object {
        fun start(context: Context) {
            context.show(JDUserQuestionActivity::class.java)
        }
    }

    private val binding: JdUserQuestionActivityBinding by lazyCreateBinding(
        JdUserQuestionActivityBinding::class.java, this
    )
    private val viewModel: JDUserQuestionViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        registerLiveData()
    }

    /**
     * Finishing after navigating takes this screen off the back stack, so going back from the root
     * route does not land here again.
     */
    override fun doOnBackPressed() {
        QSRouters.build(this).navigation("/")
        finish()
    }

    private fun initView() {
        binding.courseLayout.onClick {
            QSTrackerClick.track(it, "learn")
            QSTrackerSensorsClick.trackButtonClick(it, "想成为心理咨询师")
            viewModel.choice(true)
        }
        binding.consultLayout.onClick {
            QSTrackerClick.track(it, "help")
            QSTrackerSensorsClick.trackButtonClick(it, "想寻求心理帮助")
            viewModel.choice(false)
        }
        binding.skipView.onClick {
            QSTrackerClick.track(it, "skip_button")
            QSTrackerSensorsClick.trackButtonClick(it, "点击跳过")
            doOnBackPressed()
        }
    }

    private fun registerLiveData() {
        // The block runs with each emitted result as receiver, attaching a loading-state UI
        // callback along with the success and failure handlers.
        viewModel.choiceLiveData.observe(this) {
            addCallback(UiLoadingStateCallback())
            onSuccess {
                choiceSuccess()
            }
            onFail {
                QSToastUtil.show(it.message)
            }
        }
    }

    private fun choiceSuccess() {
        // Stores the user, the choice and the time first; JDUserQuestionConfig uses them to decide
        // the course or consult tip for three days.
        JDUserQuestionConfig.saveQuestionSelectTime(viewModel.isCourse)
        if (viewModel.isCourse) {
            QSRouters.build(this).parameter("showTip", "show").navigation("/uni")
        } else {
            QSRouters.build(this).parameter("showTip", "show").navigation("/consultation")
        }
    }

    override fun getSkinConfigCls(): Class<out QSCommonSkinConfig> {
        return QSCommonSkinConfig::class.java
    }

    override fun hasTopBar(): Boolean {
        return false
    }

    /**
     * These four values identify this page to the automatic screen tracker.
     */
    override fun getTrackPageId(): String {
        return "user_question"
    }

    override fun getTrackPageItemType(): String {
        return "user"
    }

    override fun getTrackPageName(): String {
        return "新用户问卷页"
    }

    override fun getTrackPageUrl(): String {
        return "/user_question"
    }
}
