/*
 * Models a counseling form as the server sends it, together with the working state built on it.
 * Configuration such as consultType, formMap and optionsMap nests down to FormGroup, FormField and
 * OptionValue, whose var properties hold what the user picks or types. LiveData pairs one response
 * with covertData, a flat list of ListEntity rows, and each row's type string names what kind of
 * row it is. OptionValue also serves as a picker entry through IQSSkinPickerEntity, and its
 * parentValue and children can link options into a tree.
 */
package com.valneno.module.consult.appointment.platform.model

import com.open.qskit.skin.view.picker.IQSSkinPickerEntity

/**
 * Every property is nullable with a default, so an instance can be built with no arguments; isEap
 * defaults to false but may still be null, so null is its own case.
 */
data class JDCounselingNewFormData(
    val bottomTips: String? = null,
    val agreement: String? = null,
    val consultType: ConsultType? = null,
    val counselingNotice: List<CounselingNotice>? = null,
    val formMap: Map<String, FormVo>? = null,
    val informedConsent: InformedConsent? = null,
    val isEap: Boolean? = false,
    val channelId: String? = null,
    val intakeMaterial: FormField? = null,
    val optionsMap: Map<String, OptionVo>? = null
) {

    /**
     * responseData is fixed, while the other five properties are var and can be replaced in place;
     * as data-class constructor properties, all six count in equals and hashCode.
     */
    data class LiveData(
        val responseData: JDCounselingNewFormData?,
        var covertData: MutableList<ListEntity>?,
        var formType: String?,//当前类型 EAP 普通
        var recordInfo: JDPlatformCounselingNewRecordInfo?,//当前记录
        var agreementVo: AgreementVo?,
        var channelInfo: JDCounselingChannelInfo? //用于EAP
    )

    /**
     * type is a plain String, so nothing checks it against the TYPE_ constants below; every other
     * property is optional and defaults to null or false.
     */
    data class ListEntity(
        val type: String,
        val consultType: ConsultType? = null,
        val recordInfo: JDPlatformCounselingNewRecordInfo? = null,//当前record info
        val counselingNotice: List<CounselingNotice>? = null,
        val desc: String? = null,
        val title: String? = null,
        val filed: FormField? = null, //单个的filed
        var showError: Boolean = false, //show error
        var group: FormGroup? = null,
        var addTag: Long? = null,
        var agreement: Boolean? = null,
        var agreementSmallText: String? = null,
        val intakeMaterial: FormField? = null,
        var eapInfo: JDCounselingChannelInfo? = null //EAP info
    ) {
        /**
         * Keys are compared as exact strings, so near-identical ones stay distinct:
         * TYPE_MULTIPLE_SELECT is multipleSelectText2, while TYPE_MULTIPLE_SELECT_TEXT is
         * multipleSelectText.
         */
        companion object {
            const val TYPE_BOTTOM_SPACE = "bottomSpace"//底部空白

            const val TYPE_TIME_NOTICE = "notice" //时间提示
            const val TYPE_SINGLE_LINE_RADIO = "singleLineRadio" //求询目的 radio
            const val TYPE_MULTIPLE_SELECT_TEXT = "multipleSelectText" //多选带其他标签
            const val TYPE_MULTIPLE_SELECT = "multipleSelectText2" //可以挂靠字段的多选
            const val TYPE_SINGLE_INPUT = "singleInput" //单独的input
            const val TYPE_SINGLE_INPUT_PHONE = "singleInputPhone" //电话input
            const val TYPE_MULTIPLE_INPUT = "multipleInput" //多行的input
            const val TYPE_MULTIPLE_INPUT2 = "multipleInput2" //多行的input
            const val TYPE_GROUP_HEAD = "group_head" //group header
            const val TYPE_ADD_BTN = "addBtn" //添加按钮
            const val TYPE_ADD_HEAD = "addHead"
            const val TYPE_VERTICAL_RADIO = "vertical_radio"
            const val TYPE_PICKER = "picker"
            const val TYPE_AGREEMENT = "agreement" //协议

            const val TYPE_EAP_BOTTOM = "eapBottom" //eap 补充字段
            const val TYPE_RADIO_TEXT = "radioText" //单选带文本
        }
    }

    data class CounselingNotice(
        val desc: String? = null,
        val icon: String? = null,
        val title: String? = null
    )

    data class InformedConsent(
        val content: String? = null,
        val title: String? = null
    )

    /**
     * selectItem is a constructor var, so changing the selection also changes this object's equals
     * and hashCode.
     */
    data class ConsultType(
        val items: List<ConsultTypeItem>? = null,
        val required: Boolean? = null,
        val title: String? = null,
        var selectItem: ConsultTypeItem? = null,//选中的项
    )

    //ConsultType item 欲求询问题
    data class ConsultTypeItem(
        val desc: String? = null,
        val key: String? = null,
        val supportable: Boolean? = null,
        val title: String? = null,
        var select: Boolean? = null,//是否选中
        val values: List<OptionValue>? = null,//可选的子项
        var selectChildValue: OptionValue? = null,//选中的子项
        val isOrderForSelf: Boolean? = null,//是否为本人预约
    )

    //formMap
    data class FormVo(
        val form: MutableList<FormGroup>? = null,
        val formType: String? = null
    )

    //form group
    data class FormGroup(
        val desc: String? = null,
        val fields: List<FormField>? = null,
        val title: String? = null,
        val addTitle: String? = null,
        val addBtn: String? = null,
        val addable: Boolean? = null, //是否可添加
        val confirmIndex: Int? = null, //选中的index
        var addTag: Long? = null,
        var groupTag: Int? = null,//得到的index
        var likeGroupSize: Int? = null,//计算需要几个group
    )

    //group 下面具体的填写字段
    data class FormField(
        val key: String? = null,
        val textKey: String? = null,
        val label: String? = null,
        val tips: String? = null,
        var optionsTitle: String? = null,
        var options: List<OptionValue>? = null, //自定义的radio
        val picture: List<String>? = null, //图片
        val optionsKey: String? = null,
        val placeholder: String? = null,
        val youKnowTips: String? = null,
        val youKnowTipsEn: String? = null,
        val required: Boolean? = null, //当前选项是否必选
        val textRequired: Boolean? = null, //文本框是否必须
        val subType: String? = null,
        val type: String? = null,
        val spanCount: Int? = null, //选项每行个数

        var selectValues: MutableList<OptionValue>? = null, //选中的值 多选
        var inputText: String? = null, //输入的文本
        var randomPicture: String? = null, //图片随机 url
        var selectValue: OptionValue? = null,//选中的值 单选
        var copyGroup: FormGroup? = null
    ) {
        // These values differ from the ListEntity row keys, so the two sets are not
        // interchangeable; for example, FormField.TYPE_ADD_BTN is native_customer_add_btn, while
        // ListEntity.TYPE_ADD_BTN is addBtn.
        companion object {
            const val TYPE_INPUT_TEXT = "input_text"
            const val TYPE_TEXTAREA = "textarea" //textarea
            const val TYPE_INPUT = "input"
            const val TYPE_ADD_BTN = "native_customer_add_btn"
            const val TYPE_GROUP_HEADER = "native_group_header"
            const val TYPE_PICTURE_RADIO = "picture_radio" //图片单选
            const val TYPE_LIST_MULTIPLE_SELECT = "list_multiple_select" //多选
            const val TYPE_RADIO = "radio" //单选radio
            const val TYPE_PICKER = "picker"//单选 picker

            const val TYPE_SPECIAL_SELECT = "special_select" //单选 selcet
            const val TYPE_SPECIAL_CHECK = "format_special_check" //多选 format_special_check
            const val TYPE_SPECIAL_CHECK_TEXT = "new_special_check" //多选 new_special_check
            const val TYPE_SPECIAL_RADIO_TEXT = "special_radio_text" //单选带textarea

        }

        // The result comes from type alone: picture_radio and list_multiple_select give 1, and any
        // other type, including null, gives 2.
        fun getSpanCount(): Int {
            return if (type == TYPE_PICTURE_RADIO || type == TYPE_LIST_MULTIPLE_SELECT) {
                1
            } else {
                2
            }
        }

    }

    //optionsMap
    data class OptionVo(
        val label: String? = null,
        val values: List<OptionValue>? = null
    )

    /**
     * Equality covers children, value, tagId, requiredText and parentValue, so the same value
     * under a different parent compares unequal; copy() also leaves inputText behind, since it is
     * not a constructor property.
     */
    data class OptionValue(
        val children: List<OptionValue>? = null,
        val value: String? = null,
        val tagId: String? = null,
        val requiredText: Boolean? = null,
        var parentValue: OptionValue? = null
    ) : IQSSkinPickerEntity {
        /**
         * Text typed for an option that asks for it (requiredText); kept out of equality.
         */
        var inputText: String? = null

        /**
         * A null value shows as an empty string in the picker.
         */
        override fun getShowText(): String {
            return value ?: ""
        }

        /**
         * Matches tagId exactly, including case, and a null tagId gives false.
         */
        fun isOther(): Boolean {
            return tagId == "other"
        }
    }

    //协议
    data class AgreementVo(
        val name: String? = null,
        val content: String? = null
    )
}
