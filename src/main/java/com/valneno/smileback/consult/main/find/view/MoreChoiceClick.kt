/*
 * Click handler that calls showMoreChoicePop directly when the view has no showPopCallback;
 * otherwise it passes that callback a MoreChoiceCallback to run.
 */
package com.valneno.smileback.consult.main.find.view

import android.view.View

internal class MoreChoiceClick(private val view: JDConsultantFilterView) : (View) -> Unit {
    override fun invoke(v: View) {
        val showPopCallback = view.showPopCallback
        if(showPopCallback == null){
            view.showMoreChoicePop()
        }else{
            showPopCallback.invoke(MoreChoiceCallback(view))
        }
    }
}
