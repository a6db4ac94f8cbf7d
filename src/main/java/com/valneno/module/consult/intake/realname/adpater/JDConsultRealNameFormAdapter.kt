/*
 * RecyclerView adapter for the real-name form that renders JDIntakeRealNameFormVo items, picking a
 * delegate for each item by its type string. The picker, phone and image delegates receive the
 * adapter itself, so they can reach vm and the card-type callback.
 */
package com.valneno.module.consult.intake.realname.adpater

import com.valneno.module.consult.intake.realname.JDIntakeRealNameViewModel
import com.valneno.module.consult.intake.realname.bean.JDIntakeRealNameFormVo
import com.open.qskit.adapter.BaseMultiTypeAdapter

class JDConsultRealNameFormAdapter(
    val vm: JDIntakeRealNameViewModel
) : BaseMultiTypeAdapter<JDIntakeRealNameFormVo>() {


    /**
     * Nullable, so any caller must handle the case where no listener is set.
     */
    var onCardTypeChanged: ((type: String?) -> Unit)? = null

    init {
        addDelegate(JDConsultRealNameFormHeaderDelegate())
        addDelegate(JDConsultRealNameFormInputDelegate())
        addDelegate(JDConsultRealNameFormPikerDelegate(this))
        addDelegate(JDConsultRealNameFormPhoneDelegate(this))
        addDelegate(JDConsultRealNameFormImageDelegate(this))
        addDelegate(JDConsultRealNameFormBottomSpaceDelegate())
    }

    /**
     * The returned string must equal some registered delegate's getItemType, such as "header",
     * "image" or "space", for the row to find its delegate.
     */
    override fun getItemType(data: JDIntakeRealNameFormVo, position: Int): String {
        return data.type
    }

}
