/*
 * Pages through a list of images, each shown by a preview child fragment, with the list and start
 * index taken from the fragment arguments. The host activity's action picks one of two modes. In
 * SELECT mode there is a header with back and complete buttons and a toggle that adds the current
 * image to, or removes it from, the activity's shared selection list, capped at ActionSelect.max.
 * Otherwise there is a row of page dots, the view starts full screen, and a tap hands back to the
 * activity through onResult. The selectedIndex and fullScreen setters carry the UI side effects,
 * so each assignment, even of the same value, updates the header, toggle or dots and the bars.
 */
package com.open.qskit.image.browser

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.open.qskit.R
import com.open.qskit.extension.cancelFullScreen
import com.open.qskit.extension.setFullScreen
import com.open.qskit.image.QSImageActivity
import com.open.qskit.image.QSImageManager
import com.open.qskit.image.model.QSImage
import com.open.qskit.ui.QSBaseFragment
import com.qmuiteam.qmui.util.QMUIViewHelper
import com.qmuiteam.qmui.widget.QMUITopBarLayout

class QSImageBrowserFragment : QSBaseFragment() {
    companion object {
        /**
         * Argument keys written by newInstance; the select-max value is stored under the last one.
         */
        private const val KEY_IMAGES = "key_image_browser_images"
        private const val KEY_INDEX = "key_image_browser_index"
        private const val KEY_SELECT_MAX = "key_image_browser_select_max"

        /**
         * @param images 需要展示的图片数据
         * @param index 当前选中第几个图
         * @param selectMax 当前最多允许选中几个图
         */
        fun newInstance(
            images: List<QSImage>,
            index: Int = 0,
            selectMax: Int = 1 // 该字段不是必传，如果是多选这建议传
        ): QSImageBrowserFragment {
            // The list is copied into an ArrayList because putParcelableArrayList takes only that
            // type.
            return QSImageBrowserFragment().apply {
                this.arguments = Bundle().apply {
                    putParcelableArrayList(KEY_IMAGES, ArrayList(images))
                    putInt(KEY_INDEX, index)
                    putInt(KEY_SELECT_MAX, selectMax)
                }
            }
        }
    }

    /**
     * Filled once in onViewCreated, before the adapter is attached, because the adapter's count
     * and pages read it.
     */
    private val sourceImages by lazy {
        ArrayList<QSImage>()
    }

    /**
     * Created only in SELECT mode; in the other mode it stays null and the safe calls on it do
     * nothing.
     */
    private var completeButton: Button? = null

    /**
     * Side effects run before the field is stored, so assigning the current value again still
     * replays the fade animations.
     */
    private var fullScreen = false
        set(value) {
            if (value) {
                setFullScreen()
            } else {
                cancelFullScreen()
            }
            field = value
        }

    /**
     * In SELECT mode the title gets value + 1 and the list size, so index 0 of 5 images shows 1
     * and 5.
     */
    private var selectedIndex = 0
        private set(value) {
            if (imageActivity().action == QSImageManager.Action.SELECT) {
                requireView().findViewById<QMUITopBarLayout>(R.id.qs_image_browser_header)
                    ?.setTitle(
                        StringUtils.getString(
                            R.string.qs_image_browser_title,
                            value + 1,
                            sourceImages.size
                        )
                    )
                requireView().findViewById<AppCompatTextView>(R.id.qs_image_browser_select)
                    ?.isSelected = imageActivity().images.contains(sourceImages[value])
            } else {
                requireView().findViewById<LinearLayout>(R.id.qs_image_browser_dot_layout)?.also { dotLayout ->
                    if (dotLayout.childCount > selectedIndex && dotLayout.childCount > value) {
                        dotLayout[selectedIndex].isSelected = false
                        dotLayout[value].isSelected = true
                    }
                }
            }
            // Stored last so the previous index stays readable above.
            field = value
        }

