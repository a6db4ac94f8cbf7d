/*
 * A click listener that ignores the tapped view and does nothing.
 */
package com.valneno.module.consult.selfdetail

import android.view.View

internal object EmptyViewClick8 : (View) -> Unit {
    override fun invoke(it: View) = Unit
}
