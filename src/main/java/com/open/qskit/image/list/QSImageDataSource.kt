/*
 * Loads albums of images through a LoaderManager tied to the activity and passes each finished
 * result to the listener. The loader id comes from the chosen source, so each source has its own
 * loader, and it is destroyed when the activity is destroyed or destroy is called.
 */
package com.open.qskit.image.list

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import com.open.qskit.image.QSImageManager
import com.open.qskit.image.model.QSAlbum

class QSImageDataSource(
    private val activity: AppCompatActivity,
    private val listener: OnLoadedListener,
    private val source: QSImageManager.Source = QSImageManager.Source.ALL
) : LoaderManager.LoaderCallbacks<List<QSAlbum>> {

    private var loaderManager = LoaderManager.getInstance(activity)
    private var loaderId = source.id

    init {
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                loaderManager.destroyLoader(loaderId)
            }
        })
        // Creates a QSImageLoader through onCreateLoader when no loader with this id exists; an
        // existing one is reused and its last result can be delivered again.
        loaderManager.initLoader(loaderId, null, this)
    }

    /**
     * Releases the loader before its owner goes, so no result arrives after that.
     */
    fun destroy() {
        loaderManager.destroyLoader(loaderId)
    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<List<QSAlbum>> {
        return QSImageLoader(activity, source)
    }

    override fun onLoadFinished(loader: Loader<List<QSAlbum>>, data: List<QSAlbum>) {
        listener.onImagesLoaded(data)
    }

    override fun onLoaderReset(loader: Loader<List<QSAlbum>>) {
    }

    interface OnLoadedListener {
        fun onImagesLoaded(albums: List<QSAlbum>?)
    }
}
