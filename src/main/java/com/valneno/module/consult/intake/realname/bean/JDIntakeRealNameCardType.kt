/*
 * Card type choice for the picker: a type code, defaulting to "1", and a name used as the picker's
 * shown text.
 */
package com.valneno.module.consult.intake.realname.bean

import com.open.qskit.skin.view.picker.IQSSkinPickerEntity

data class JDIntakeRealNameCardType(val type: String = "1", val name: String) :
    IQSSkinPickerEntity {

    fun needImage(): Boolean {
        return type != "1"
    }

    override fun getShowText(): String {
        return name
    }
}