    override fun onCreateViewId(): Int? {
        return R.layout.qs_fragment_image_browser
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        arguments?.also { args ->
            args.getParcelableArrayList<QSImage>(KEY_IMAGES)?.also { sourceImages.addAll(it) }
            // getInt gives 0 when the key is absent; in SELECT mode the setter indexes
            // sourceImages with this value.
            selectedIndex = args.getInt(KEY_INDEX)
        }

        // 根据当前的启动页面设置对应的功能
        if (imageActivity().action == QSImageManager.Action.SELECT) {
            requireView().findViewById<QMUITopBarLayout>(R.id.qs_image_browser_header)
                .addLeftBackImageButton()
                .setOnClickListener {
                    imageActivity().onBackPressed()
                }

            completeButton = requireView().findViewById<QMUITopBarLayout>(R.id.qs_image_browser_header)
                .addRightTextButton(R.string.qs_complete, -1)?.apply {
                    setTextColor(
                        ContextCompat.getColorStateList(
                            context,
                            R.color.qs_image_text
                        )
                    )
                    setOnClickListener {
                        imageActivity().onResult()
                    }
                }

            changeCompleteButton()

            requireView().findViewById<AppCompatTextView>(R.id.qs_image_browser_select)
                .setOnClickListener {
                    // The image under the pager's current page is the one toggled.
                    val image = sourceImages[requireView().findViewById<QSViewPagerFixed>(R.id.qs_image_browser_pager).currentItem]
                    if (imageActivity().images.contains(image)) {
                        imageActivity().images.remove(image)
                    } else {
                        // In SELECT mode the activity data is expected to be an ActionSelect; the
                        // cast throws otherwise.
                        val max = (imageActivity().data as QSImageManager.ActionSelect).max
                        // With max 9 and 9 already chosen, a new add only shows a toast, while
                        // removal is never limited.
                        if (imageActivity().images.size >= max) {
                            ToastUtils.showShort(
                                StringUtils.getString(
                                    R.string.qs_image_select_limit,
                                    max
                                )
                            )
                        } else {
                            imageActivity().images.add(image)
                        }
                    }
                    // Reflects the real membership, so a refused add leaves the toggle unselected.
                    it.isSelected = imageActivity().images.contains(image)
                    changeCompleteButton()
                }
            // Page dots are not used in SELECT mode.
            requireView().findViewById<LinearLayout>(R.id.qs_image_browser_dot_layout).isGone = true

            // SELECT mode starts with the header and footer faded in.
            fullScreen = false
        } else {

            // A single image gets no dots, which also keeps the dot update in the selectedIndex
            // setter from running.
            if (sourceImages.size > 1) {
                requireView().findViewById<LinearLayout>(R.id.qs_image_browser_dot_layout).also { dotLayout ->
                    dotLayout.isVisible = true

                    // Each dot is a 6 dp square with 4 dp of margin on both sides, converted to
                    // pixels.
                    val margins = ConvertUtils.dp2px(4f)
                    val size = ConvertUtils.dp2px(6f)

                    repeat(sourceImages.size) {
                        val view = View(context).apply {
                            setBackgroundResource(R.drawable.qs_image_dot)
                            layoutParams = LinearLayout.LayoutParams(size, size).apply {
                                marginStart = margins
                                marginEnd = margins
                            }
                        }
                        requireView().findViewById<LinearLayout>(R.id.qs_image_browser_dot_layout)
                            .addView(view)
                    }
                }
            }
            // Preview mode starts full screen, with the header and footer faded out.
            fullScreen = true
        }


        requireView().findViewById<QSViewPagerFixed>(R.id.qs_image_browser_pager).apply {
            // Attached only after sourceImages is filled, since getCount reads it.
            adapter = QSImageBrowserAdapter()
            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    selectedIndex = position
                }
            })
        }
        requireView().findViewById<QSViewPagerFixed>(R.id.qs_image_browser_pager).currentItem = selectedIndex
        // Run the setter again now that the dots exist, since the pager fires no event for its current page.
        selectedIndex = selectedIndex
    }

    /**
     * Each call flips full screen; outside SELECT mode it also calls the activity's onResult.
     */
    fun onItemClick() {
        fullScreen = !fullScreen
        if (imageActivity().action != QSImageManager.Action.SELECT) {
            imageActivity().onResult()
        }
    }

    /**
     * The cast throws if the fragment is not hosted by a QSImageActivity.
     */
    private fun imageActivity() = activity as QSImageActivity

    @SuppressLint("StringFormatMatches")
    private fun changeCompleteButton() {
        val selected = imageActivity().images.size
        // For example, 2 selected with max 9 formats 2 and 9 into the label and enables the button
        // because 2 > 0.
        val max = (imageActivity().data as QSImageManager.ActionSelect).max
        completeButton?.isEnabled = selected > 0
        completeButton?.text = StringUtils.getString(R.string.qs_image_select_complete, selected, max)
    }

    // 设置全屏
    private fun setFullScreen() {
        // When the fragment has no activity, neither the full-screen flag nor the fades are
        // applied.
        activity?.let {
            it.setFullScreen()
            // Header and footer fade out over 300 ms.
            QMUIViewHelper.fadeOut(
                requireView().findViewById<QMUITopBarLayout>(R.id.qs_image_browser_header),
                300, null, true
            )
            QMUIViewHelper.fadeOut(
                requireView().findViewById<ConstraintLayout>(R.id.qs_image_browser_footer),
                300, null, true
            )
        }
    }

    // 设置非全屏
    private fun cancelFullScreen() {
        // The same activity guard applies as in setFullScreen.
        activity?.let {
            it.cancelFullScreen()
            // Header and footer fade back in over 300 ms.
            QMUIViewHelper.fadeIn(
                requireView().findViewById<QMUITopBarLayout>(R.id.qs_image_browser_header),
                300, null, true
            )
            QMUIViewHelper.fadeIn(
                requireView().findViewById<ConstraintLayout>(R.id.qs_image_browser_footer),
                300, null, true
            )
        }
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page's fragment is resumed, and
     * pages that leave the cache have their state saved instead of being kept.
     */
    inner class QSImageBrowserAdapter :
        FragmentStatePagerAdapter(childFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount() = sourceImages.size

        /**
         * The second argument tells each preview whether the browser is in SELECT mode.
         */
        override fun getItem(position: Int): Fragment =
            QSImagePreviewFragment.newInstance(sourceImages[position], imageActivity().action == QSImageManager.Action.SELECT)
    }
}
