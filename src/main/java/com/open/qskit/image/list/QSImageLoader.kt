/*
 * The class runs one MediaStore query on a loader thread and builds a QSImage for each row. Each
 * item is added to the all-items album and, when it has a bucket, to that bucket's album. Results
 * are kept in result, so a restarted loader delivers them again without querying. Rows are sorted
 * newest first, so folders are listed in the order in which their newest item appears.
 */
package com.open.qskit.image.list

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import androidx.loader.content.AsyncTaskLoader
import com.blankj.utilcode.util.StringUtils
import com.open.qskit.R
import com.open.qskit.image.QSImageManager
import com.open.qskit.image.model.QSAlbum
import com.open.qskit.image.model.QSImage

/**
 * Loads the device's pictures and/or videos (by source) from MediaStore, newest first: an album of
 * all of them, then one album per folder.
 */
class QSImageLoader(context: Context, private val source: QSImageManager.Source) :
    AsyncTaskLoader<List<QSAlbum>>(context) {

    /**
     * Last delivered albums; null until the first load finishes.
     */
    private var result: List<QSAlbum>? = null

    override fun onStartLoading() {
        val loaded = result
        if (loaded != null) deliverResult(loaded) else forceLoad()
    }

    override fun loadInBackground(): List<QSAlbum> {
        val all = QSAlbum(StringUtils.getString(R.string.qs_image_all_images), "/")
        val folders = LinkedHashMap<String, QSAlbum>()
        // Media type values joined into the IN list of the selection; ALL gives both values
        // separated by a comma.
        val mediaTypes = when (source) {
            QSImageManager.Source.IMAGE -> "${MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE}"
            QSImageManager.Source.VIDEO -> "${MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO}"
            QSImageManager.Source.ALL ->
                "${MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE},${MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO}"
        }
        val projection = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.MEDIA_TYPE,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.BUCKET_ID,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
            MediaStore.Video.VideoColumns.DURATION,
            MediaStore.MediaColumns.SIZE
        )
        val filesUri = MediaStore.Files.getContentUri("external")
        // The selection also drops rows of size 0. If the query returns null, only the empty
        // all-items album is returned.
        context.contentResolver.query(
            filesUri, projection,
            "${MediaStore.Files.FileColumns.MEDIA_TYPE} IN ($mediaTypes) AND ${MediaStore.MediaColumns.SIZE} > 0",
            null, "${MediaStore.MediaColumns.DATE_MODIFIED} DESC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // The column indexes follow the projection order: 0 id, 1 media type, 2 mime type,
                // 3 name, 4 bucket id, 5 bucket name, 6 duration.
                val id = cursor.getLong(0)
                val video = cursor.getInt(1) == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
                // The item uri is built in the video or image collection depending on the row's
                // media type.
                val contentUri: Uri = ContentUris.withAppendedId(
                    if (video) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id
                )
                val image = QSImage(
                    image = contentUri.toString(),
                    mimeType = cursor.getString(2),
                    id = id.toString(),
                    name = cursor.getString(3) ?: "",
                    duration = if (video) cursor.getLong(6) else 0
                )
                all.images.add(image)
                // Rows without a bucket id appear only in the all-items album.
                val bucketId = cursor.getString(4) ?: continue
                // The first row of each bucket creates its album and names it with that row's
                // bucket name.
                val folder = folders.getOrPut(bucketId) { QSAlbum(cursor.getString(5) ?: "", bucketId) }
                folder.images.add(image)
            }
        }
        return listOf(all) + folders.values
    }

    override fun deliverResult(data: List<QSAlbum>?) {
        // The result is cached even while the loader is stopped and delivered only when it is
        // started.
        result = data
        if (isStarted) super.deliverResult(data)
    }
}
