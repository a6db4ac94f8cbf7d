/*
 * A modal viewer that pages through remote images given as URL strings or JDNetImageEntity
 * objects. The companion start methods pack the list and starting index into a JDNetImageViewData
 * parcelable, together with an optional source page name, and open the activity. onViewCreated
 * reads these back and sets up the ViewPager, its position hint and the close actions.
 * PictureViewAdapter reports a huge page count for lists of more than one image and maps each page
 * to a list index with modulo, so swiping wraps around. Tapping the close button or any image
 * dismisses the screen.
 */
package com.valneno.module.common.image

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.valneno.module.common.databinding.JdCommonActivityNetImageViewBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.QSAnimType
import com.open.qskit.extension.dismiss
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.ui.QSBaseActivity
import com.open.qskit.utils.GlideUtils
import com.qmuiteam.qmui.arch.SwipeBackLayout
import com.qmuiteam.qmui.widget.QMUIPagerAdapter

class JDNetImageViewActivity : QSBaseActivity() {

    companion object {
        private const val KEY_DATA = "data"
        private const val KEY_SOURCE_PAGE_NAME = "source_page_name"

        /**
         * Wraps a single URL in a one-item list; a null context or an empty URL does nothing.
         */
        fun startForUrl(context: Context?, url: String?) {
            if (context == null || url.isNullOrEmpty()) {
                return
            }
            startForUrl(context, listOf(url), 0)
        }

        /**
         * sourcePageName, when given, is sent in a JDNetImageViewEvent each time the user slides to
         * another image.
         */
        fun startForUrl(context: Context?, imageUrls: List<String>?, defaultPosition: Int = 0, sourcePageName: String? = null) {
            // A null context or a null or empty list returns silently without opening anything.
            if (context == null || imageUrls.isNullOrEmpty()) {
                return
            }
            val data = JDNetImageViewData(defaultPosition, imageUrls)
            val intent = Intent(context, JDNetImageViewActivity::class.java)
            intent.putExtra(KEY_DATA, data)
            intent.putExtra(KEY_SOURCE_PAGE_NAME, sourcePageName)
            // Opened with the Modal animation type, which pairs with the dismiss calls used to
            // close the viewer.
            context.show(intent, QSAnimType.Modal)
        }

        fun startForEntity(context: Context?, entity: JDNetImageEntity?) {
            if (context == null || entity == null) {
                return
            }
            startForEntity(context, listOf(entity), 0)
        }

        fun startForEntity(context: Context?, imageEntity: List<JDNetImageEntity>?, defaultPosition: Int = 0, sourcePageName: String? = null) {
            if (context == null || imageEntity.isNullOrEmpty()) {
                return
            }
            // The entity list is copied with toMutableList into the parcelable data.
            val data = JDNetImageViewData(defaultPosition, imageEntity = imageEntity.toMutableList())
            val intent = Intent(context, JDNetImageViewActivity::class.java)
            intent.putExtra(KEY_DATA, data)
            intent.putExtra(KEY_SOURCE_PAGE_NAME, sourcePageName)
            context.show(intent, QSAnimType.Modal)
        }

    }

    override fun getDragDirection(
        swipeBackLayout: SwipeBackLayout,
        viewMoveAction: SwipeBackLayout.ViewMoveAction,
        downX: Float,
        downY: Float,
        dx: Float,
        dy: Float,
        slopTouch: Float
    ): Int {
        // 仅允许向下拖动关闭
        return if (dy > 0 && dy > dx && dy >= slopTouch) {
            3
        } else 0
    }

    override fun hasTopBar(): Boolean {
        return false
    }

    private val binding by lazyCreateBinding(JdCommonActivityNetImageViewBinding::class.java)

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        // Any exception during setup finishes the activity instead of showing a partly built
        // viewer.
        try {
            binding.ivClose.onClick {
                dismiss()
            }
            // Missing data, for example when the activity is started without the start helpers,
            // closes the screen at once.
            val data = intent.getParcelableExtra<JDNetImageViewData>(KEY_DATA)
            if (data == null) {
                finish()
                return
            }
            val imageUrl = data.imageUrl
            val imageEntity = data.imageEntity
            if (imageUrl.isNullOrEmpty() && imageEntity.isNullOrEmpty()) {
                finish()
                return
            }
            // URLs take priority: their count is used whenever that list is non-empty, and
            // otherwise the entity count is used.
            val total = if (imageUrl.isNullOrEmpty()) imageEntity?.size ?: 0 else imageUrl.size
            binding.vpNetImages.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    // The page count can be Int.MAX_VALUE, so the position is folded with modulo;
                    // for example, position 7 with 3 images shows "2/3".
                    binding.tvNetImageNumHint.text = "${position % total + 1}/${total}"
                    // The event is posted on each page change only when a source page name was
                    // supplied.
                    intent.getStringExtra(KEY_SOURCE_PAGE_NAME)?.let {
                        QSRxBus.post(JDNetImageViewEvent(it))
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
            binding.tvNetImageNumHint.text = "1/${total}"
            // The adapter receives the URL list when it is non-null, and otherwise the entity
            // list.
            val adapter = PictureViewAdapter(imageUrl ?: imageEntity)
            adapter.onItemClick = {
                dismiss()
            }
            binding.vpNetImages.adapter = adapter
            // Index 0 is the pager's default, so only other in-range indices are applied, posted
            // to run after the adapter has been attached.
            if (data.defaultShowIndex != 0 && data.defaultShowIndex < total) {
                binding.vpNetImages.post {
                    binding.vpNetImages.currentItem = data.defaultShowIndex
                }
            }
        } catch (e: Exception) {
            finish()
        }
    }

    class PictureViewAdapter(val images: List<Any>?) : QMUIPagerAdapter() {

        var onItemClick: (() -> Unit)? = null

        /**
         * With more than one image, the count is Int.MAX_VALUE so swiping never reaches an end;
         * one image gives a single page and an empty list gives none.
         */
        override fun getCount(): Int {
            return if (images.isNullOrEmpty()) {
                0
            } else if (images.size > 1) {
                Int.MAX_VALUE
            } else {
                images.size
            }
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        /**
         * Creates a new item view for each page; it is attached and filled in populate.
         */
        override fun hydrate(container: ViewGroup, position: Int): Any {
            return JDNetImageItemView(container.context)
        }

        override fun populate(container: ViewGroup, item: Any, position: Int) {
            if (item is JDNetImageItemView) {
                // The view is added only if it has no parent yet, so populating it again does not
                // add it twice.
                if (item.parent == null) {
                    container.addView(item, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                }
                // Strings and entity URLs both go through JDNetwork.getImageURL; any other element
                // type loads an empty string.
                val imageURL = when (val p = images?.get(position % images.size)) {
                    is String -> JDNetwork.getImageURL(p)
                    is JDNetImageEntity -> JDNetwork.getImageURL(p.url)
                    else -> ""
                }
                // The item view itself is passed to the progress listener.
                GlideUtils.loadImageWithProgressListen(item.ivImageView, imageURL, progressListener = PictureProgressListener(item))
                item.ivImageView.onClick {
                    onItemClick?.invoke()
                }
            }
        }

        /**
         * Removes the page's view from the pager when it leaves the kept range.
         */
        override fun destroy(container: ViewGroup, position: Int, obj: Any) {
            if (obj is View) {
                container.removeView(obj)
            }
        }

    }


}
