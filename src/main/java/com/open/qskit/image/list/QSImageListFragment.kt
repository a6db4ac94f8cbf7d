/*
 * Shows a grid of device images grouped into albums and lets the user pick up to selectMax of
 * them. QSImageDataSource is created last in onViewCreated with this fragment as listener, and its
 * albums arrive in onImagesLoaded, which shows the first one. The selection lives in
 * imageActivity().images, shared with the activity. The adapter reads it to draw the checked
 * state, select toggles it, and changePreviewText turns its size into button states. Tapping an
 * item opens QSImageBrowserFragment on the whole album, preview opens it on the selection only,
 * and complete calls onResult.
 */
package com.open.qskit.image.list

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.open.qskit.R
import com.open.qskit.image.QSImageActivity
import com.open.qskit.image.QSImageManager
import com.open.qskit.image.browser.QSImageBrowserFragment
import com.open.qskit.image.model.QSAlbum
import com.open.qskit.image.model.QSImage
import com.open.qskit.ui.QSBaseFragment
import com.open.qskit.ui.decoration.QSGridSpacingItemDecoration
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.widget.QMUIEmptyView
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups

class QSImageListFragment : QSBaseFragment(),
    QSImageDataSource.OnLoadedListener {

    companion object {

        private const val KEY_SOURCE = "key_image_list_source"
        private const val KEY_MAX = "key_image_list_max"

        fun newInstance(
            source: QSImageManager.Source = QSImageManager.Source.ALL,
            max: Int = 1
        ): QSImageListFragment {
            val fragment = QSImageListFragment()
            val arguments = Bundle()
            arguments.putSerializable(KEY_SOURCE, source)
            arguments.putInt(KEY_MAX, max)
            fragment.arguments = arguments
            return fragment
        }
    }

    private val listAdapter by lazy {
        Adapter()
    }

    private var completeButton: Button? = null
    private var selectSource = QSImageManager.Source.ALL
    /**
     * Values below 1 are clamped, so 0 or -3 becomes 1.
     */
    private var selectMax = 1
        set(value) {
            field = if (value < 1) 1 else value
        }

    private var emptyView: QMUIEmptyView? = null

    private var dataSource: QSImageDataSource? = null

    private val albums = mutableListOf<QSAlbum>()
    /**
     * Placeholder album shown until onImagesLoaded replaces it.
     */
    private var selectedAlbum = QSAlbum(StringUtils.getString(R.string.qs_image_all_images), "/")

    override fun onCreateSubViewId(): Int? = R.layout.qs_fragment_image_list

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        this.title = this.getString(R.string.qs_image_title_select)
        if (arguments != null) {
            this.selectSource =
                arguments?.getSerializable(KEY_SOURCE) as QSImageManager.Source
            // getInt falls back to 1 when the key is absent, and the setter clamps anything lower.
            this.selectMax = arguments?.getInt(KEY_MAX, 1) ?: 1
        }
        this.completeButton = topBar?.addRightTextButton(R.string.qs_complete, -1)
        this.completeButton?.setTextColor(
            ContextCompat.getColorStateList(
                context!!,
                R.color.qs_image_text
            )
        )
        this.completeButton?.setOnClickListener {
            this.imageActivity().onResult()
        }

        view!!.findViewById<AppCompatTextView>(R.id.qs_image_list_album_title).text =
            this.selectedAlbum.name
        view!!.findViewById<QMUIConstraintLayout>(R.id.qs_image_list_album)
            .setOnClickListener {
                this.showAlbumPopup()
            }
        view!!.findViewById<AppCompatTextView>(R.id.qs_image_list_preview)
            .setOnClickListener {
                this@QSImageListFragment.startFragment(
                    QSImageBrowserFragment.newInstance(
                        this@QSImageListFragment.imageActivity().images, selectMax = selectMax
                    )
                )
            }
        view!!.findViewById<RecyclerView>(R.id.qs_image_list_view)
            .addItemDecoration(QSGridSpacingItemDecoration())
        this.emptyView = QMUIEmptyView(this.context)
        this.listAdapter.bindToRecyclerView(view!!.findViewById(R.id.qs_image_list_view))
        // Passes the current album's full list and the tapped position, unlike preview, which
        // passes only the selection.
        this.listAdapter.setOnItemClickListener { _, _, position ->
            this@QSImageListFragment.startFragment(
                QSImageBrowserFragment.newInstance(
                    this@QSImageListFragment.listAdapter.data,
                    position, selectMax
                )
            )
        }
        // Child clicks come from the select icon registered in convert, and they toggle that item.
        this.listAdapter.setOnItemChildClickListener { _, _, position ->
            this@QSImageListFragment.listAdapter.select(position)
            this@QSImageListFragment.changePreviewText()
        }
        // The empty view stays in its loading state until onImagesLoaded hides it.
        this.listAdapter.emptyView = this.emptyView
        this.emptyView?.setLoadingShowing(true)
        this.emptyView?.setTitleText(this.getString(R.string.qs_loading))
        this.emptyView?.show()
        // Passes this fragment as listener, so its albums reach onImagesLoaded. It is destroyed in
        // onDestroyView.
        this.dataSource = QSImageDataSource(this.imageActivity(), this, this.selectSource)
    }

    override fun onResume() {
        super.onResume()
        // Redraws rows and counts from the shared selection when the fragment resumes. The adapter
        // is only notified once isLoaded reports true.
        if (this.isLoaded()) {
            this.listAdapter.notifyDataSetChanged()
        }
        this.changePreviewText()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.dataSource?.destroy()
    }

    private fun imageActivity() = activity as QSImageActivity

    /**
     * Example: 2 selected with selectMax 9 formats the complete text with 2 and 9 and enables both
     * buttons. With 0 selected, both buttons are disabled.
     */
    private fun changePreviewText() {
        val count = this.imageActivity().images.size
        this.completeButton?.isEnabled = count > 0
        this.completeButton?.text = StringUtils.getString(
            R.string.qs_image_select_complete,
            count,
            this.selectMax
        )
        view!!.findViewById<AppCompatTextView>(R.id.qs_image_list_preview).isEnabled = count > 0
    }

    private fun showAlbumPopup() {
        // Declared lateinit so the item listener can dismiss the popup it belongs to.
        lateinit var popup: QMUIPopup
        popup = QMUIPopups.listPopup(
            this.context,
            ConvertUtils.dp2px(300f),
            ConvertUtils.dp2px(400f),
            QSImageAlbumAdapter(this.albums, this.albums.indexOf(this.selectedAlbum)),
            AdapterView.OnItemClickListener { _, _, index, _ ->
                popup.dismiss()
                // Tapping the current album does nothing. Otherwise the shared selection is
                // cleared, the grid gets the new album's images, and the title and scroll position
                // are reset.
                if (this.albums.indexOf(this.selectedAlbum) != index) {
                    this.selectedAlbum = this.albums[index]
                    this.imageActivity().images.clear()
                    this.listAdapter.setNewData(this.selectedAlbum.images)
                    view!!.findViewById<AppCompatTextView>(R.id.qs_image_list_album_title).text =
                        this.selectedAlbum.name
                    view!!.findViewById<RecyclerView>(R.id.qs_image_list_view).scrollToPosition(0)
                }
            }
        )
            .radius(4)
            .show(view!!.findViewById<QMUIConstraintLayout>(R.id.qs_image_list_album))
    }

    /**
     * A null list is treated as empty. The fallback is a fresh placeholder that is not in albums,
     * so the popup then receives -1 as its selected index.
     */
    override fun onImagesLoaded(albums: List<QSAlbum>?) {
        this.emptyView?.hide()
        this.albums.clear()
        if (albums != null) {
            this.albums.addAll(albums)
        }
        // The first album, if any, becomes the selection.
        this.selectedAlbum = this.albums.firstOrNull()
            ?: QSAlbum(StringUtils.getString(R.string.qs_image_all_images), "/")
        this.listAdapter.setNewData(this.selectedAlbum.images)
    }

    /**
     * Binds QSImage rows, marking selected ones by membership in the activity's images.
     */
    inner class Adapter : BaseQuickAdapter<QSImage, BaseViewHolder>(R.layout.qs_image_list_item) {

        override fun convert(helper: BaseViewHolder, item: QSImage) {
            val image = helper.getView<ImageView>(R.id.qs_image_item)
            Glide.with(image)
                .load(item.image)
                .thumbnail(0.25f)
                .into(image)
            // The selected state is found with contains, so it depends on QSImage equality.
            val isSelect = this@QSImageListFragment.imageActivity()
                .images.contains(item)
            // setGone shows the mask only for selected items.
            helper.setGone(R.id.qs_image_mask, isSelect)
            helper.getView<ImageView>(R.id.qs_image_browser_select).isSelected = isSelect
            helper.addOnClickListener(R.id.qs_image_browser_select)
        }

        /**
         * Toggles membership. Out-of-range positions are ignored, and adding past selectMax is
         * silently skipped. Example: with selectMax 1 and one image chosen, tapping another does
         * nothing, while tapping the chosen one removes it. The row is redrawn either way.
         */
        fun select(position: Int) {
            if (position >= 0 && position < this.data.size) {
                val item = this.data[position]
                if (this@QSImageListFragment.imageActivity().images.contains(item)) {
                    this@QSImageListFragment.imageActivity().images.remove(item)
                } else if (this@QSImageListFragment.imageActivity().images.size < this@QSImageListFragment.selectMax) {
                    this@QSImageListFragment.imageActivity().images.add(item)
                }
                this.notifyItemChanged(position)
            }
        }
    }
}
