/*
 * Sends each picked image as its own message, in list order; an empty list sends nothing.
 */
package com.valneno.smileback.live.live.IMRoom

import com.open.qskit.image.model.QSImage

class SendImagesAction(private val fragment: JDLiveIMGroupFragment) :
    (List<QSImage>) -> Unit {
    override fun invoke(list: List<QSImage>) {
        list.forEach {
            fragment.sendImageMsg(it.image)
        }
    }
}
