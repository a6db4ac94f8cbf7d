/*
 * Serves one JDForestCMTimeSelectPage per store to a ViewPager. Pages are cached in mScrapItems by
 * position and reused, not recreated. destroyItem only detaches a page, so it stays in the cache.
 * Each instantiateItem call rebinds the store info and forwards the page's selection to
 * onSelectChange.
 */
package com.valneno.module.consult.forest.center.welcome.time

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.valneno.module.consult.forest.center.bean.JDForestStoreInfo
import com.valneno.module.consult.forest.center.bean.JDForestTimeDayInterval

class JDForestCMTimeSelectPageAdapter(
    private val progressId: String?,
    private val stores: List<JDForestStoreInfo>?,
    private val defaultInterval: JDForestTimeDayInterval?
) :
    PagerAdapter() {

    private val mScrapItems = SparseArray<JDForestCMTimeSelectPage>()

    /**
     * The page callback reads this property when it fires, so a listener assigned after the pages
     * exist still receives selections.
     */
    var onSelectChange: ((JDForestTimeDayInterval?) -> Unit)? = null

    override fun getCount(): Int {
        return stores?.size ?: 0
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view == any
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        var view = mScrapItems[position]
        if (view == null) {
            view = JDForestCMTimeSelectPage(container.context)
            mScrapItems.put(position, view)
        }
        // Position always indexes stores, and getCount keeps it in range.
        view.setStoreInfo(progressId, stores?.get(position), defaultInterval) {
            onSelectChange?.invoke(it)
        }

        // A cached page may still be attached to another parent. It is removed first, because
        // addView throws when the child already has a parent.
        if (view.parent == null) {
            container.addView(view)
        } else if (view.parent != container) {
            (view.parent as ViewGroup).removeView(view)
            container.addView(view)
        }

        return view
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // The alias is preferred, and the store name is used only when the alias is null.
        return stores?.get(position)?.storeNameAlias ?: stores?.get(position)?.storeName
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        if (any is View) {
            container.removeView(any)
        } else {
            super.destroyItem(container, position, any)
        }
    }

    /**
     * Returns null for any position whose page has not been instantiated yet.
     */
    fun getItem(position: Int): JDForestCMTimeSelectPage? {
        return mScrapItems[position]
    }
}
