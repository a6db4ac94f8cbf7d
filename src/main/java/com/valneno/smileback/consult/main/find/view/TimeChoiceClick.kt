/*
 * Click handler that calls showTimeChoicePop directly when the view has no showPopCallback;
 * otherwise it passes that callback a TimeChoiceCallback to run.
 */
package com.valneno.smileback.consult.main.find.view

import android.view.View

internal class TimeChoiceClick(private val view: JDConsultantFilterView) : (View) -> Unit {
    override fun invoke(v: View) {
        val showPopCallback = view.showPopCallback
        if(showPopCallback == null){
            view.showTimeChoicePop()
        }else{
            showPopCallback.invoke(TimeChoiceCallback(view))
        }
    }
}
