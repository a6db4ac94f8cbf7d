/*
 * Shows one time-selection page per store in a ViewPager. Each page is created once per position,
 * kept in a sparse array and reused whenever the pager asks for that position again. Every
 * instantiation binds the page again with the progress id, that position's store and the default
 * interval. Selection changes from any page are passed on to onSelectChange, which is read at the
 * moment a change fires, so it can be set after the pages exist.
 */
package com.valneno.module.consult.intake.forest.select_store.view.time

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.valneno.module.consult.intake.forest.select_store.bean.JDForestStoreListData
import com.valneno.module.consult.intake.forest.select_store.bean.JDForestTimeDayInterval

class JDForestCMTimeSelectPageAdapter(private val progressId: String?, private val stores: List<JDForestStoreListData.Store>?, private val defaultInterval: JDForestTimeDayInterval?) : PagerAdapter() {

    /**
     * Pages stay in this cache after destroyItem detaches them, so getItem can still return a page
     * that is off screen.
     */
    private val mScrapItems: SparseArray<JDForestCMTimeSelectPage> = SparseArray()
    var onSelectChange: ((interval: JDForestTimeDayInterval?) -> Unit)? = null

    override fun getCount(): Int {
        // A null store list gives an empty pager rather than an error.
        return stores?.size ?: 0
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // The alias wins; the plain store name is used only when the alias is null.
        return stores?.get(position)?.storeNameAlias ?: stores?.get(position)?.storeName
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view == any
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Reuses the page cached for this position and creates one only the first time that
        // position is requested.
        val item = mScrapItems.get(position) ?: let {
            JDForestCMTimeSelectPage(container.context).also {
                mScrapItems.put(position, it)
            }
        }
        item.setStoreInfo(progressId, stores?.get(position), defaultInterval) {
            onSelectChange?.invoke(it)
        }
        // A View can have only one parent, so a cached page still attached to another container is
        // removed from it before being added here; a page already in this container is left as it
        // is.
        if (item.parent == null) {
            container.addView(item)
        } else if (item.parent != container) {
            val parent = item.parent as ViewGroup
            parent.removeView(item)
            container.addView(item)
        }
        return item
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        // instantiateItem returns the page view itself, so the key object here is normally that
        // view.
        if (any is View) {
            container.removeView(any)
        } else {
            super.destroyItem(container, position, any)
        }
    }

    fun getItem(position: Int): JDForestCMTimeSelectPage? {
        return mScrapItems.get(position)
    }

}
