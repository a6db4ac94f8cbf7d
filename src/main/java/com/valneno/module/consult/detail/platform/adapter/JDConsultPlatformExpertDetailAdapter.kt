/*
 * Shows an expert's detail page as a list of typed sections, each drawn by a delegate chosen by
 * matching the entry's type string. The adapter owns the tracking helpers and the optional
 * listener. Each delegate gets the adapter itself so it can reach them when a row is bound or
 * clicked.
 */
package com.valneno.module.consult.detail.platform.adapter

import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.detail.JDConsultExpertDetailListListener
import com.valneno.module.consult.detail.bean.ExpertContentMultiEntity
import com.open.qskit.adapter.BaseMultiTypeAdapter
import com.open.qskit.tracker.track.QSTrackerExposure

class JDConsultPlatformExpertDetailAdapter @JvmOverloads constructor(
	val trackHelper: JDConsultTrackHelper,
	val exposureHelper: QSTrackerExposure,
	data: MutableList<ExpertContentMultiEntity>? = null,
) : BaseMultiTypeAdapter<ExpertContentMultiEntity>(data) {

	var listener: JDConsultExpertDetailListListener? = null

	/**
	 * A null type becomes an empty string, which none of the delegate keys such as "books" or
	 * "column" match.
	 */
	override fun getItemType(data: ExpertContentMultiEntity, position: Int): String {
		return data.type.orEmpty()
	}

	/**
	 * Each delegate receives this adapter, so it can read trackHelper at click time.
	 */
	init {
		addDelegate(JDPlatformExpertIntroductionDelegate(this))
		addDelegate(JDPlatformExpertGoodAtDelegate(this))
		addDelegate(JDPlatformExpertProfessionalDelegate(this))
		addDelegate(JDPlatformExpertBooksDelegate(this))
		addDelegate(JDPlatformExpertColumnDelegate(this))
		addDelegate(JDPlatformExpertMethodDelegate(this))
		addDelegate(JDPlatformExpertSpecialPriceDelegate(this))
		addDelegate(JDPlatformExpertRoomDelegate(this))
		addDelegate(JDPlatformExpertTimeDelegate(this))
		addDelegate(JDPlatformExpertOtherRmdDelegate(this))
		addDelegate(JDPlatformExpertNoticeDelegate(this))
		addDelegate(JDPlatformExpertSendWordDelegate(this))
	}

}
