/*
 * Shows picked photos in a grid and adds one trailing add tile while fewer than selectMax photos
 * are held. getItemCount reserves that extra slot, and getItemViewType marks the position equal to
 * data.size as the add tile. onBindViewHolder then either wires the tile to openPicture, or loads
 * the photo with Glide and wires the delete, click and long-click handlers. Deletes change data in
 * place and then send remove and range-change notifications, so rows after the removed one rebind.
 * Both listeners are checked when a row is bound, so the click and long-click handlers are
 * attached only if a listener was already set at bind time.
 */
package com.valneno.module.course.homework.adapter

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.valneno.smileback.R
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import java.io.File
import java.util.ArrayList

/**
 * One inflater is made from the constructor context in init and reused for every row.
 */
class JDCourseDoGridPictureAdapter(context: Context) :
    RecyclerView.Adapter<JDCourseDoGridPictureAdapter.ViewHolder>() {
    private val mInflater: LayoutInflater
    private var mItemClickListener: OnItemClickListener? = null
    //添加长按事件
    private var mItemLongClickListener: OnItemLongClickListener? = null

    //最多能选择几个
    var selectMax = 9
        set(selectMax) {
            field = selectMax
            // A new limit can add or drop the add tile, so the whole grid is redrawn.
            notifyDataSetChanged()
        }

    //照片数据
    var data = ArrayList<LocalMedia>()

    /**
     * Ignores NO_POSITION and any index past the end, and prints any exception instead of throwing
     * it; the range change from position rebinds the rows that shifted down.
     */
    fun delete(position: Int) {
        try {
            if (position != RecyclerView.NO_POSITION && data.size > position) {
                data.removeAt(position)
                notifyItemRemoved(position)
                notifyItemRangeChanged(position, data.size)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Unlike delete, this only edits the list and sends no change notification.
     */
    fun remove(position: Int) {
        if (position < data.size) {
            data.removeAt(position)
        }
    }

    //未选满时多显示一个添加按钮
    override fun getItemCount(): Int {
        val size = data.size
        // With selectMax 9 and 3 photos this gives 4 items, with the add tile at index 3; with 9
        // photos it gives 9 and no tile.
        return if (size < selectMax) {
            size + 1
        } else {
            data.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (isShowAddItem(position)) TYPE_CAMERA else TYPE_PICTURE
    }

    //创建布局
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
        val view: View = mInflater.inflate(R.layout.jd_course_grid_pic_item, viewGroup, false)
        return ViewHolder(view)
    }

    //是否是添加按钮
    private fun isShowAddItem(position: Int): Boolean {
        val size = data.size
        // The index data.size exists only when getItemCount added the extra slot, so a full grid
        // never reports an add tile.
        return position == size
    }

    //绑定数据
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            viewHolder.mAdd.visibility = View.VISIBLE
            viewHolder.mAdd.setOnClickListener { v ->
                mItemClickListener?.openPicture()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            // INVISIBLE hides the delete icon but keeps its space in the layout.
            viewHolder.mIvDel.visibility = View.INVISIBLE
        } else {
            viewHolder.mAdd.visibility = View.GONE
            viewHolder.mIvDel.visibility = View.VISIBLE
            //删除
            viewHolder.mIvDel.setOnClickListener { v ->
                val position = viewHolder.absoluteAdapterPosition
                if (position != RecyclerView.NO_POSITION && data.size > position) {
                    data.removeAt(position)
                    notifyItemRemoved(position)
                    notifyItemRangeChanged(position, data.size)
                    // The callback runs after the photo is already gone from data, so position
                    // refers to the removed index.
                    mItemClickListener?.deletePicture(position)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }


            //获取图片
            val media = data[position]
            //获取压缩/原图/裁剪图地址
            val pictureType = media.chooseModel
            // path is what gets loaded; a content path becomes a Uri only when the media is
            // neither cropped nor compressed, otherwise the string is passed to Glide as is.
            val path: String?
            path = media.availablePath
            Log.i(TAG, "原图地址::" + media.path)
            if (media.isCut) {
                Log.i(TAG, "裁剪地址::" + media.cutPath)
            }
            if (media.isCompressed) {
                Log.i(TAG, "压缩地址::" + media.compressPath)
                // Integer division gives whole kilobytes, for example 2047 bytes logs as 1k.
                Log.i(TAG, "压缩后文件大小::" + File(media.compressPath).length() / 1024 + "k")
            }

            if (media.isToSandboxPath) {
                Log.i(TAG, "Android Q特有地址::" + media.sandboxPath)
            }
            if (media.isOriginal) {
                Log.i(TAG, "是否开启原图功能::true")
                Log.i(TAG, "开启原图功能后地址::" + media.originalPath)
            }

            //图片加载
            Glide.with(viewHolder.itemView.context)
                .load(if (PictureMimeType.isContent(path) && !media.isCut && !media.isCompressed) Uri.parse(path) else path)
                .centerCrop()
                .placeholder(com.open.qskit.im.R.color.qs_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(viewHolder.mImg)
            //点击事件
            if (mItemClickListener != null) {
                viewHolder.itemView.setOnClickListener { v ->
                    val position = viewHolder.absoluteAdapterPosition
                    mItemClickListener?.onItemClick(v, position)
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            }
            if (mItemLongClickListener != null) {
                // Returning true consumes the long press, so no ordinary click fires after it.
                viewHolder.itemView.setOnLongClickListener { v ->
                    val position = viewHolder.absoluteAdapterPosition
                    mItemLongClickListener?.onItemLongClick(viewHolder, position, v)
                    true
                }
            }
        }
    }

    //自定义布局
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The views are looked up once per holder and reused on every rebind.
         */
        var mImg: ImageView = view.findViewById(R.id.fiv)
        var mIvDel: ImageView = view.findViewById(R.id.iv_del)
        var mAdd: View = view.findViewById(com.open.qskit.R.id.add)

    }

    //点击接口，包括添加、预览、删除三大功能
    interface OnItemClickListener {
        /**
         * Called from the add tile.
         */
        fun openPicture()
        fun deletePicture(position: Int)
        fun onItemClick(v: View?, position: Int)
    }

    fun setOnItemClickListener(l: OnItemClickListener?) {
        mItemClickListener = l
    }

    //长按接口
    interface OnItemLongClickListener {
        fun onItemLongClick(holder: RecyclerView.ViewHolder?, position: Int, v: View?)
    }

    fun setItemLongClickListener(l: OnItemLongClickListener?) {
        mItemLongClickListener = l
    }

    companion object {
        const val TAG = "PictureSelector"
        /**
         * The view type only switches what onBindViewHolder shows; every row inflates the same
         * layout.
         */
        const val TYPE_CAMERA = 1
        const val TYPE_PICTURE = 2
    }

    init {
        mInflater = LayoutInflater.from(context)
    }
}
