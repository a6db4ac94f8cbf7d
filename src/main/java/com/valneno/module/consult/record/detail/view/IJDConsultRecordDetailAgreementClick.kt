/*
 * Handles a tap on an agreement entry according to its type string. Links are routed, content and
 * price entries open a content sheet, and form entries open a form sheet only from the safety-code
 * helper's callback. Implementers inherit this as a default method, and position is never read.
 */
package com.valneno.module.consult.record.detail.view

import android.view.View
import com.valneno.module.consult.archives.viewmodel.JDConsultSafetyCodeHelper
import com.valneno.module.consult.record.detail.bean.JDConsultRecordDetailData
import com.valneno.module.consult.record.detail.dialog.JDConsultRecordDetailAgreementContentSheet
import com.valneno.module.consult.record.detail.dialog.JDConsultRecordFormViewSheet
import com.open.qskit.router.navigation

interface IJDConsultRecordDetailAgreementClick {

    fun onClickAgreement(v:View,data:JDConsultRecordDetailData.AgreementVo,position:Int){
        // Any type other than link, content, price or form falls through, so the tap does nothing.
        when(data.type){
            "link"->{//跳转
                navigation(v,data.link)
            }
            "content","price"->{//弹窗显示
                JDConsultRecordDetailAgreementContentSheet(v.context,data).show()
            }
            "form"->{//校验安全码后弹窗显示
                val form = data.form
                // A null or empty form shows nothing and skips the safety-code check entirely.
                if (form?.isNotEmpty() == true) {
                    JDConsultSafetyCodeHelper().call(v.context) {
                        JDConsultRecordFormViewSheet(v.context,data.form).show()
                    }
                }
            }
        }
    }
}
