package com.open.qskit.image.browser

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.open.qskit.image.model.QSImage

/**
 * One page per image: pictures in a QSImagePreviewFragment, videos in a
 * QSImagePreviewVideoFragment.
 *
 * @param edit the browser picks images (no saving by long press)
 */
class QSImageBrowserPagerAdapter(
    fragmentManager: FragmentManager,
    private val images: List<QSImage>,
    private val edit: Boolean
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = images.size

    override fun getItem(position: Int): Fragment {
        val image = images[position]
        return if (image.isVideo) {
            QSImagePreviewVideoFragment.newInstance(image, edit)
        } else {
            QSImagePreviewFragment.newInstance(image, edit)
        }
    }
}
