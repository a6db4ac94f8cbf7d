/*
 * Backs an album list view: each row shows an album's cover image loaded with Glide, its name, its
 * image count and a check mark on the row whose position equals index.
 */
package com.open.qskit.image.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.open.qskit.R
import com.open.qskit.image.model.QSAlbum

class QSImageAlbumAdapter(
    private val albums: List<QSAlbum>,
    private val index: Int = 0
) : BaseAdapter() {

    override fun getCount(): Int {
        return albums.size
    }

    override fun getItem(position: Int): Any {
        return albums[position]
    }

    override fun getItemId(position: Int): Long {
        return albums[position].hashCode().toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        val album = albums[position]
        if (view == null) {
            // A recycled convertView is reused as is; only a fresh row is inflated, without a
            // parent, and every field is then rebound so reused rows show no stale data.
            view = LayoutInflater.from(parent.context).inflate(R.layout.qs_image_album_item, null)
        }
        view?.apply {
            val imageView = findViewById<ImageView>(R.id.qs_image_album_image)
            Glide.with(imageView)
                .load(album.cover?.image)
                .into(imageView)
            findViewById<TextView>(R.id.qs_image_album_name).text = album.name
            findViewById<TextView>(R.id.qs_image_album_count).text = StringUtils.getString(R.string.qs_image_album_count, album.images.size)
            // Only the row at index shows the check mark; a negative or too-large index checks
            // none.
            findViewById<ImageView>(R.id.qs_image_album_check)
                .visibility = if (index == position) View.VISIBLE else View.GONE
        }
        return view!!
    }
}
