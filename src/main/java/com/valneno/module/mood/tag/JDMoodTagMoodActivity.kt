/*
 * Runs the mood-tag step of the mood flow: it reads the current page state from JDMoodConfig,
 * shows tags for that page's mood type, and lets the user pick tags before moving on. Tag data
 * comes from the cached pageData.moodData, or from JDMoodMainViewModel.init when none is cached.
 * The view model's LiveData result is stored back into pageData and rendered through changeData.
 * The Next button's enabled state follows pageData.moodTags and is recomputed after every tag
 * toggle. The integral task extra is carried through to JDMoodTagEventActivity.
 */
package com.valneno.module.mood.tag

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.valneno.module.common.mvvm.PageStatusStateCallback
import com.valneno.module.mood.common.JDMoodConfig
import com.valneno.module.mood.main.JDMoodMainData
import com.valneno.module.mood.main.JDMoodMainViewModel
import com.valneno.module.mood.tag.adapter.JDMoodTagMoodAdapter
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.JdMoodTagMoodActivityBinding
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick

class JDMoodTagMoodActivity : JDBaseActivity(), QSScreenAutoTrackerDefault2 {

    companion object {

        private const val FROM_INTEGRAL_CENTER = "integralTask" // 来自积分中心

        /**
         * A null integralTask is still put as an extra, and onCreate turns it into an empty
         * string.
         */
        fun start(context: Context, integralTask: String? = null) {
            val intent = Intent(context, JDMoodTagMoodActivity::class.java)
            intent.putExtra(FROM_INTEGRAL_CENTER, integralTask)
            context.show(intent)
        }
    }

    private val binding: JdMoodTagMoodActivityBinding by lazyCreateBinding()
    private val viewModel: JDMoodMainViewModel by viewModels()

    /**
     * Assigned in onCreate before any other method reads it; without a current page the activity
     * finishes instead.
     */
    private lateinit var pageData: JDMoodConfig.PageData

    /**
     * Stays null until initView runs, which is why changeData calls it with ?.
     */
    private var adapter: JDMoodTagMoodAdapter? = null

    //积分任务参数，传递给下一页
    private var integralTask: String = ""


    override fun hasTopBar(): Boolean = false

    // QSScreenAutoTracker
    override fun getTrackPageId(): String {
        return "moodlabel"
    }

    override fun getTrackPageName(): String? {
        return "心情标签页"
    }

    override fun getTrackPageUrl(): String? {
        return "/moodlabel"
    }

    override fun getTrackPageItemType(): String? {
        return "mood"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        integralTask = intent.getStringExtra(FROM_INTEGRAL_CENTER) ?: ""

        JDMoodConfig.getCurrentPageData()?.let {
            pageData = it
            initView()

            registerLiveData()
            // The network load is skipped when earlier data is already cached on the page state.
            pageData.moodData?.let {
                changeData(it)
            } ?: kotlin.run {
                refresh()
            }
        } ?: run {
            finish()
        }
    }




    private fun initView(){
        val type = pageData.moodType
        val moodTags = pageData.moodTags
        val mood = JDMoodConfig.mood(type)
        // The selection is shared through pageData.moodTags, the same list changeButton checks.
        // The callback only tracks selections, not deselections, but it re-evaluates the button
        // either way.
        this.adapter = JDMoodTagMoodAdapter(mood, moodTags) { view, isCheck, tag ->
            if (isCheck) {
                QSTrackerClick.track(view, "choose_moodlabel")
                QSTrackerSensorsClick.trackButtonClick(view, "choose_moodlabel") {
                    put("content", tag.title)
                }
            }
            changeButton()
        }

        binding.recyclerView.setAdapter(this.adapter)
        binding.imageView.setImageResource(mood.image)
        binding.bgView.setBackgroundGradient(mood.mainBgColor)

        binding.backView.onClick {
            onBackPressed()
        }

        // Closing asks through the save dialog, and the whole flow is finished only from its
        // callback.
        binding.closeView.onClick {
            JDMoodConfig.showSaveDialog(this@JDMoodTagMoodActivity) {
                JDMoodConfig.finishAll()
            }
        }

        //下一步
        binding.nextView.onClick {
            QSTrackerClick.track(it, "continue")
            QSTrackerSensorsClick.trackButtonClick(it, "continue")
            next()
        }

        // Tapping the status view retries the load, for example after an error state.
        binding.statusView.onClick {
            refresh()
        }

        changeButton()
    }


    /**
     * When the page was entered by skipping the main mood page, back behaves like close rather
     * than going to a previous page.
     */
    override fun onBack() {
        if(pageData.isFromSkipMain()) {
            JDMoodConfig.showSaveDialog(this) {
                JDMoodConfig.finishAll()
            }
        }else {
            super.onBack()
        }
    }


    private fun changeButton(){
        // With zero selected tags, Next is disabled and shown in the muted colour pair.
        if(pageData.moodTags.isEmpty()) {
            binding.nextView.isEnabled=false
            binding.nextView.setTextColor(0xFFEBEBED.toInt())
            binding.nextView.setBackgroundColor(0xFFA3A5AE)
        }else {
            binding.nextView.isEnabled=true
            binding.nextView.setTextColor(0xFFFAFAFA.toInt())
            binding.nextView.setBackgroundColor(0xFF171D33)
        }
    }



    internal fun changeData(data: JDMoodMainData) {
        // Only the first newTags entry whose moodType matches is used. If none matches, or newTags
        // is null, the tip and list keep their current contents.
        val newTag = data.newTags?.firstOrNull{ it.moodType == pageData.moodType }
        newTag?.let {
            this.binding.tipView.text = it.questionDesc
            this.adapter?.setNewData(it.tags)
        }
    }


    //监听初始化数据
    private fun registerLiveData() {

        viewModel.initLiveData.observe(this){

            // The status callback drives the loading and error display on statusView. The success
            // result is cached on pageData, so the page can reuse it later.
            addCallback(PageStatusStateCallback(binding.statusView))
            onSuccess {
                pageData.moodData = it
                changeData(it)
            }
        }
    }

    private fun refresh() {
        viewModel.init()
    }


    private fun next(){
        JDMoodTagEventActivity.start(this, integralTask)
    }




}
