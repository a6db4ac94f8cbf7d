package com.open.qskit.image.browser

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.StringUtils
import com.open.qskit.QSAppUtil
import com.open.qskit.R
import com.open.qskit.databinding.QsImageActivityBrowserBinding
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.showToast
import com.open.qskit.image.QSImageManager.Source
import com.open.qskit.image.list.QSImageListActivity
import com.open.qskit.image.model.QSImage
import com.open.qskit.skin.QSBaseSkinConfig
import com.open.qskit.skin.QSCommonSkinConfig
import com.open.qskit.ui.QSBaseActivity
import com.qmuiteam.qmui.util.QMUIViewHelper

class QSImageBrowserActivity : QSBaseActivity() {

    private val binding: QsImageActivityBrowserBinding by lazyCreateBinding()

    private var edit = false
    /**
     * The setter calls changeFullScreen before storing the value, so every assignment runs the
     * fade animation, even one that repeats the current value; the first assignment in
     * onViewCreated sets the starting visibility of the header and footer.
     */
    private var fullScreen = false
        set(value) {
            changeFullScreen(value)
            field = value
        }
    /**
     * The setter reads edit, allImages and selectImages, so those must be set before any
     * assignment. In edit mode the title counts against allImages and the select toggle shows
     * whether that image is chosen; otherwise the index text counts against selectImages. For
     * example, value 2 with 10 images passes 3 and 10 to the format string.
     */
    private var selectedIndex = 0
        set(value) {
            if (edit) {
                binding.qsImageBrowserHeader.setTitle(
                    StringUtils.getString(R.string.qs_image_browser_title, value + 1, allImages.size))
                binding.qsImageBrowserSelect.isSelected =
                    allImages.getOrNull(value)?.let { selectImages.contains(it) } == true
            } else {
                binding.qsImageIndexTextView.text =
                    StringUtils.getString(R.string.qs_image_browser_title, value + 1, selectImages.size)
            }
            field = value
        }

    /**
     * Filled from the list screen's shared reference, so in edit mode page positions index this
     * list and not selectImages.
     */
    private lateinit var allImages: List<QSImage>
    private lateinit var selectImages: ArrayList<QSImage>
    private lateinit var source: Source
    /**
     * Defaults to 1 when the launching intent carries no limit.
     */
    private var max = 1
    /**
     * Stays null in browse mode or when the header returns no button, and changeCompleteButton
     * then does nothing.
     */
    private var completeButton: Button? = null

    override fun getSkinConfigCls(): Class<out QSBaseSkinConfig> = QSCommonSkinConfig::class.java

    override fun hasTopBar() = false

