/*
 * Click handler that calls showSortTypeFilterPop directly when the view has no showPopCallback;
 * otherwise it passes that callback a SortTypeCallback to run.
 */
package com.valneno.smileback.consult.main.find.view

import android.view.View

internal class SortTypeClick(private val view: JDConsultantFilterView) : (View) -> Unit {
    override fun invoke(v: View) {
        val showPopCallback = view.showPopCallback
        if(showPopCallback == null){
            view.showSortTypeFilterPop()
        }else{
            showPopCallback.invoke(SortTypeCallback(view))
        }
    }
}
