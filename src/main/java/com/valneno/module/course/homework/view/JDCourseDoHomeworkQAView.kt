/*
 * Builds and drives the answer form for one question-and-answer homework item, and its hosting
 * context must be a JDCourseDoHomeworkActivity. setData fills in the prompt, the question, the
 * public and anonymous switches and any saved answer, then wires every listener. An answer is text
 * plus either a grid of up to nine images or one PDF. Each text edit restarts a five-second timer
 * that sends draft saves. The submit button, enabled by checkParams, uploads images or the PDF
 * through JDFileCosXmlUploadHelper before requestCommit posts the answer through the shared view
 * model. adapter.data is the image list of record, and qsImageList is rebuilt from it after each
 * change so that browsing and upload follow the grid order.
 */
package com.valneno.module.course.homework.view

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.os.Environment
import android.os.SystemClock
import android.provider.OpenableColumns
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.EditText

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.valneno.module.common.dialog.center.JDCenterDialogBuilder
import com.valneno.module.course.homework.JDCourseDoHomeworkActivity
import com.valneno.module.course.homework.adapter.JDCourseDoGridPictureAdapter
import com.valneno.module.course.homework.dialog.JDCourseDoHomeworkBottomDialog
import com.valneno.module.course.homework.dialog.JDCourseDoHomeworkTargetDialog
import com.valneno.module.course.homework.model.JDCourseDoHomeworkCommitData
import com.valneno.module.course.homework.model.JDCourseDoHomeworkQACommitData
import com.valneno.module.course.homework.model.JDCourseDoHomeworkQAItemData
import com.valneno.module.course.homework.model.JDDownloadSortFileData
import com.valneno.module.course.homework.utils.GlideEngine
import com.valneno.module.course.homework.utils.ImageFileCompressEngine
import com.valneno.module.course.homework.utils.compress.JDFileCosXmlUploadHelper
import com.valneno.module.course.homework.viewmodel.JDCourseDoHomeworkViewModel
import com.valneno.module.course.recommend.view.JDCollapsedTextView
import com.valneno.module.integral.common.JDIntegralCommonReceiveDialogHelper
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.JdCourseDoHomeworkQaViewBinding
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.luck.picture.lib.utils.DensityUtil
import com.open.qskit.extension.inflateBinding
import com.open.qskit.extension.io
import com.open.qskit.extension.main
import com.open.qskit.extension.onClick
import com.open.qskit.im.chat.ui.QSIMFileDownloadActivity
import com.open.qskit.im.message.QSIMDownloadInfo
import com.open.qskit.im.utils.QSIMFileUtil
import com.open.qskit.im.utils.QSIMIntentUtil
import com.open.qskit.image.QSImageManager
import com.open.qskit.image.model.QSImage
import com.open.qskit.mvvm.core.QSSubapiCommitState
import com.open.qskit.skin.QSSkinManager
import com.open.qskit.skin.view.QSSkinButtonView
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.open.qskit.ui.QSBaseActivity
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.FileTypeUtils

/**
 * CheckResult is silenced because the RxPermissions subscriptions below drop the Disposable they
 * return.
 */
@SuppressLint("CheckResult", "VisibleForTests")
class JDCourseDoHomeworkQAView : ConstraintLayout {

    /**
     * The values that selectType takes when the user picks the camera or the gallery in the bottom
     * dialog.
     */
    companion object {
        const val TYPE_SELECT_GALLERY = "systemGallery"
        const val TYPE_SELECT_CAMERA = "camera"
    }

    /**
     * Inflated and attached to this layout in the constructor, so every view reference below is
     * ready before setData runs.
     */
    internal val binding: JdCourseDoHomeworkQaViewBinding

    /**
     * Resolved lazily from the activity's ViewModelStore, so this view shares one view model
     * instance with the activity and with anything else built on that activity.
     */
    private val viewModelLazy: Lazy<JDCourseDoHomeworkViewModel>

    /**
     * Subscription of the autosave interval. uploadEditText replaces it on each subscribe,
     * changeEditText disposes it before starting a new one, and stopTimer clears it.
     */
    private var disposable: Disposable? = null

    private var selectType = TYPE_SELECT_GALLERY
    private var hasFocus = false

    /**
     * Download descriptor for a PDF that already exists on the server. Tapping the PDF row opens
     * it only when there is no local pdfPath.
     */
    private var info: QSIMDownloadInfo? = null

    /**
     * Image paths with their grid index, used by the image browser and as the upload queue in
     * transformImgUrl. showPicListView and onMove rebuild it from adapter.data.
     */
    internal var qsImageList = mutableListOf<QSImage>()
    /**
     * Keys returned by the most recent image upload, stored just before requestCommit sends them.
     */
    private var picUrlList = mutableListOf<String>()
    /**
     * Grid adapter whose data list holds the selected LocalMedia items. The gallery, the camera,
     * restored answers and drag moves all replace or reorder this list.
     */
    internal val adapter = JDCourseDoGridPictureAdapter(context)

    /**
     * Two flags that make the drag animation alternate: a lift to 1.1x is allowed only when
     * needScaleBig is set, and the return to 1x only when needScaleSmall is set. Each animation's
     * end sets the other flag.
     */
    internal var needScaleBig = true
    internal var needScaleSmall = false
    /**
     * Index of this question as passed to setData.
     */
    internal var position = 0
    /**
     * Submit button owned by the activity. checkParams restyles and enables it, and it stays null
     * until setData runs.
     */
    private var submitBt: QSSkinButtonView? = null

    /**
     * Uploader shared by the PDF path and the image path.
     */
    private val helper = JDFileCosXmlUploadHelper()
    /**
     * pdfPath is a local PDF copy in the cache directory that still needs uploading. pdfUrl is an
     * already uploaded file or the key that transformPdfUrl returns.
     */
    private var pdfPath = ""
    private var pdfUrl = ""
    private var id = ""
    /**
     * Size text and name without the .pdf extension, sent with the PDF entry of a commit.
     */
    private var mFileSize = ""
    private var mFileName = ""
    internal var chapterId = ""

    /**
     * Built once and reused, so setData and the grid's add button share the same sheet instance.
     */
    private val selectDialog: JDCourseDoHomeworkBottomDialog.Builder

    /**
     * Text as it stood after the previous edit. It is written in afterTextChanged and read in
     * onTextChanged.
     */
    private var oldText = ""
    /**
     * Smallest length a text-only final answer may have. Falls back to 1 when the data gives none.
     */
    private var minWord = 1

