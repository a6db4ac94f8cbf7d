/*
 * Shows the device's pictures and/or videos in a grid and lets the user pick up to a limit, then
 * returns the compressed or cropped picks to the caller. A caller opens it through start, which
 * packs the source, limit and crop flag into the Intent and turns the result back into a success
 * flag and a list. onCreate builds the top-bar button, album switcher, preview button and adapter,
 * and creates the data source last. The data source reports albums to onImagesLoaded, which fills
 * the grid. Selection lives in the adapter's selectImages, which both the grid and the preview
 * screen read and replace.
 */
package com.open.qskit.image.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.AdapterView
import android.widget.Button
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.open.qskit.R
import com.open.qskit.databinding.QsImageActivityListBinding
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.image.QSImageManager
import com.open.qskit.image.QSMediaHelper
import com.open.qskit.image.browser.QSImageBrowserActivity
import com.open.qskit.image.model.QSAlbum
import com.open.qskit.image.model.QSImage
import com.open.qskit.skin.QSBaseSkinConfig
import com.open.qskit.skin.QSCommonSkinConfig
import com.open.qskit.ui.QSBaseActivity
import com.open.qskit.ui.decoration.QSGridSpacingItemDecoration
import com.qmuiteam.qmui.widget.QMUIEmptyView
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.lang.ref.WeakReference

class QSImageListActivity : QSBaseActivity(), QSImageDataSource.OnLoadedListener {

    companion object {
        private const val KEY_SOURCE = "key_image_list_source"
        private const val KEY_MAX = "key_image_list_max"
        private const val KEY_CROP = "key_image_crop"
        private const val EXTRA_RESULT_IMAGES = "extra_images"

        /**
         * Weakly holds the list handed to the most recent preview; onDestroy clears it.
         */
        internal var allImageListRef: WeakReference<List<QSImage>>? = null

        internal fun start(
            context: QSBaseActivity,
            source: QSImageManager.Source,
            max: Int,
            crop: Boolean,
            resultCallback: (Boolean, List<QSImage>) -> Unit
        ) {
            val intent = Intent(context, QSImageListActivity::class.java)
            intent.putExtra(KEY_SOURCE, source)
            intent.putExtra(KEY_MAX, max)
            intent.putExtra(KEY_CROP, crop)
            // The callback always runs with a list: when the result carries no data, an empty list
            // is passed, and only RESULT_OK counts as success.
            context.activityResultHelper.startActivityForResult(context, intent) { resultCode, data ->
                val images = data?.getParcelableArrayListExtra<QSImage>(EXTRA_RESULT_IMAGES)
                    ?: arrayListOf()
                resultCallback(resultCode == Activity.RESULT_OK, images)
            }
        }
    }

    private val binding: QsImageActivityListBinding by lazyCreateBinding(QsImageActivityListBinding::class.java, this)
    private var selectSource = QSImageManager.Source.ALL
    private var selectMax = 1
    private var crop = false
    private var completeButton: Button? = null
    private lateinit var listAdapter: QSImageListAdapter
    private lateinit var dataSource: QSImageDataSource
    private val albums = arrayListOf<QSAlbum>()
    /**
     * Placeholder with no images so the title and adapter have an album before loading ends; it is
     * not in albums, so indexOf on it gives -1.
     */
    private var selectedAlbum = QSAlbum(StringUtils.getString(R.string.qs_image_all_images), "/", null)
    private lateinit var emptyView: QMUIEmptyView

    override fun getSkinConfigCls(): Class<out QSBaseSkinConfig> = QSCommonSkinConfig::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selectSource =
            intent.getSerializableExtra(KEY_SOURCE) as? QSImageManager.Source ?: QSImageManager.Source.ALL
        val titleRes = when (selectSource) {
            QSImageManager.Source.IMAGE -> R.string.qs_image_title_image
            QSImageManager.Source.VIDEO -> R.string.qs_image_title_video
            QSImageManager.Source.ALL -> R.string.qs_image_title_image_and_video
        }
        setTitle(getString(titleRes))

        selectMax = intent.getIntExtra(KEY_MAX, selectMax)
        crop = intent.getBooleanExtra(KEY_CROP, crop)
        // This runs before the adapter is built, so the adapter also gets the limit of 1.
        if (crop) {
            // 裁剪模式只支持选择一个图片
            selectMax = 1
        }

