/*
 * Models a counseling form update: a record id plus a Counseling that holds the FormVo sections
 * and a BaseForm of raw form data. Fields marked with SerializedName map to those JSON names.
 * Fields without it, such as confirmIndex, valueless, addTag, reviewShow and specialListType,
 * declare their own defaults.
 */
package com.valneno.module.consult.appointment.platform.model

import com.google.gson.annotations.SerializedName
import com.valneno.module.consult.appointment.platform.model.JDCounselingNewFormData.OptionValue

class JDCounselingFormUpdateInfo(

        @SerializedName("record_id")
        val record_id: String?,

        @SerializedName("counseling")
        val counseling: Counseling
) {
    class Counseling(

            @SerializedName("form")
            val form: List<FormVo>,

            @SerializedName("base_form")
            val base_form: BaseForm
    )

    /**
     * One form section, made of a title and a mutable list of fields. Its var fields are
     * client-side flags that can change after parsing.
     */
    class FormVo(

            @SerializedName("title")
            val title: String?,

            @SerializedName("fields")
            val fields: MutableList<FieldVo>,

            val confirmIndex: Int = 10000,

            var valueless: Boolean = false,

            var addTag: Long? = null,

            var reviewShow: Boolean? = null,

            // Set on the client to the first field's type when that is order_type or
            // consult_form_type, so the form is listed on its own.
            var specialListType: String? = null
    )

    /**
     * The form_data values are typed Any, so readers must check each value's type before using it.
     */
    class BaseForm(

            @SerializedName("form_data")
            val form_data: Map<String, Any>,

            @SerializedName("form_type")
            val form_type: String?
    )

    /**
     * One field of a section. tagId holds OptionValue items taken from JDCounselingNewFormData.
     */
    class FieldVo(

            @SerializedName("type")
            val type: String?,

            @SerializedName("label")
            val label: String?,

            @SerializedName("key")
            val key: String?,

            @SerializedName("value")
            val value: String?,

            val tagId: List<OptionValue>?,

            val text: String?,

            val picture: String?,

            val ignorePreview: Boolean? = null
    )
}
