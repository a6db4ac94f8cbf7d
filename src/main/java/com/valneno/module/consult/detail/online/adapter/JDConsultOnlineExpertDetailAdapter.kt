/*
 * Multi-type list adapter for the online expert detail page. Each entity's type string selects one
 * of eleven registered delegates. Every delegate receives this adapter, so it can reach the shared
 * trackHelper, exposureHelper and listener.
 */
package com.valneno.module.consult.detail.online.adapter

import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.detail.JDConsultExpertDetailListListener
import com.valneno.module.consult.detail.bean.ExpertContentMultiEntity
import com.open.qskit.adapter.BaseMultiTypeAdapter
import com.open.qskit.tracker.track.QSTrackerExposure

class JDConsultOnlineExpertDetailAdapter(
    val trackHelper: JDConsultTrackHelper,
    val exposureHelper: QSTrackerExposure,
    data: List<ExpertContentMultiEntity>? = null
) : BaseMultiTypeAdapter<ExpertContentMultiEntity>(data) {

    /**
     * Public and nullable, so it can be assigned after construction and may still be null when
     * read.
     */
    var listener: JDConsultExpertDetailListListener? = null

    init {
        addDelegate(JDOnlineExpertIntroductionDelegate(this))
        addDelegate(JDOnlineExpertGoodAtDelegate(this))
        addDelegate(JDOnlineExpertBooksDelegate(this))
        addDelegate(JDOnlineExpertColumnDelegate(this))
        addDelegate(JDOnlineExpertImpressionDelegate(this))
        addDelegate(JDOnlineExpertRoomDelegate(this))
        addDelegate(JDOnlineExpertMethodDelegate(this))
        addDelegate(JDOnlineExpertSpecialSettingDelegate(this))
        addDelegate(JDOnlineExpertTimeDelegate(this))
        addDelegate(JDOnlineExpertOtherRmdDelegate(this))
        addDelegate(JDOnlineExpertNoticeDelegate(this))
    }

    /**
     * A null type is passed on as an empty string, so the lookup key is never null. For example,
     * an entity whose type is "books" is bound by JDOnlineExpertBooksDelegate.
     */
    override fun getItemType(data: ExpertContentMultiEntity, position: Int): String {
        return data.type.orEmpty()
    }
}