        // Can be null when there is no top bar, hence the safe calls wherever the button is used.
        completeButton = topBar?.addRightTextButton(R.string.qs_complete, -1)
        completeButton?.setTextColor(ContextCompat.getColorStateList(this, R.color.qs_image_text))
        completeButton?.setOnClickListener { view ->
            onSelectResult()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        binding.qsImageListAlbumTitle.text = selectedAlbum.name
        binding.qsImageListAlbum.setOnClickListener { view ->
            showAlbumPopup()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // 预览
        binding.qsImageListPreview.setOnClickListener { view ->
            startPreview(listAdapter.selectImages)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // 列表
        binding.qsImageListView.addItemDecoration(QSGridSpacingItemDecoration())
        listAdapter = QSImageListAdapter(selectMax, selectSource)
        listAdapter.bindToRecyclerView(binding.qsImageListView)
        listAdapter.setOnItemClickListener { _, _, position ->
            startPreview(listAdapter.data, position)
        }
        listAdapter.setOnItemChildClickListener { _, view, position ->
            listAdapter.select(view, position)
            changePreviewText()
        }

        // emptyView
        emptyView = QMUIEmptyView(this)
        emptyView.setLoadingShowing(true)
        emptyView.setTitleText(getString(R.string.qs_loading))
        emptyView.show()
        listAdapter.setEmptyView(emptyView)

        // 数据
        dataSource = QSImageDataSource(this, this, selectSource)
    }

    override fun onResume() {
        super.onResume()
        // Redraws cells and counters whenever the screen comes back to the front, for example
        // after the preview screen has changed the selection.
        listAdapter.notifyDataSetChanged()
        changePreviewText()
    }

    override fun onDestroy() {
        allImageListRef = null
        super.onDestroy()
    }

    private fun startPreview(images: List<QSImage>, index: Int = 0) {
        allImageListRef = WeakReference(images)
        // The preview always receives the current selection, whatever list is being browsed; its
        // callback replaces the selection, and the adapter's setter redraws the grid.
        QSImageBrowserActivity.startEdit(
            this,
            listAdapter.selectImages,
            index,
            selectSource,
            selectMax
        ) { isComplete, selectImages ->
            listAdapter.selectImages = selectImages
            if (isComplete) {
                onSelectResult()
            }
        }
    }

    private fun changePreviewText() {
        val selectSize = listAdapter.selectImages.size
        completeButton?.apply {
            isEnabled = selectSize > 0
            // Example: 2 picked with a limit of 9 enables the button and fills the text with 2 and
            // 9; the preview label shows the count 2.
            text = StringUtils.getString(R.string.qs_image_select_complete, selectSize, selectMax)
        }
        binding.qsImageListPreview.text = if (selectSize > 0) "预览($selectSize)" else "预览"
        binding.qsImageListPreview.isEnabled = selectSize > 0
    }

    private fun showAlbumPopup() {
        // Declared before the popup exists so the item listener can dismiss the popup that
        // contains it.
        var popup: QMUIPopup? = null
        popup = QMUIPopups.listPopup(
            this,
            SizeUtils.dp2px(300f),
            SizeUtils.dp2px(400f),
            QSImageAlbumAdapter(albums, albums.indexOf(selectedAlbum)),
            AdapterView.OnItemClickListener { adapter, view, position, _ ->
                popup?.dismiss()
                // Choosing the album already shown only closes the popup; any other choice swaps
                // the grid data and scrolls back to the top.
                if (albums.indexOf(selectedAlbum) != position) {
                    val album = albums[position]
                    selectedAlbum = album
                    listAdapter.setNewData(album.images)
                    binding.qsImageListAlbumTitle.text = album.name
                    binding.qsImageListView.scrollToPosition(0)
                }
                SensorsDataAutoTrackHelper.trackListView(adapter, view, position)
            }).radius(0).arrow(false).skinManager(skinManager).show(binding.qsImageListAlbum)
    }

    override fun onImagesLoaded(albums: List<QSAlbum>?) {
        // 图片加载完毕回调
        emptyView.hide()
        this.albums.clear()
        if (albums != null) {
            this.albums.addAll(albums)
        }
        // After every load, the first album, if any, becomes the selection, replacing any earlier choice.
        selectedAlbum = this.albums.firstOrNull()
            ?: QSAlbum(StringUtils.getString(R.string.qs_image_all_images), "/", null)
        binding.qsImageListAlbumTitle.text = selectedAlbum.name
        listAdapter.setNewData(selectedAlbum.images)
    }

    private fun onSelectResult() {
        // Only on success is the result set and the screen closed; on failure the screen stays
        // open with the selection kept.
        QSMediaHelper.compressCrop(this, listAdapter.selectImages, crop) { isSuccess, images ->
            if (isSuccess) {
                val intent = Intent()
                intent.putParcelableArrayListExtra(EXTRA_RESULT_IMAGES, ArrayList(images))
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }
}
