/*
 * Shows a course's table of contents in a list, picking one of three list adapters by the
 * catalogue's nesting level. Each visible setData call builds a fresh layout manager and adapter
 * and registers this view as the adapter's ChapterRecordListener, through which the stored
 * last-learned chapter id is read and cleared. setEmptyVisible shows a loading dialog and the
 * empty panel, and the next setData call hides both again. Player status changes, changePlayStatus
 * and clearRecord all redraw the whole list.
 */
package com.valneno.smileback.course.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.course.detail.adapter.JDCatalogueLevel1Adapter
import com.valneno.smileback.course.detail.adapter.JDCatalogueLevel2Adapter
import com.valneno.smileback.course.detail.adapter.JDCatalogueLevel3Adapter
import com.valneno.smileback.course.detail.fragment.ChapterRecordListener
import com.valneno.smileback.course.detail.model.JDCatalogue
import com.valneno.smileback.course.detail.model.JDCatalogueDetail
import com.open.qskit.extension.dp2px
import com.open.qskit.media.player.QSMediaPlayer
import com.open.qskit.skin.view.QSSkinLinearLayout
import com.open.qskit.ui.QSBaseActivity
import com.qmuiteam.qmui.layout.QMUIConstraintLayout

class JDCourseCatalogueView(context: Context, attributeSet: AttributeSet? = null) :
    FrameLayout(context, attributeSet),
    QSMediaPlayer.Listener,
    ChapterRecordListener {

    /**
     * Set from last_learn_chapter_id on each visible setData call, set to null by clearRecord, and
     * returned by getLastChapterId.
     */
    private var lastChapterId: String? = null

    /**
     * Null before the first setData call and after any call that hides the view, so getAdapter
     * throws at those times.
     */
    private var listAdapter: BaseQuickAdapter<JDCatalogue, BaseViewHolder>? = null

    /**
     * Only read when the level-2 adapter is built.
     */
    private var isHideMiddle: Boolean = false

    init {
        LayoutInflater.from(context).inflate(R.layout.jd_course_view_catalogue, this)
        // With no item animator, the frequent whole-list refreshes below redraw rows without
        // change animations.
        findViewById<RecyclerView>(R.id.course_list_view).itemAnimator = null
    }

    fun setData(hasPurchase: Boolean, catalogueDetail: JDCatalogueDetail?) {
        // Makes exactly one of the empty panel and the catalogue panel visible.
        fun setCataloguePrivate(isVisible: Boolean) {
            findViewById<QMUIConstraintLayout>(R.id.layoutCatalogueEmpty).visibility =
                if (isVisible) View.VISIBLE else View.GONE
            findViewById<QMUIConstraintLayout>(R.id.layoutCatalogue).visibility =
                if (isVisible) View.GONE else View.VISIBLE
        }

        // Always returns to the catalogue panel first, undoing what setEmptyVisible showed.
        setCataloguePrivate(false)
        // The view hides itself when the course is purchased, the detail is null, or the list is
        // null or empty; e.g. an unpurchased course with zero entries is hidden, not shown empty.
        if (hasPurchase || catalogueDetail == null || catalogueDetail.catalogue_list.isNullOrEmpty()) {
            visibility = View.GONE
            listAdapter = null
            hideLoading()
        } else {
            visibility = View.VISIBLE
            lastChapterId = catalogueDetail.last_learn_chapter_id

            if (catalogueDetail.catalogue_level == 1) {
                // Level-1 styling runs in a posted block, so it is queued on the UI thread and
                // applied after the current work finishes. It sets a 10dp corner radius, a 1dp
                // border, two skin colour pairs and 20dp margins on every side.
                findViewById<QSSkinLinearLayout>(R.id.listLayout).post {
                    findViewById<QSSkinLinearLayout>(R.id.listLayout).setSkinBackgroundColor(
                        0xFFFFFFFF,
                        0xFF171D33
                    )
                    findViewById<QSSkinLinearLayout>(R.id.listLayout).setRadius(dp2px(10))
                    findViewById<QSSkinLinearLayout>(R.id.listLayout).setBorderWidth(dp2px(1))
                    findViewById<QSSkinLinearLayout>(R.id.listLayout).setSkinBorderColor(
                        0x1F000000,
                        0x1AFFFFFF
                    )

                    //布局间距
                    val layoutX = findViewById<QSSkinLinearLayout>(R.id.listLayout).layoutParams
                    (layoutX as ConstraintLayout.LayoutParams).setMargins(
                        SizeUtils.dp2px(20f),
                        SizeUtils.dp2px(20f),
                        SizeUtils.dp2px(20f),
                        dp2px(20)
                    )
                    // Assigning the params back is what makes the changed margins take effect in
                    // layout.
                    findViewById<QSSkinLinearLayout>(R.id.listLayout).layoutParams = layoutX
                }
            }

            val adapter: BaseQuickAdapter<JDCatalogue, BaseViewHolder>
            val layoutManager: RecyclerView.LayoutManager
            // Any level other than 2 or 3 falls through to the level-1 adapter.
            when (catalogueDetail.catalogue_level) {
                2 -> {
                    layoutManager = LinearLayoutManager(context)
                    adapter = JDCatalogueLevel2Adapter(context, isHideMiddle)
                }
                3 -> {
                    //3层
                    layoutManager = LinearLayoutManager(context)
                    adapter = JDCatalogueLevel3Adapter(context)
                }
                else -> {
                    layoutManager = LinearLayoutManager(context)
                    adapter = JDCatalogueLevel1Adapter(context)
                }
            }
            findViewById<RecyclerView>(R.id.course_list_view).layoutManager = layoutManager
            // Auto-measure is turned off only after the manager is attached to the list.
            layoutManager.isAutoMeasureEnabled = false
            // 给更多的缓存
            findViewById<RecyclerView>(R.id.course_list_view).setItemViewCacheSize(200)
            // Binding comes before setNewData so the rows are loaded into a list that is already
            // attached.
            adapter.bindToRecyclerView(findViewById<RecyclerView>(R.id.course_list_view))
            adapter.setNewData(catalogueDetail.catalogue_list)
            // Only levels 1 to 3 register a listener; any other level gets the level-1 adapter
            // with no listener.
            when (catalogueDetail.catalogue_level) {
                2 -> (adapter as JDCatalogueLevel2Adapter).chapterRecordListener = this
                1 -> (adapter as JDCatalogueLevel1Adapter).chapterRecordListener = this
                3 -> (adapter as JDCatalogueLevel3Adapter).chapterRecordListener = this
            }
            listAdapter = adapter
            // This closes the dialog opened by setEmptyVisible; the hidden branch above also
            // calls it.
            hideLoading()
        }
    }

    /**
     * Opens a loading dialog that stays until setData calls hideLoading.
     */
    fun setEmptyVisible() {
        showLoading("加载中")

        findViewById<QMUIConstraintLayout>(R.id.layoutCatalogueEmpty).visibility = View.VISIBLE
        findViewById<QMUIConstraintLayout>(R.id.layoutCatalogue).visibility = View.GONE
    }


    /**
     * Does nothing unless the context is a QSBaseActivity; with a null text, the dialog opens
     * without a text argument.
     */
    private fun showLoading(str: String? = null) {
        if (context is QSBaseActivity) {
            (context as QSBaseActivity).apply { if (str == null) showLoadingDialog() else showLoadingDialog(str) }
        }
    }

    /**
     * Like showLoading, this has no effect outside a QSBaseActivity.
     */
    private fun hideLoading() {
        if (context is QSBaseActivity) {
            (context as QSBaseActivity).hideLoadingDialog()
        }
    }


    /**
     * Uses a non-null assertion, so it throws while listAdapter is null.
     */
    fun getAdapter(): BaseQuickAdapter<JDCatalogue, BaseViewHolder> {
        return listAdapter!!
    }

    fun getRv() : RecyclerView{
        return findViewById(R.id.course_list_view)
    }

    fun changePlayStatus() {
        listAdapter?.notifyDataSetChanged()
    }

    /**
     * Any player status change redraws every row.
     */
    override fun onStatusChanged(player: QSMediaPlayer, status: QSMediaPlayer.Status) {
        super.onStatusChanged(player, status)
        listAdapter?.notifyDataSetChanged()
    }

    /**
     * Drops the stored id, then redraws so rows stop showing the last-learned chapter.
     */
    override fun clearRecord() {
        lastChapterId = null
        listAdapter?.notifyDataSetChanged()
    }

    override fun getLastChapterId(): String? {
        return lastChapterId
    }
}
