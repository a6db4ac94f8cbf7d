/*
 * Screen for a live room's bag of goods, where items can be reordered by dragging and each item's
 * eject state can be toggled. It reads roomId from the launch intent and closes at once if the id
 * is missing or blank, then loads the list through the view model. Three live data streams report
 * back: the detail load drives the page state and the colour of the top-bar button, and the popup
 * and set results replace the adapter's data. A successful set also leaves manage mode.
 */
package com.valneno.module.live.bag

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.activity.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import com.chad.old_library.adapter.base.callback.ItemDragAndSwipeCallback
import com.valneno.module.common.mvvm.PageListStateCallback
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.JdLiveBagActivitySettingBinding
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.mvvm.common.UiLoadingStateCallback
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2

class JDLiveBagSettingActivity : JDBaseActivity(), QSScreenAutoTrackerDefault2 {

    private val binding: JdLiveBagActivitySettingBinding
        by lazyCreateBinding()

    private val viewModel: JDLiveBagSettingViewModel
            by viewModels()

    private var roomId: String? = null

    internal val adapter = JDLiveBagSettingAdapter().apply {
        // Each eject toggle from a row goes to the view model with the current roomId, and the
        // popup result then replaces the whole list.
        ejectListener = { goodsId, ejecting ->
            viewModel.popup(roomId, goodsId, ejecting)
        }
    }

    /**
     * One touch helper is shared: initView attaches it to the list once, and changeManagerState
     * hands it to the adapter to turn dragging on.
     */
    private val touchHelper = ItemTouchHelper(ItemDragAndSwipeCallback(adapter))

    private var managerView: Button? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        roomId = intent.getStringExtra("roomId")
        // Null, empty and whitespace-only ids all end the screen before any view setup or request.
        if (roomId.isNullOrBlank()) {
            finish()
            return
        }
        initView()
        registerLiveData()
        refresh()
    }

    private fun initView() {
        title = "购物袋"
        topBar?.addRightTextButton("管理", View.generateViewId())?.also {
            managerView = it
            it.textSize = 12F
            it.setTextColor(0xffe2e3e6.toInt())
            it.onClick {
                // An empty list never enters manage mode, so there is nothing to reorder or save.
                if (adapter.data.isEmpty()) return@onClick
                // While managing, a second tap saves the current order
                if (adapter.isItemDraggable) {
                    viewModel.set(roomId, adapter.data)
                } else {
                    changeManagerState(true)
                }
            }
        }
        touchHelper.attachToRecyclerView(binding.recyclerView)
        binding.recyclerView.adapter = adapter
        binding.statusView.onClick { refresh() }
    }

    /**
     * Keeps the button label, drag enablement and the adapter's manager flag in step; true allows
     * dragging from the view with id drag_view.
     */
    internal fun changeManagerState(enable: Boolean) {
        if (enable) {
            managerView?.text = "完成"
            adapter.enableDragItem(touchHelper, R.id.drag_view)
            adapter.manager = true
        } else {
            managerView?.text = "管理"
            adapter.disableDragItem()
            adapter.manager = false
        }
    }

    private fun registerLiveData() {
        viewModel.detailLiveData.observe(this) {
            addCallback(PageListStateCallback(adapter, binding.statusView))
            onSuccess {
                // A null or empty result keeps the same colour initView sets; any item switches
                // the button to the darker colour.
                if (it.isNullOrEmpty()) {
                    managerView?.setTextColor(0xffe2e3e6.toInt())
                } else {
                    managerView?.setTextColor(0xff19191a.toInt())
                }
            }
        }
        viewModel.popupLiveData.observe(this) {
            addCallback(UiLoadingStateCallback())
            onSuccess {
                adapter.setNewData(it)
            }
        }
        viewModel.setLiveData.observe(this) {
            addCallback(UiLoadingStateCallback())
            onSuccess {
                adapter.setNewData(it)
                // Manage mode is left only after the saved order comes back successfully, so a
                // failed save stays editable.
                changeManagerState(false)
            }
        }
    }

    private fun refresh() {
        viewModel.detail(roomId)
    }

    override fun getTrackPageId() = "live_bag"
    override fun getTrackPageItemType() = "live"
    override fun getTrackPageName() = "购物袋设置"
    override fun getTrackPageUrl() = "/live/bag"

    companion object {
        fun start(context: Context?, roomId: String?) {
            // A null context does nothing, while a null roomId is still passed and then closes the
            // screen in onCreate.
            if (context == null) return
            val intent = Intent(context, JDLiveBagSettingActivity::class.java)
            intent.putExtra("roomId", roomId)
            context.show(intent)
        }
    }

}