    /**
     * The cast throws ClassCastException if the view is inflated in any other activity. viewModels
     * only creates the lazy here, so the view model is fetched on first use.
     */
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        this.binding = inflateBinding(JdCourseDoHomeworkQaViewBinding::class.java, LayoutInflater.from(context), this, true)
        val viewModelStoreOwner = context as JDCourseDoHomeworkActivity
        this.viewModelLazy = viewModelStoreOwner.viewModels<JDCourseDoHomeworkViewModel>()
        this.selectDialog = JDCourseDoHomeworkBottomDialog.Builder(context)
    }

    internal val viewModel get() = viewModelLazy.value

    /**
     * Called by the activity for each question. A null item hides the view, but the listeners
     * below are still wired. Listeners are attached on every call, so calling it again on the same
     * view adds another text watcher and layout listener.
     */
    @SuppressLint("UseCompatLoadingForDrawables", "ClickableViewAccessibility", "LongLogTag")
    public fun setData(
        data: JDCourseDoHomeworkQAItemData?,
        position: Int,
        submitBt: QSSkinButtonView,
        chapterId: String?
    ) {
        // Cast kept for layoutTopBarHeight in the global layout listener below.
        val activity = context as JDCourseDoHomeworkActivity
        this.submitBt = submitBt
        this.position = position
        this.chapterId = chapterId ?: ""
        if (data == null) {
            visibility = GONE
        } else {
            visibility = VISIBLE
            id = data.id ?: ""
            minWord = data.min_words ?: 1
            // The requirement text is shown either as an entry that opens a dialog (type 0) or as
            // inline collapsible text (type 1). Any other type leaves all three views as they are.
            if (!data.book_express.isNullOrEmpty()) {
                when (data.book_express_type) {
                    // Type 0 hides the inline text, shows the entry row, and opens the requirement
                    // in JDCourseDoHomeworkTargetDialog on tap.
                    0 -> {
                        binding.layoutQATarget.visibility = GONE
                        binding.textQATarget.visibility = GONE
                        binding.layoutTargetRTF.visibility = VISIBLE
                        binding.layoutTargetRTF.onClick {
                            JDCourseDoHomeworkTargetDialog(context, data.book_express, data.book_express_type).show()
                            QSTrackerSensorsClick.trackButtonClick(it, "作业要求入口")
                            QSTrackerClick.track(it, "homework_target_entrance")
                        }
                    }
                    // Type 1 shows the text inline. Both the body tap and the expand tip record
                    // analytics only when the tap leaves the text expanded, so collapsing is not
                    // tracked.
                    1 -> {
                        binding.layoutQATarget.visibility = VISIBLE
                        binding.textQATarget.visibility = VISIBLE
                        binding.layoutTargetRTF.visibility = GONE

                        binding.textQATarget.text = data.book_express
                        binding.textQATarget.setOnClickListener {
                            if (binding.textQATarget.mIsExpanded) {
                                QSTrackerSensorsClick.trackButtonClick(it, "作业要求展开")
                                QSTrackerClick.track(it, "homework_target_expand")
                            }
                        }
                        binding.textQATarget.setTipClickListener(object : JDCollapsedTextView.OnTipClickListener {
                            override fun tipClick() {
                                if (binding.textQATarget.mIsExpanded) {
                                    QSTrackerSensorsClick.trackButtonClick(binding.textQATarget, "作业要求展开")
                                    QSTrackerClick.track(binding.textQATarget, "homework_target_expand")
                                }
                            }
                        })
                    }
                    else -> {
                    }
                }
            } else {
                binding.layoutQATarget.visibility = GONE
                binding.textQATarget.visibility = GONE
                binding.layoutTargetRTF.visibility = GONE
            }

            // The question text is shown whenever it exists. The type-3 tag is shown only when
            // data.type equals 3.
            if (!data.questions.isNullOrEmpty()) {
                binding.layoutQATitle.visibility = VISIBLE
                binding.textQATitle.visibility = VISIBLE
                if (data.type != null && data.type == 3) {
                    binding.tagQAType.visibility = VISIBLE
                    binding.tagQAType.setText("问答")
                } else {
                    binding.tagQAType.visibility = GONE
                }
                binding.textQATitle.text = data.questions
                binding.textQATitle.setOnClickListener {
                    if (binding.textQATitle.mIsExpanded) {
                        QSTrackerSensorsClick.trackButtonClick(it, "作业题目展开")
                        QSTrackerClick.track(it, "homework_title_expand")
                    }
                }
                binding.textQATitle.setTipClickListener(object : JDCollapsedTextView.OnTipClickListener {
                    override fun tipClick() {
                        if (binding.textQATitle.mIsExpanded) {
                            QSTrackerSensorsClick.trackButtonClick(binding.textQATitle, "作业题目展开")
                            QSTrackerClick.track(binding.textQATitle, "homework_title_expand")
                        }
                    }
                })
            } else {
                binding.layoutQATitle.visibility = GONE
                binding.textQATitle.visibility = GONE
            }

            // A synthetic tap on each collapsible text, so both start in the state one tap
            // produces. It runs after the text is set, so the texts have content to lay out.
            setPerformClick(binding.textQATarget)
            setPerformClick(binding.textQATitle)

            // The public row appears only when the item allows users to publish, and its check
            // mark starts from open_public.
            binding.layoutPublic.visibility = if (data.user_open_public == true) VISIBLE else GONE
            binding.imgPublicSelect.isSelected = data.open_public == true

            // The anonymous option is offered only when publishing is both visible and selected.
            // For example, with user_open_public true and open_public false the anonymous row
            // stays hidden.
            if (binding.layoutPublic.visibility == VISIBLE && binding.imgPublicSelect.isSelected) {
                binding.layoutNoName.visibility = VISIBLE
                binding.imgNoNameSelect.isSelected = data.anonymous ?: false
            } else {
                binding.layoutNoName.visibility = GONE
            }

            // Restoring saved text also calls changeEditText(true) with that same text, which
            // starts the autosave timer. The timer sends nothing until the text differs from the
            // restored value.
            if (!data.answer_txt.isNullOrEmpty()) {
                binding.editView.setText(data.answer_txt ?: "")
                changeEditText(true, binding.editView.text.toString())
            }

            // Saved attachments: entries with type "1" are image URLs, and an entry with type "2"
            // sets pdfUrl, where the last such entry wins. Images take precedence, and the PDF row
            // is built from the first entry only when no image URL was found.
            val commitList = data.images
            if (!commitList.isNullOrEmpty()) {
                binding.layoutFile.visibility = GONE
                val urlList = mutableListOf<String>()
                commitList.forEach { data ->
                    if (data.type == "1") {
                        val url = data.url ?: ""
                        urlList.add(url)
                    } else if (data.type == "2") {
                        val url = data.url ?: ""
                        this.pdfUrl = url
                    }
                }
                if (urlList.isNotEmpty()) {
                    showUrlImageView(urlList)
                } else {
                    if (this.pdfUrl.isNotEmpty()) {
                        showUrlPdfView(commitList[0])
                    }
                }
            }
        }

        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, _ ->
        })
        // Tapping the edit area collapses the app bar, closes the picture sheet if it is open and
        // raises the keyboard.
        binding.editLayout.onClick {
            binding.appBarLayout.setExpanded(false, true)
            if (selectDialog.isShowing()) {
                selectDialog.dismiss()
            }
            KeyboardUtils.showSoftInput(binding.editView)
        }

        // Each edit restarts the autosave timer through changeEditText and then records the new
        // text in oldText.
        binding.editView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                oldText = s?.toString() ?: ""
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Android calls onTextChanged before afterTextChanged, so oldText here still holds the
            // text from before this edit. The autosave compares against it.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                LogUtils.e("${oldText}---${binding.editView.text}")
                changeEditText(true, oldText)
            }
        })
        // First pass only updates the counter, the hint and the submit state. With check false, no
        // timer is started.
        changeEditText(false)
        // When the text has more lines than maxLines the EditText scrolls itself, so the parent is
        // told not to steal the gesture until ACTION_UP. Returning false lets the EditText still
        // handle the event.
        binding.editView.setOnTouchListener { view, motionEvent ->
            if (view != null && view.id == R.id.edit_view) {
                if (canVerticalScroll((binding.editView))) {
                    view.parent.requestDisallowInterceptTouchEvent(true)
                    if (motionEvent != null && motionEvent.action == MotionEvent.ACTION_UP)
                        view.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            false
        }

        // The keyboard is hidden before the picture sheet opens so the two do not overlap.
        binding.imgPicType.onClick {
            showOrHideKeyBoard(false)
            showSelectPicDialog()
        }

        binding.imgPdfType.onClick {
            selectPdfFile()
        }

        // Removing the PDF clears both the local and the remote reference and the file metadata,
        // shows the file chooser row again and re-evaluates the submit button.
        binding.imgPdfDelete.onClick {
            pdfPath = ""
            this@JDCourseDoHomeworkQAView.pdfUrl = ""
            mFileSize = ""
            mFileName = ""
            binding.layoutPdf.visibility = GONE
            binding.layoutFile.visibility = VISIBLE

            checkParams()
        }

        // A local copy is opened through the system chooser. Otherwise the server copy is
        // downloaded, when one was restored.
        binding.layoutPdf.onClick {
            if (pdfPath.isNotEmpty()) {
                showOpenFileDialog(File(pdfPath))
            } else {
                if (info != null) QSIMFileDownloadActivity.start(context, info!!)
            }
        }

        // Turning publishing off also hides the anonymous option, but it leaves imgNoNameSelect as
        // it was, and requestCommit still sends that value.
        binding.layoutPublic.onClick {
            binding.imgPublicSelect.isSelected = !binding.imgPublicSelect.isSelected
            binding.layoutNoName.visibility = if (binding.imgPublicSelect.isSelected) VISIBLE else GONE
        }

        binding.layoutNoName.onClick {
            binding.imgNoNameSelect.isSelected = !binding.imgNoNameSelect.isSelected
        }

        // The float button collapses any expanded text by tapping it, then expands the app bar to
        // scroll back to the top.
        binding.floatBt.onClick {
            if (binding.textQATarget.visibility == VISIBLE && binding.textQATarget.mIsExpanded) {
                binding.textQATarget.performClick()
            }
            if (binding.textQATitle.mIsExpanded) {
                binding.textQATitle.performClick()
            }
            binding.appBarLayout.setExpanded(true, true)
        }

        // Runs after every layout pass. The float button appears once the app bar is at least as
        // tall as the screen minus the top bar and the bottom layout, that is, when the header
        // fills the visible area.
        binding.appBarLayout.viewTreeObserver.addOnGlobalLayoutListener {
            binding.floatBt.visibility = if (binding.appBarLayout.height >= ScreenUtils.getAppScreenHeight() - activity.layoutTopBarHeight() - binding.bottomLayout.height) VISIBLE else GONE
        }

        // A three-column grid with 10dp gaps, capped at nine items to match setMaxSelectNum in
        // systemGallery.
        val gridSpacingItemDecoration = GridSpacingItemDecoration(3, DensityUtil.dip2px(context, 10f), false)
        adapter.selectMax = 9
        binding.rvPhoto.addItemDecoration(gridSpacingItemDecoration)
        binding.rvPhoto.adapter = adapter
        adapter.setOnItemClickListener(object : JDCourseDoGridPictureAdapter.OnItemClickListener {
            override fun onItemClick(v: View?, position: Int) {
                QSImageManager.browser(context, qsImageList, position)
            }

            override fun openPicture() {
                showSelectPicDialog()
            }

            // showPicListView rebuilds qsImageList and the empty or filled layout from
            // adapter.data, whose size the adapter has already changed.
            override fun deletePicture(position: Int) {
                showPicListView()
            }
        })
        // Long press starts a drag for any cell except view type 1 or a null holder.
        // isLongPressDragEnabled also returns true, so the helper can start drags by itself as
        // well.
        adapter.setItemLongClickListener(object : JDCourseDoGridPictureAdapter.OnItemLongClickListener {
            override fun onItemLongClick(viewHolder: ViewHolder?, position: Int, v: View?) {
                if (viewHolder == null || viewHolder.itemViewType == 1) {
                    return
                }
                mItemTouchHelper.startDrag(viewHolder)
            }
        })
        // Attaching here routes the grid's touch events through the drag callback defined at the
        // end of the class.
        mItemTouchHelper.attachToRecyclerView(binding.rvPhoto)
    }

    /**
     * Shows a PDF answer that was already uploaded. It builds the download descriptor from the
     * saved URL and file name and reuses the saved size text for both display and the next commit.
     */
    private fun showUrlPdfView(data: JDCourseDoHomeworkQACommitData?) {
        if (data == null) {
            return
        }
        binding.rvPhoto.visibility = GONE
        binding.layoutPdf.visibility = VISIBLE
        info = QSIMDownloadInfo(data.url ?: "", data.filename ?: "")
        mFileName = data.filename ?: ""
        mFileSize = data.file_size ?: ""
        binding.textPdfName.text = data.filename ?: ""
        binding.textPdfSize.text = data.file_size ?: ""

        checkParams()
    }

    /**
     * Fetches every URL to a local file through Glide. The listener fires once, with files in
     * completion order, and only after all of them arrive. A single failure hides the loading
     * dialog and shows a toast, and that coroutine stops before counting, so the listener is never
     * called.
     */
    private fun downloadImage(urlList: List<String>, listener: (List<JDDownloadSortFileData>) -> Unit) {
        val activity = context as QSBaseActivity
        val count = Ref.IntRef()//计数器：计数是否下载完所有图片
        val newList = mutableListOf<JDDownloadSortFileData>()
        // Each download runs in its own coroutine on the main dispatcher and blocks only inside
        // the IO context, so the counter and list below are touched only on the main thread.
        urlList.forEach { url ->
            GlobalScope.launch(Dispatchers.Main) {
                val file = try {
                    withContext(Dispatchers.IO) {
                        Glide.with(activity).asFile().load(url).submit().get()
                    }
                } catch (e: Exception) {
                    null
                }

                // A null file means the Glide request threw, which the catch above turns into
                // null.
                if (file?.path == null) {
                    activity.hideLoadingDialog()
                    ToastUtils.showShort("图片获取失败")
                    return@launch
                }
                // Files arrive in completion order. The URL is kept so the comparator below can
                // restore the upload order from its last path segment.
                newList.add(JDDownloadSortFileData(file = file, url = url))
                // Pre-increment: with three URLs, the third completed download makes the counter
                // reach 3 and triggers the listener.
                if (++count.element == urlList.size) {
                    listener.invoke(newList)
                }
            }
        }
    }

    /**
     * Restores saved images into the grid. It requests storage permission, downloads the images,
     * sorts them back into upload order and then loads them into the adapter. Without permission
     * the grid is hidden and the file chooser row shown.
     */
    @SuppressLint("LongLogTag", "CheckResult")
    private fun showUrlImageView(list: MutableList<String>) {
        val activity = context as JDCourseDoHomeworkActivity
        activity.showLoadingDialog()

        val photoList = mutableListOf<LocalMedia>()
        val qsImageList = mutableListOf<QSImage>()
        qsImageList.clear()
        // This list is local and shadows the field. The field is rebuilt from adapter.data by
        // showPicListView at the end.
        RxPermissions(activity).request(Manifest.permission.READ_EXTERNAL_STORAGE)
            .subscribe { permission ->
                if (!permission) {
                    activity.hideLoadingDialog()
                    binding.rvPhoto.visibility = GONE
                    binding.layoutFile.visibility = VISIBLE
                    ToastUtils.showShort("暂无权限")
                    return@subscribe
                }
                downloadImage(list) { fileList ->
                    val sortedList = fileList.toMutableList()
                    // The order comes from the last path segment of each URL: the text after
                    // "_homework" (nine characters, hence +9) up to the next underscore is read as
                    // an integer. For example, "x_homework3_a.jpg" gives 3 and
                    // "x_homework12_b.jpg" gives 12, so the first sorts first.
                    sortedList.sortWith(Comparator { o1: JDDownloadSortFileData, o2: JDDownloadSortFileData ->
                        val first = (o1.url ?: "").substringAfterLast("/").let { it.substring(it.indexOf("_homework") + 9) }
                        val second = (o2.url ?: "").substringAfterLast("/").let { it.substring(it.indexOf("_homework") + 9) }
                        first.substring(0, first.indexOf("_")).toInt() - second.substring(0, second.indexOf("_")).toInt()
                    })
                    // Both path and compressPath point at the downloaded file, because
                    // showPicListView and the uploader read compressPath.
                    sortedList.forEachIndexed { index, data ->
                        val media = LocalMedia()
                        media.path = data.file?.path
                        media.compressPath = data.file?.path
                        media.chooseModel = SelectMimeType.ofImage()
                        media.mimeType = PictureMimeType.ofJPEG()
                        photoList.add(media)
                        qsImageList.add(QSImage(data.file?.path ?: "", null, index))
                    }
                    activity.hideLoadingDialog()

                    // The restored images replace anything already in the grid.
                    adapter.data.clear()
                    adapter.data.addAll(photoList)
                    showPicListView()
                }
            }
    }

    /**
     * Asks for storage permission, then lets the user pick a PDF and shows it if it passes the
     * checks in selectFile and setPdfView.
     */
    @SuppressLint("LongLogTag")
    private fun selectPdfFile() {
        val activity = context as QSBaseActivity
        RxPermissions(activity).request(Manifest.permission.READ_EXTERNAL_STORAGE)
            .subscribe { permission ->
                if (!permission) {
                    ToastUtils.showShort("暂无权限")
                    return@subscribe
                }
                selectFile(activity) { fileName, filePath ->
                    setPdfView(activity, fileName, filePath)
                }
            }
    }

    /**
     * Opens the system document picker for PDFs and copies the chosen document into the cache. The
     * callback gets the display name without ".pdf" and the copy's path. A cancelled pick, a
     * missing name or a failed type check ends silently, and any exception is swallowed.
     */
    private fun selectFile(activity: QSBaseActivity, callback: (String, String) -> Unit) {
        try {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "application/pdf"
            activity.activityResultHelper.startActivityForResult(activity, intent) { resultCode, data ->
                val resultUri = data?.data
                if (resultCode != Activity.RESULT_OK || resultUri == null) {
                    return@startActivityForResult
                }
                // The display name comes from OpenableColumns. If the column is missing or the
                // cursor is empty, the name is empty and the pick is dropped.
                var fileName: String = activity.contentResolver.query(resultUri, null, null, null, null)?.use { cursor ->
                    val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (nameIndex >= 0 && cursor.moveToFirst()) cursor.getString(nameIndex) else null
                } ?: ""
                if (fileName.isEmpty()) {
                    return@startActivityForResult
                }
                // 只取文件名部分，避免写出缓存目录
                val saveFile = getSaveFile(File(fileName).name)
                // The content is copied because later code (size check, upload, open-file dialog)
                // works with a File path, not a content URI.
                activity.contentResolver.openInputStream(resultUri)?.use { input ->
                    saveFile.outputStream().use { output -> input.copyTo(output) }
                }
                // The copy is kept only if it both ends in .pdf and has a detected PDF type, as
                // checked by isPdf.
                if (!isPdf(saveFile.path)) {
                    return@startActivityForResult
                }
                // For example, "notes.pdf" becomes "notes". replace removes every ".pdf" in the
                // name, not only the suffix.
                fileName = if (fileName.endsWith(".pdf")) {
                    fileName.replace(".pdf", "")
                } else {
                    fileName
                }
                callback.invoke(fileName, saveFile.path)
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * Uses the external cache when it exists and storage is mounted, otherwise the internal cache.
     * A second pick with the same name overwrites the earlier copy.
     */
    internal fun getSaveFile(name: String): File {
        val externalCacheDir = context.externalCacheDir
        val cacheDir = context.cacheDir
        return if (externalCacheDir == null || !Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED
            )
        ) {
            File(cacheDir, name)
        } else {
            File(externalCacheDir, name)
        }
    }

    /**
     * Accepts the local PDF at filePath. It fills the PDF row and the metadata sent on commit, or
     * rejects the file and clears pdfPath. The submit state is re-evaluated either way.
     */
    internal fun setPdfView(activity: QSBaseActivity, fileName: String, filePath: String) {
        pdfPath = filePath
        val fileSize = FileTypeUtils.getInstance(context)?.getFileSize(File(pdfPath)) ?: 0L
        // Allowed sizes run from 1 byte up to 104,857,599 bytes (100 × 1024 × 1024 − 1). A size of
        // 0, which is also the fallback when the size cannot be read, is rejected.
        if (fileSize < 1 || fileSize >= 100 * 1024 * 1024) {
            QSToastUtil.show("PDF文件大小不能超过100MB")
            pdfPath = ""
        } else {
            binding.layoutFile.visibility = GONE
            binding.layoutPdf.visibility = VISIBLE
            binding.textPdfSize.text = QSIMFileUtil.formatFileSize(fileSize)
            binding.textPdfName.text = fileName
            LogUtils.e("---${QSIMFileUtil.formatFileSize(fileSize)}---${fileName}")
            mFileSize = QSIMFileUtil.formatFileSize(fileSize)
            mFileName = fileName
        }
        checkParams()
    }

    /**
     * Both checks must pass: a case-insensitive .pdf extension, and FileTypeUtils reporting "pdf"
     * for the content. A missing FileTypeUtils instance yields null and so false.
     */
    internal fun isPdf(path: String): Boolean {
        if (!path.endsWith(".pdf", true)) {
            return false
        }
        val fileExt = FileTypeUtils.getInstance(context)?.getFileType(File(path))?.lowercase(Locale.ROOT)
        return fileExt == "pdf"
    }

    /**
     * Each choice records selectType before launching its picker. Cancel only closes the sheet.
     */
    private fun showSelectPicDialog() {
        selectDialog.setCamera {
            selectType = TYPE_SELECT_CAMERA
            camera()
        }.setPhoto {
            selectType = TYPE_SELECT_GALLERY
            systemGallery()
        }.setCancel {
        }.show()
    }

    /**
     * True once the text wraps past maxLines, which is when the EditText scrolls internally.
     */
    private fun canVerticalScroll(editText: EditText): Boolean {
        return editText.lineCount > editText.maxLines
    }

    /**
     * Opens the picture selector styled to match the app, with the grid's current items
     * preselected, so the result is the full new selection and not an addition to it.
     */
    @SuppressLint("ResourceAsColor")
    private fun systemGallery() {
        val titleBarStyle = TitleBarStyle()
        titleBarStyle.titleBackgroundColor = ContextCompat.getColor(context, com.rich.oauth.R.color.white)
        titleBarStyle.titleDrawableRightResource = com.luck.picture.lib.R.drawable.ps_ic_grey_arrow
        titleBarStyle.titleLeftBackResource = com.open.qskit.R.drawable.qs_left
        titleBarStyle.titleTextColor = ContextCompat.getColor(context, R.color.common_black)
        titleBarStyle.titleCancelTextColor = Color.parseColor("#53575e")
        titleBarStyle.isDisplayTitleBarLine = true

        val bottomNavBarStyle = BottomNavBarStyle()
        bottomNavBarStyle.bottomNarBarBackgroundColor = Color.parseColor("#EEEEEE")
        bottomNavBarStyle.bottomPreviewSelectTextColor = Color.parseColor("#53575e")
        bottomNavBarStyle.bottomPreviewNormalTextColor = Color.parseColor("#9b9b9b")
        bottomNavBarStyle.bottomPreviewSelectTextColor = Color.parseColor("#fa632d")
        bottomNavBarStyle.isCompleteCountTips = false
        bottomNavBarStyle.bottomEditorTextColor = Color.parseColor("#53575e")
        bottomNavBarStyle.bottomOriginalTextColor = Color.parseColor("#53575e")

        val selectMainStyle = SelectMainStyle()
        selectMainStyle.statusBarColor = ContextCompat.getColor(context, com.rich.oauth.R.color.white)
        selectMainStyle.isDarkStatusBarBlack = true
        selectMainStyle.selectNormalTextColor = Color.parseColor("#9b9b9b")
        selectMainStyle.selectTextColor = Color.parseColor("#fa632d")
        selectMainStyle.previewSelectBackground = com.luck.picture.lib.R.drawable.ps_preview_checkbox_selector
        selectMainStyle.selectBackground = com.luck.picture.lib.R.drawable.ps_checkbox_selector
        selectMainStyle.selectText = StringUtils.getString(R.string.jd_course_do_homework_selector)
        selectMainStyle.mainListBackgroundColor = ContextCompat.getColor(context, com.rich.oauth.R.color.white)

        val selectorStyle = PictureSelectorStyle()
        selectorStyle.titleBarStyle = titleBarStyle
        selectorStyle.bottomBarStyle = bottomNavBarStyle
        selectorStyle.selectMainStyle = selectMainStyle
        // No in-picker camera, at most nine images, compression through ImageFileCompressEngine,
        // and images loaded with GlideEngine.
        PictureSelector.create(context)
            .openGallery(SelectMimeType.ofImage())
            .setSelectorUIStyle(selectorStyle)
            .setImageEngine(GlideEngine)
            .setCompressEngine(ImageFileCompressEngine())
            .isDisplayCamera(false)
            .setMaxSelectNum(9)
            .setSelectedData(adapter.data)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                @SuppressLint("NotifyDataSetChanged")
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // A non-empty result replaces the whole grid. An empty or null result keeps
                    // the old list. Either way, and on cancel as well, showPicListView refreshes
                    // the layout and qsImageList.
                    if (!result.isNullOrEmpty()) {
                        adapter.data.clear()
                        adapter.data.addAll(result)
                    }
                    showPicListView()
                }

                override fun onCancel() {
                    showPicListView()
                }
            })
    }

    /**
     * Takes a photo with the current grid passed as selected data. The result handling mirrors
     * systemGallery, replacing adapter.data when the result is not empty.
     */
    private fun camera() {
        PictureSelector.create(context)
            .openCamera(SelectMimeType.ofImage())
            .setCompressEngine(ImageFileCompressEngine())
            .setSelectedData(adapter.data)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                /**
                 * @param result 图片、视频、音频选择结果回调
                 */
                @SuppressLint("NotifyDataSetChanged")
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (!result.isNullOrEmpty()) {
                        adapter.data.clear()
                        adapter.data.addAll(result)
                    }
                    showPicListView()
                }

                /**
                 * 取消
                 */
                override fun onCancel() {
                    showPicListView()
                }
            })
    }

    /**
     * Syncs the grid and file chooser visibility and qsImageList with adapter.data, then updates
     * the submit button. Every path that changes the images ends here.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun showPicListView() {
        // An empty grid shows the file chooser row, so the user can pick either images or a PDF
        // again.
        if (adapter.data.isNullOrEmpty()) {
            binding.rvPhoto.visibility = GONE
            binding.layoutFile.visibility = VISIBLE
            qsImageList.clear()
        } else {
            binding.rvPhoto.visibility = VISIBLE
            binding.layoutFile.visibility = GONE
            adapter.notifyDataSetChanged()
            qsImageList.clear()
            // Each entry takes its compressPath and position, so qsImageList matches the displayed
            // order one to one.
            adapter.data.forEachIndexed { index, item ->
                qsImageList.add(QSImage(item.compressPath ?: "", null, index))
            }
        }
        checkParams()
    }

    /**
     * Refreshes the counter, the empty hint and the submit state after a text change. With check
     * true it also restarts the autosave timer against oldText.
     */
    @SuppressLint("SetTextI18n")
    private fun changeEditText(check: Boolean?, oldText: String? = null) {
        // Removes one leading space or newline. That edit fires the watcher again, which calls
        // back here, so repeated leading whitespace is stripped one character per pass until none
        // is left.
        if (binding.editView.text != null && (binding.editView.text!!.startsWith(" ", true) || binding.editView.text!!.startsWith("\n", true))) {
            binding.editView.text?.replace(0, 1, "")
        }
        val length = (binding.editView.text ?: "").length
        binding.editTipView.visibility = if (length == 0) VISIBLE else GONE
        binding.editCountView.text = length.toString()
        // Only the exact length 10000 shows the limit toast, so the cap itself is presumably
        // enforced by the layout's max length.
        if (length == 10000) {
            QSToastUtil.show("字数已达上限")
        }
        // Disposing first keeps at most one autosave interval running, because every edit starts a
        // fresh one.
        if (check == true) {
            disposable?.dispose()
            uploadEditText(oldText ?: "")
        }
        checkParams()
    }

    /**
     * Starts a five-second interval, with ticks delivered on the main thread through the io() and
     * main() extensions. On each tick, if the text differs from oldText, a draft save is sent. The
     * interval keeps ticking, so an unchanged-since-edit difference triggers a draft every five
     * seconds until the next edit or stopTimer.
     */
    private fun uploadEditText(oldText: String) {
        Observable.interval(5, TimeUnit.SECONDS).io().main()
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                // Runs on the main thread, so reading the EditText here is allowed.
                override fun onNext(t: Long) {
                    val text = binding.editView.text
                    if (text?.toString() != oldText) {
                        commitQA(true, oldText = oldText)
                    }
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }

            })
    }

    /**
     * The tag records whether the keyboard was last requested open (true) or closed (false).
     */
    private fun showOrHideKeyBoard(focus: Boolean) {
        if (focus) {
            binding.editView.tag = true
            binding.editView.setSelection(binding.editView.text?.length ?: 0)
            KeyboardUtils.showSoftInput(binding.editView)
        } else {
            binding.editView.tag = false
            binding.editView.clearFocus()
            KeyboardUtils.hideSoftInput(binding.editView)
        }
    }

    /**
     * Stops the autosave interval so it no longer ticks against a detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopTimer()
    }

    /**
     * Bottom sheet with a single open-file item and a themed spacer footer. Choosing the item
     * hands the file to QSIMIntentUtil, and a toast appears when no app can open it.
     */
    private fun showOpenFileDialog(file: File?) {
        if (file == null) {
            ToastUtils.showShort(R.string.qs_im_file_not_found)
            return
        }

        // A blank view at least 8dp tall, skinned with the text-field color, serving as the
        // sheet's footer spacer.
        val view = View(context)
        view.minimumHeight = SizeUtils.dp2px(8f)
        view.skin {
            background("colorTextField")
        }
        QMUIBottomSheet.BottomListSheetBuilder(context)
            .setSkinManager(QSSkinManager.getSkinManager(context as JDBaseActivity))
            .setGravityCenter(true)
            .setAddCancelBtn(true)
            .addItem(StringUtils.getString(R.string.qs_im_open_file))
            .addContentFooterView(view)
            .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                dialog.dismiss()
                if (!QSIMIntentUtil.openFile(context as JDBaseActivity, file)) {
                    ToastUtils.showShort(R.string.qs_im_open_not_support)
                }
            }
            .build()
            .show()
    }

    /**
     * The submit button is enabled as soon as any of images, text, a local PDF or a remote PDF
     * exists, and dimmed and disabled otherwise. The dimmed colors are the enabled ones with a
     * 0x66 alpha prefix.
     */
    internal fun checkParams() {
        if (qsImageList.isEmpty() && binding.editView.text.toString().isEmpty() && pdfPath.isEmpty() && pdfUrl.isEmpty()) {
            submitBt?.setSkinTextColor(Color.parseColor("#FAFAFA"), Color.parseColor("#191919"))
            submitBt?.setSkinBackgroundColor(Color.parseColor("#66171D33"), Color.parseColor("#66F5B9BE"))
            submitBt?.isEnabled = false

        } else {
            submitBt?.setSkinTextColor(Color.parseColor("#FAFAFA"), Color.parseColor("#191919"))
            submitBt?.setSkinBackgroundColor(Color.parseColor("#171D33"), Color.parseColor("#F5B9BE"))
            submitBt?.isEnabled = true
            // Setting the click listener again on each call replaces the previous one rather than
            // stacking.
            submitBt?.onClick { commitQA(false) }
            LogUtils.e("${qsImageList}---${pdfUrl}--$pdfPath")
        }
    }

    /**
     * Routes a save. A draft sends only the current text, with no images or PDF. A final submit
     * shows the loading dialog, uploads whatever attachment is visible, and then calls
     * requestCommit with the resulting URLs.
     */
    @SuppressLint("LongLogTag")
    private fun commitQA(draft: Boolean?, dialogSave: Boolean? = false, oldText: String? = "") {
        val activity = context as JDCourseDoHomeworkActivity
        if (draft == true) {
            requestCommit(draft, binding.editView.text.toString(), dialogSave = dialogSave, oldText = oldText)
        } else {
            activity.showLoadingDialog()
            // The image branch runs only when the grid is visible and has items. It uploads them
            // all first, so requestCommit receives the keys.
            if (binding.rvPhoto.visibility == VISIBLE && qsImageList.isNotEmpty()) {
                transformImgUrl {
                    LogUtils.e("pic:--$it")
                    picUrlList = it
                    requestCommit(draft, binding.editView.text.toString(), picUrlList)
                }
            }
            // With a PDF visible, a local file is uploaded first. An already uploaded pdfUrl is
            // sent as is. If neither exists, nothing is sent and the loading dialog stays up.
            if (binding.layoutPdf.visibility == VISIBLE) {
                if (pdfPath.isNotEmpty()) {
                    transformPdfUrl {
                        pdfUrl = it
                        requestCommit(draft, binding.editView.text.toString(), pdfUrl = pdfUrl)
                    }
                } else {
                    if (pdfUrl.isNotEmpty()) {
                        requestCommit(draft, binding.editView.text.toString(), pdfUrl = pdfUrl)
                    }
                }
            }
            // Text-only submit, used when neither the grid nor the PDF row is shown.
            if (binding.rvPhoto.visibility != VISIBLE && binding.layoutPdf.visibility != VISIBLE) {
                requestCommit(draft, binding.editView.text.toString())
            }
        }
    }

    /**
     * Builds JDCourseDoHomeworkCommitData from the text, the switches and the optional image keys
     * or PDF URL, sends it through the view model and reacts to the result. The draft and
     * dialogSave flags decide whether the page finishes and which toast shows.
     */
    @SuppressLint("LongLogTag")
    private fun requestCommit(draft: Boolean?, content: String, imgList: MutableList<String>? = null, pdfUrl: String? = null, dialogSave: Boolean? = false, oldText: String? = "") {
        val activity = context as JDCourseDoHomeworkActivity
        var sortedList = imgList
        // Image keys are reordered by the number after "_homework", as in sortList, because
        // uploads finish in any order.
        if (!imgList.isNullOrEmpty()) {
            sortedList = sortList(imgList)
        }

        // The length rule applies only to a final, text-only answer that is not empty. For
        // example, with minWord 10, a four-character answer and no attachments, the toast shows
        // and nothing is sent. An empty text skips the rule.
        if (draft == false && dialogSave == false) {
            if (sortedList.isNullOrEmpty() && pdfUrl.isNullOrEmpty() && content.isNotEmpty() && content.length < minWord) {
                activity.hideLoadingDialog()
                QSToastUtil.show("至少" + minWord + "字才可提交哦")
                return
            }
        }

        // only_save marks drafts, so the server stores the answer without treating it as
        // submitted.
        val commitQA = JDCourseDoHomeworkCommitData()
        commitQA.id = id
        commitQA.content = content
        commitQA.anonymous = binding.imgNoNameSelect.isSelected
        commitQA.open_public = binding.imgPublicSelect.isSelected
        commitQA.only_save = draft == true
        val commitList = mutableListOf<JDCourseDoHomeworkQACommitData>()
        // Image entries get type "1". If a PDF URL is also given it is appended to the same list,
        // and the type becomes "2".
        if (!sortedList.isNullOrEmpty()) {
            sortedList.forEach {
                val data = JDCourseDoHomeworkQACommitData()
                data.url = it
                data.question_id = id
                commitList.add(data)
            }
            commitQA.images = commitList
            commitQA.type = "1"
        }

        if (!pdfUrl.isNullOrEmpty()) {
            val data = JDCourseDoHomeworkQACommitData()
            data.url = pdfUrl
            data.question_id = id
            data.file_size = mFileSize
            data.filename = mFileName
            commitList.add(data)
            commitQA.images = commitList
            commitQA.type = "2"
        }

        LogUtils.e(Gson().toJson(commitQA))

        // Success on a final submit finishes the activity once the points check is done (its
        // dialog's listener). A draft finishes it only when saved from the leave dialog, so
        // autosave keeps the page open. A failed draft finishes it only when saved from the leave
        // dialog.
        fun commitState(state: QSSubapiCommitState) {
                when (state) {
                    QSSubapiCommitState.START -> {
                    }
                    QSSubapiCommitState.SUCCESSED -> {
                        if (draft == false && dialogSave == false) {
                            checkShowIntegralDialog(context as JDBaseActivity, chapterId)
                        }
                        if (draft == true) {
                            if (dialogSave == true) {
                                activity.hideLoadingDialog()
                                activity.finish()
                            }
                        } else {
                            // Guards against touching an activity that is already closing, for
                            // example after the points dialog finished it.
                            if ((context as Activity).isFinishing) {
                                return
                            }
                            // After a final submit, the activity decides whether every question is
                            // answered and may show its apply dialog.
                            if (activity.isCompletedQA()) {
                                activity.checkShowHomeworkApplyDialog()
                            }
                            activity.hideLoadingDialog()
                        }
                        // Reached on every success not cut short above, drafts included, so the
                        // caller gets RESULT_OK once anything was saved.
                        activity.setResult(Activity.RESULT_OK, Intent())
                    }
                    QSSubapiCommitState.FAILED -> {
                        // A failed autosave draft shows nothing. A failed draft from the leave
                        // dialog still closes the page, and a failed final submit keeps the page
                        // open.
                        if (dialogSave == true) {
                            activity.finish()
                            ToastUtils.showShort("草稿保存失败")
                        } else if (draft != true) {
                            activity.hideLoadingDialog()
                            ToastUtils.showShort("题目提交失败")
                        }
                    }
                    QSSubapiCommitState.COMPLETED -> {
                        activity.hideLoadingDialog()
                    }
                }
        }
        // Each outcome runs its own step and then the completion step.
        viewModel.answer(commitQA)
            .observeForever {
                // The block maps the view model's callbacks onto the commitState states defined
                // above.
                onStart { commitState(QSSubapiCommitState.START) }
                onSuccess { commitState(QSSubapiCommitState.SUCCESSED); commitState(QSSubapiCommitState.COMPLETED) }
                onFail { commitState(QSSubapiCommitState.FAILED); commitState(QSSubapiCommitState.COMPLETED) }
            }
    }

    /**
     * Shows the homework points dialog for the chapter. Its completion callback finishes the given
     * activity.
     */
    @SuppressLint("LongLogTag")
    internal fun checkShowIntegralDialog(activity: JDBaseActivity, chapterId: String) {
        JDIntegralCommonReceiveDialogHelper.showHomeworkCommit(context as JDBaseActivity, chapterId) {
            activity.finish()
        }
    }

    /**
     * Called when the user tries to leave. An empty text finishes at once. Otherwise a
     * non-cancelable dialog offers to save a draft or to leave without saving.
     */
    fun showSaveDialog() {
        val activity = context as JDCourseDoHomeworkActivity
        // Only the text is checked, so a form with only images or a PDF leaves without asking.
        if (binding.editView.text != null && binding.editView.text!!.isEmpty()) {
            activity.finish()
            return
        }
        JDCenterDialogBuilder(context)
            .setCancelAble(false)
            .setShowClose(true)
            .setTitle("离开提醒")
            .setText("离开后作业可能丢失，是否保存作业内容？")
            .setConfirmBtn("保存") {
                // Saving passes draft true and dialogSave true, which makes requestCommit finish
                // the activity after the request, on success or on failure.
                it.dismiss()
                commitQA(true, true)
            }
            .setCancelBtn("直接离开") {
                it.dismiss()
                activity.finish()
            }
            .build()
            .show()
    }

    /**
     * Disposes and forgets the autosave subscription. Calling it again does nothing.
     */
    internal fun stopTimer() {
        if (disposable != null) {
            disposable!!.dispose()
            disposable = null
        }
    }

    /**
     * Sorts in place and returns the same list. Each key's order number is the text after
     * "_homework" up to the next underscore.
     */
    private fun sortList(list: MutableList<String>): MutableList<String> {
        list.sortWith(Comparator { first: String, second: String ->
            val firstIndex = first.substring(first.indexOf("_homework") + 9)
            val secondIndex = second.substring(second.indexOf("_homework") + 9)
            firstIndex.substring(0, firstIndex.indexOf("_")).toInt() - secondIndex.substring(0, secondIndex.indexOf("_")).toInt()
        })
        return list
    }

    /**
     * Uploads the local PDF. The first callback passes the returned key on to the listener. The
     * second runs on a failure, hides the loading dialog on the UI thread and shows a toast.
     */
    private fun transformPdfUrl(listener: (String) -> Unit) {
        helper.uploadPdf(pdfPath, null,
            {
                // If no key comes back, the listener gets "", and requestCommit then sends no PDF
                // entry.
                listener.invoke(it ?: "")
            },
            {
                (context as JDCourseDoHomeworkActivity).runOnUiThread {
                    (context as JDCourseDoHomeworkActivity).hideLoadingDialog()
                    ToastUtils.showShort("题目提交失败")
                }
            })
    }

    /**
     * Uploads every image in qsImageList, passing each one's index, and calls the listener once
     * with all keys when the number of successes reaches the list size. Keys arrive in completion
     * order and lose their extension; for example, "p_homework1_a.jpg" becomes "p_homework1_a".
     */
    private fun transformImgUrl(listener: (MutableList<String>) -> Unit) {
        val count = Ref.IntRef()//计数器：计数是否上传完所有图片
        val urlList = mutableListOf<String>()
        urlList.clear()
        // The loop reads qsImageList while the callbacks run, so the list must not be rebuilt
        // until every upload has reported back.
        qsImageList.forEachIndexed { index, info ->
            helper.uploadPic(info.image ?: "", index, null,
                { key ->
                    count.element++
                    urlList.add(key?.substringBeforeLast(".") ?: "")
                    // Counting successes only: with three images, the listener fires when the
                    // third key arrives.
                    if (count.element == qsImageList.size) {
                        listener.invoke(urlList)
                    }
                },
                {
                    (context as JDCourseDoHomeworkActivity).runOnUiThread {
                        (context as JDCourseDoHomeworkActivity).hideLoadingDialog()
                        ToastUtils.showShort("题目提交失败")
                    }
                    // Clearing the keys means any later successes collect only a partial list.
                    urlList.clear()
                    // After a failure the listener is not called, so nothing is submitted.
                })
        }
    }

    /**
     * Returns the text after the last slash, for example "a/b/c.pdf" gives "c.pdf". A string with
     * no slash gives an empty string.
     */
    private fun checkFileName(url: String): String {
        val index = url.lastIndexOf("/")
        return if (index == -1) "" else url.substring(index + 1)
    }

    /**
     * Simulates a tap on a view by dispatching a DOWN and an UP event to it, both at 50px beyond
     * the view's x and y. The events are recycled after dispatch because MotionEvent.obtain draws
     * them from a pool.
     */
    private fun setPerformClick(text: View) {
        val downTime = SystemClock.uptimeMillis()
        val eventTime = SystemClock.uptimeMillis() + 100
        val x = text.x + 50
        val y = text.y + 50
        var motionEvent: MotionEvent = MotionEvent.obtain(downTime, eventTime, MotionEvent.ACTION_DOWN, x, y, 0)
        var motionEvent1: MotionEvent = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis() + 100, MotionEvent.ACTION_UP, text.x + 50, text.y + 50, 0)
        text.dispatchTouchEvent(motionEvent)
        text.dispatchTouchEvent(motionEvent1)
        motionEvent.recycle()
        motionEvent1.recycle()
    }

    /**
     * Drag-only reordering for the grid. Cells of view type 1 are never moved or animated, and
     * every move also rebuilds qsImageList so that browsing and upload follow the new order.
     */
    private val mItemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
        /**
         * 设置滑动类型标记
         *
         * @param recyclerView
         * @param viewHolder
         * @return 用于指定是否响应滑动事件 我们这里忽略滑动
         */
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: ViewHolder): Int {
            // All four directions are allowed because the grid is two-dimensional. Passing 0 swipe
            // flags turns swipe-to-dismiss off.
            val itemViewType = viewHolder.itemViewType
            val dragFlags =
                ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            return makeMovementFlags(dragFlags, 0)
        }

        /**
         * 拖拽切换Item的回调
         *
         * @param recyclerView
         * @param source
         * @param target
         * @return 如果Item切换了位置 返回true  反之则返回false
         */
        override fun onMove(recyclerView: RecyclerView, source: ViewHolder, target: ViewHolder): Boolean {
            try {
                val fromPosition = source.absoluteAdapterPosition
                val toPosition = target.absoluteAdapterPosition
                // Dropping onto a type-1 cell changes nothing, yet true is still returned to the
                // helper.
                if (target.itemViewType != 1){
                    // Adjacent swaps rotate the range. For example, moving from 0 to 2 swaps (0,1)
                    // then (1,2), so the dragged item lands at 2 and the two items it passed each
                    // shift down one place.
                    if (fromPosition < toPosition) {
                        //分别把中间所有的item的位置重新交换
                        for (i in fromPosition until toPosition) {
                            Collections.swap(adapter.data, i, i + 1)
                        }
                    } else {
                        for (i in fromPosition downTo toPosition + 1) {
                            Collections.swap(adapter.data, i, i - 1)
                        }
                    }
                    // notifyItemMoved animates the single move and does not rebind the whole grid
                    // during the drag.
                    adapter.notifyItemMoved(fromPosition, toPosition)
                    // qsImageList is rebuilt after every step so that browser positions and upload
                    // indices match the visible order.
                    qsImageList.clear()
                    adapter.data.forEachIndexed { index, item ->
                        qsImageList.add(QSImage(item.compressPath ?: "", null, index))
                    }
                }
            }catch (e: Exception){
                e.printStackTrace()
            }
            // Returning true even after an exception tells the helper the move happened.
            return true
        }

        /**
         * 滑动删除Item的回调
         *
         * @param viewHolder
         * @param i
         */
        override fun onSwiped(viewHolder: ViewHolder, i: Int) {}

        // Lifts the dragged cell to 1.1x over 50ms, once per drag, gated by needScaleBig. Type-1
        // cells skip the default drawing, so they never follow the finger.
        override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
            if (viewHolder.itemViewType != 1) {
                if (needScaleBig) {
                    needScaleBig = false
                    val animatorSet = AnimatorSet()
                    animatorSet.playTogether(
                        ObjectAnimator.ofFloat(viewHolder.itemView, "scaleX", 1f, 1.1f),
                        ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY", 1f, 1.1f)
                    )
                    animatorSet.duration = 50
                    animatorSet.interpolator = LinearInterpolator()
                    animatorSet.start()
                    animatorSet.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}
                        override fun onAnimationEnd(animation: Animator) {
                            needScaleSmall = true
                        }

                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                }
                // The default drawing applies the drag translation to the lifted cell.
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            }
        }

        // A null holder, which the helper passes when the drag ends, is treated as type 1, so the
        // default handling is skipped in that case.
        override fun onSelectedChanged(viewHolder: ViewHolder?, actionState: Int) {
            val itemViewType = viewHolder?.itemViewType ?: 1
            if (itemViewType != 1) {
                if (ItemTouchHelper.ACTION_STATE_DRAG == actionState) {
                    mDragListener.dragState(true)
                }
                super.onSelectedChanged(viewHolder, actionState)
            }
        }

        override fun getAnimationDuration(recyclerView: RecyclerView, animationType: Int, animateDx: Float, animateDy: Float): Long {
            return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy)
        }

        // Undoes the drag look: full alpha and, when the lift finished, a 50ms shrink back to 1x.
        // It then rebinds the cell and reports the drag as ended.
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            if (viewHolder.itemViewType != 1) {
                viewHolder.itemView.alpha = 1f
                // needScaleSmall becomes true only when the lift animation ends, so the shrink
                // runs only after a completed lift.
                if (needScaleSmall) {
                    needScaleSmall = false
                    val animatorSet = AnimatorSet()
                    animatorSet.playTogether(
                        ObjectAnimator.ofFloat(viewHolder.itemView, "scaleX", 1.1f, 1f),
                        ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY", 1.1f, 1f)
                    )
                    animatorSet.interpolator = LinearInterpolator()
                    animatorSet.duration = 50
                    animatorSet.start()
                    animatorSet.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}
                        override fun onAnimationEnd(animation: Animator) {
                            needScaleBig = true
                        }

                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                }
                super.clearView(recyclerView, viewHolder)
                // Rebinds the dropped cell so the adapter redraws it at its new position.
                adapter.notifyItemChanged(viewHolder.absoluteAdapterPosition)
                resetState()
            }
        }

        // The helper also starts drags from a long press by itself, in addition to the startDrag
        // call in the adapter's long-click listener.
        override fun isLongPressDragEnabled(): Boolean {
            return true
        }
    })

    /**
     * Receives dragState(true) when a drag starts and dragState(false) from clearView. The
     * instance here handles both with empty bodies.
     */
    private val mDragListener: DragListener =
        object : DragListener {
            override fun dragState(isStart: Boolean) {
            }
        }

    /**
     * Called from clearView to report that the drag has ended.
     */
    private fun resetState() {
        mDragListener.dragState(false)
    }

    /**
     * Callback for the start and end of a drag on the picture grid.
     */
    interface DragListener {
        //拖拽状态监听
        fun dragState(isStart: Boolean)
    }
}
