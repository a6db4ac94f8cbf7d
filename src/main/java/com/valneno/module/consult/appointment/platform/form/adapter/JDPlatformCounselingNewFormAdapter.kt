/*
 * Shows a counseling appointment form as one list whose rows each pick a layout from their
 * entity's type string. Each row delegate is registered in init with this adapter, so it can reach
 * the shared listener and the isAppointForSelf flag. Taps, add or delete of group info, and
 * edit-focus changes are passed from the delegates to the listener. The owning screen must set the
 * listener for any of them to be handled.
 */
package com.valneno.module.consult.appointment.platform.form.adapter

import android.view.View
import android.widget.EditText

import androidx.recyclerview.widget.RecyclerView

import com.valneno.module.consult.appointment.platform.form.adapter.delegate.AddBtnDelegate
import com.valneno.module.consult.appointment.platform.form.adapter.delegate.AddHeadDelegate
import com.valneno.module.consult.appointment.platform.form.adapter.delegate.AgreementDelegate
import com.valneno.module.consult.appointment.platform.form.adapter.delegate.BottomSpaceDelegate
import com.valneno.module.consult.appointment.platform.form.adapter.delegate.EapInfoDelegate
import com.valneno.module.consult.appointment.platform.form.adapter.delegate.GroupHeadDelegate
import com.valneno.module.consult.appointment.platform.form.adapter.delegate.MultipleInputDelegate
import com.valneno.module.consult.appointment.platform.form.adapter.delegate.MultipleInputDelegate2
import com.valneno.module.consult.appointment.platform.form.adapter.delegate.MultipleSelectDelegate
import com.valneno.module.consult.appointment.platform.form.adapter.delegate.MultipleSelectTextDelegate
import com.valneno.module.consult.appointment.platform.form.adapter.delegate.PickerDelegate
import com.valneno.module.consult.appointment.platform.form.adapter.delegate.RadioTextDelegate
import com.valneno.module.consult.appointment.platform.form.adapter.delegate.SingleInputDelegate
import com.valneno.module.consult.appointment.platform.form.adapter.delegate.SingleInputPhoneDelegate
import com.valneno.module.consult.appointment.platform.form.adapter.delegate.SingleLineRadioDelegate
import com.valneno.module.consult.appointment.platform.form.adapter.delegate.TimeAndNoticeDelegate
import com.valneno.module.consult.appointment.platform.form.adapter.delegate.VerticalRadioDelegate
import com.valneno.module.consult.appointment.platform.model.JDCounselingNewFormData
import com.open.qskit.adapter.BaseMultiTypeAdapter

/**
 * The entity list given to the constructor may be null and is handed straight to
 * BaseMultiTypeAdapter.
 */
class JDPlatformCounselingNewFormAdapter(data: List<JDCounselingNewFormData.ListEntity>?) : BaseMultiTypeAdapter<JDCounselingNewFormData.ListEntity>(data) {

    /**
     * Nullable, and the delegates shown call it with ?., so while it is unset their clicks do
     * nothing.
     */
    var listener: OnChildClickLister? = null

    // 预约对象是否为本人
    var isAppointForSelf: Boolean = true

    /**
     * Each delegate is registered once and declares its own type string, such as "addBtn" or
     * "addHead". A row is drawn by the delegate whose string equals the entity's type.
     */
    init {
        addDelegate(TimeAndNoticeDelegate(this))
        addDelegate(VerticalRadioDelegate(this))
        addDelegate(GroupHeadDelegate(this))
        addDelegate(SingleInputDelegate(this))
        addDelegate(SingleInputPhoneDelegate(this))
        addDelegate(PickerDelegate(this))
        addDelegate(MultipleInputDelegate(this))
        addDelegate(MultipleInputDelegate2(this))
        addDelegate(RadioTextDelegate(this))
        addDelegate(AddHeadDelegate(this))
        addDelegate(AddBtnDelegate(this))
        addDelegate(AgreementDelegate(this))
        addDelegate(MultipleSelectTextDelegate(this))
        addDelegate(MultipleSelectDelegate(this))
        addDelegate(SingleLineRadioDelegate(this))
        addDelegate(EapInfoDelegate(this))
        addDelegate(BottomSpaceDelegate(this))
    }

    /**
     * The entity's raw type string is the lookup key, so it must match a registered delegate's
     * getItemType exactly.
     */
    override fun getItemType(data: JDCounselingNewFormData.ListEntity, position: Int): String {
        return data.type
    }

    /**
     * Callbacks that the row delegates fire; the screen implements them to update the form.
     */
    interface OnChildClickLister {
        fun onSelectTypeChanged(
            newType: JDCounselingNewFormData.ConsultTypeItem
        )

        fun onClickAgreement(view: View)

        /**
         * Receives the tapped row's entity and adapter position so the handler can tell which
         * notice row was used.
         */
        fun onClickShowCounselingNotice(
            view: View, entity:
            JDCounselingNewFormData.ListEntity,
            position: Int
        )

        fun onClickInformedConsent(view: View)

        /**
         * Fired by the "addBtn" row's button with that row's entity and position.
         */
        fun onClickAddGroupInfo(
            view: View,
            entity: JDCounselingNewFormData.ListEntity,
            position: Int
        )

        /**
         * Fired by the "addHead" row's delete area, which is shown only when the group holds more
         * than one entry.
         */
        fun onClickDeleteGroupInfo(
            view: View,
            entity: JDCounselingNewFormData.ListEntity,
            position: Int
        )

        /**
         * Passes the holder and the EditText together with the focus state and position, so the
         * handler can act on the exact field.
         */
        fun onEditFocusChanged(holder: RecyclerView.ViewHolder, edit: EditText, hasFocus: Boolean, position: Int)
    }
}