    companion object {
        private const val KEY_EDIT = "extra_edit"
        private const val KEY_SELECT_IMAGES = "extra_select_images"
        private const val KEY_INDEX = "extra_index"
        private const val KEY_MAX = "extra_max"
        private const val KEY_SOURCE = "extra_source"

        private const val EXTRA_RESULT_COMPLETE = "extra_result_complete"
        private const val EXTRA_RESULT_IMAGES = "extra_result_images"

        /**
         * Held in the companion, so it is shared by every instance and outlives any one screen; it
         * receives each newly selected page position.
         */
        private var listener: ((Int) -> Unit)? = null

        fun setListener(listener: ((Int) -> Unit)?) {
            this.listener = listener
        }

        /**
         * Opens browse mode over the given images only, with no result returned.
         */
        internal fun startBrowser(context: Context, selectImages: List<QSImage>, index: Int = 0) {
            val intent = Intent(context, QSImageBrowserActivity::class.java)
            intent.putExtra(KEY_EDIT, false)
            intent.putParcelableArrayListExtra(KEY_SELECT_IMAGES, ArrayList(selectImages))
            intent.putExtra(KEY_INDEX, index)
            context.startActivity(intent)
        }

        /**
         * Opens edit mode for a result. The callback gets whether the user pressed complete and
         * the selection as it stood when the screen closed.
         */
        internal fun startEdit(
            activity: QSBaseActivity,
            selectImages: List<QSImage>,
            index: Int = 0,
            source: Source,
            selectMax: Int = 1,
            listener: (Boolean, ArrayList<QSImage>) -> Unit
        ) {
            val intent = Intent(activity, QSImageBrowserActivity::class.java)
            intent.putExtra(KEY_EDIT, true)
            intent.putParcelableArrayListExtra(KEY_SELECT_IMAGES, ArrayList(selectImages))
            intent.putExtra(KEY_INDEX, index)
            intent.putExtra(KEY_SOURCE, source)
            intent.putExtra(KEY_MAX, selectMax)
            activity.activityResultHelper.startActivityForResult(
                activity,
                intent
            ) { resultCode: Int, data: Intent? ->
                if (resultCode == Activity.RESULT_OK) {
                    // If the result carries no image list, the lambda returns early and the
                    // listener is not called.
                    listener(
                        data?.getBooleanExtra(EXTRA_RESULT_COMPLETE, false) ?: false,
                        data?.getParcelableArrayListExtra(EXTRA_RESULT_IMAGES) ?: return@startActivityForResult
                    )
                }
            }
        }
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        edit = intent.getBooleanExtra(KEY_EDIT, false)
        selectImages = intent.getParcelableArrayListExtra(KEY_SELECT_IMAGES) ?: arrayListOf()
        allImages = QSImageListActivity.allImageListRef?.get() ?: listOf()
        // Assigned only after edit and both lists, because the setter reads all three.
        selectedIndex = intent.getIntExtra(KEY_INDEX, 0)
        source = intent.getSerializableExtra(KEY_SOURCE) as Source? ?: Source.ALL
        max = intent.getIntExtra(KEY_MAX, max)

        if (edit) {
            binding.qsImageBrowserHeader.addLeftBackImageButton().setOnClickListener {
                onBackPressed()
            }
            // Pressing complete ends the screen with complete set to true.
            binding.qsImageBrowserHeader.addRightTextButton(R.string.qs_complete, -1)?.let {
                it.setTextColor(ContextCompat.getColorStateList(it.context, R.color.qs_image_text))
                it.setOnClickListener {
                    onResult(true)
                }
                completeButton = it
            }

            changeCompleteButton()

            binding.qsImageBrowserSelect.setOnClickListener {
                // The edit adapter pages allImages, so the pager's current position indexes that
                // same list.
                val item = allImages[binding.qsImageBrowserPager.currentItem]
                if (selectImages.contains(item)) {
                    selectImages.remove(item)
                } else {
                    // Adding is refused once the limit is reached. With max 9 and 9 chosen, a
                    // tenth tap shows a toast worded for the source type and leaves the list
                    // unchanged.
                    if (selectImages.size >= max) {
                        it.showToast(
                            when (source) {
                                Source.IMAGE -> R.string.qs_image_select_limit_image
                                Source.VIDEO -> R.string.qs_image_select_limit_video
                                Source.ALL -> R.string.qs_image_select_limit_image_and_video
                            }, max
                        )
                    } else {
                        selectImages.add(item)
                    }
                }
                // Recomputed from the list, so the toggle matches the outcome even when an add was
                // refused.
                it.isSelected = selectImages.contains(item)
                changeCompleteButton()
            }

            // Edit mode starts with the header and footer visible, while browse mode starts full
            // screen.
            fullScreen = false
        } else {
            // The page index label appears only when there is more than one image, pushed down by
            // the status bar height.
            if (selectImages.size > 1) {
                binding.qsImageIndexTextLayout.visibility = View.VISIBLE
                binding.qsImageIndexTextLayout.setPadding(0, QSAppUtil.statusBarHeight, 0, 0)
            }

            fullScreen = true
        }

        // Edit mode pages every image so any of them can be toggled; browse mode pages only the
        // images passed in.
        binding.qsImageBrowserPager.adapter = if (edit) {
            QSImageBrowserPagerAdapter(supportFragmentManager, allImages, true)
        } else {
            QSImageBrowserPagerAdapter(supportFragmentManager, selectImages, false)
        }
        binding.qsImageBrowserPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                selectedIndex = position
                // The shared listener is called after the title has been updated for the new page.
                listener?.invoke(selectedIndex)
            }
        })
        // Set after the adapter and listener are attached, so the pager opens at the requested
        // image.
        binding.qsImageBrowserPager.currentItem = selectedIndex
    }

    /**
     * In edit mode, back still ends with RESULT_OK but with complete set to false, so the caller
     * receives the current selection.
     */
    override fun doOnBackPressed() {
        if (edit) {
            onResult(false)
        } else {
            super.doOnBackPressed()
        }
    }

    /**
     * Always reports RESULT_OK, and the complete flag tells a finished selection apart from a back
     * exit.
     */
    private fun onResult(complete: Boolean) {
        val intent = Intent()
        intent.putExtra(EXTRA_RESULT_COMPLETE, complete)
        intent.putParcelableArrayListExtra(EXTRA_RESULT_IMAGES, selectImages)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * In edit mode a tap on the image toggles full screen. In browse mode it closes the screen.
     */
    fun onImageItemClick() {
        if (edit) {
            fullScreen = !fullScreen
        } else {
            finish()
        }
    }

    /**
     * The button is disabled while nothing is chosen, and its label gets the count and the limit,
     * for example 2 and 9.
     */
    private fun changeCompleteButton() {
        val count = selectImages.size
        completeButton?.also {
            it.isEnabled = count > 0
            it.text = StringUtils.getString(R.string.qs_image_select_complete, count, max)
        }
    }

    /**
     * The header and footer fade over 300 ms in step with the change to the system bar flags.
     */
    private fun changeFullScreen(fullScreen: Boolean) {
        if (fullScreen) {
            setFullScreen()
            QMUIViewHelper.fadeOut(binding.qsImageBrowserHeader, 300, null, true)
            QMUIViewHelper.fadeOut(binding.qsImageBrowserFooter, 300, null, true)
        } else {
            cancelFullScreen()
            QMUIViewHelper.fadeIn(binding.qsImageBrowserHeader, 300, null, true)
            QMUIViewHelper.fadeIn(binding.qsImageBrowserFooter, 300, null, true)
        }
    }

    private fun setFullScreen() {
        window?.decorView?.apply {
            // ORs the two flags into the current ones, keeping any other system UI flags already
            // set.
            systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }

    private fun cancelFullScreen() {
        window?.decorView?.apply {
            // Clears only those two bits by ANDing with their inverses, leaving other flags as
            // they were.
            systemUiVisibility =
                systemUiVisibility and View.SYSTEM_UI_FLAG_FULLSCREEN.inv() and View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY.inv()
        }
    }
}
