/*
 * Function object that redraws the adapter row at the given position and stores the progress id on
 * the fragment.
 */
package com.valneno.module.consult.center.room

internal class ChangeIntakeWorkCallback(private val fragment: JDConsultRoomFragment) : ((String?, Int?) -> Unit) {
    override fun invoke(progressId: String?, position: Int?) {
        position?.let { index ->
            if (index >= 0) {
                fragment.mAdapter.notifyItemChanged(index)
                fragment.mWorkProgressId = progressId
            }
        }
    }
}
