/*
 * Shows a QMUI popup anchored to a view that lists purchased intake services, highlights the
 * selected one, and reports showing, selection and dismissal through OnStateListener. show builds
 * one row per BuyIntakeInfo inside a vertical skin layout. The popup opens only when the anchor's
 * context is a JDBaseActivity. It is kept in pop so that row clicks and taps on its decor view can
 * dismiss it.
 */
package com.valneno.module.consult.center.room.view

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.valneno.module.consult.center.room.bean.JDConsultRoomDataV5.BuyIntakeInfo
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.ViewRoomAssessSelectPopBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.open.qskit.skin.QSSkinManager
import com.open.qskit.skin.view.QSSkinLinearLayout
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups

class JDRoomIntakeChangePop {
    internal var pop: QMUIPopup? = null
    fun show(anchor:View,intakeInfoList:List<BuyIntakeInfo>,listener:OnStateListener){
        val context = anchor.context
        val rootView = QSSkinLinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setSkinBackgroundColor(0xFFFFFFFF, 0xFF292F43)
        }
        val layoutParams = LinearLayout.LayoutParams(150.dp2px(),
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Ends up as the index of the last entry flagged isSelect, and stays 0 when no entry is
        // flagged.
        var isSelectIndex = 0
        intakeInfoList.forEachIndexed{index,buyIntakeInfo ->
            val itemView = ViewRoomAssessSelectPopBinding.inflate(LayoutInflater.from(context))
            itemView.name.text = buyIntakeInfo.serviceName
            // Puts a fixed label before the buy time.
            itemView.time.text = "购买时间：${buyIntakeInfo.buyTime}"
            if(buyIntakeInfo.isSelect){
                isSelectIndex = index
                itemView.statusLine.visibility = View.VISIBLE
                itemView.root.setSkinBackgroundColor(0x1A9EB8D6,0x1A9EB8D6)
            }else{
                itemView.statusLine.visibility = View.INVISIBLE
                itemView.root.setSkinBackgroundColor(0x00000000,0x00000000)
            }
            // Clicking the row that is already selected only closes the popup. Any other row calls
            // onSelect first, and pop is cleared after dismissing.
            itemView.root.onClick {
                if(!buyIntakeInfo.isSelect){
                    listener.onSelect(it,buyIntakeInfo)
                }
                pop?.dismiss()
                pop= null
            }
            rootView.addView(itemView.root,layoutParams)
        }
        val itemSkinBgColor:Int
        // The popup background depends on whether the selected row is the first one and on whether
        // the app uses the dark skin.
        if(isSelectIndex == 0){
            itemSkinBgColor = if(QSSkinManager.isAppDarkSkin()) Color.parseColor("#FF353C50") else Color.parseColor("#FFF5F7FA")
        }else{
            itemSkinBgColor = if(QSSkinManager.isAppDarkSkin()) Color.parseColor("#FF292F43") else Color.parseColor("#FFFFFFFF")
        }
        // With any other context no popup opens and no listener callback fires, onShow included.
        if(context is JDBaseActivity){
            listener.onShow()
            pop = QMUIPopups.popup(context)
                .animStyle(4)
                .preferredDirection(1)
                .arrowSize(10.dp2px(),5.dp2px())
                .removeBorderWhenShadow(true)
                .edgeProtection(36.dp2px(), 0, 36.dp2px(), 0)
                .arrow(true)
                .view(rootView)
                .bgColor(itemSkinBgColor)
                .borderWidth(0)
                .radius(4.dp2px())
                .offsetYIfTop(3.dp2px())
                .offsetYIfBottom(6.dp2px())
                .offsetX(60.dp2px())
                .shadow(true)
                .shadowElevation(8.dp2px(), 0.4f)
                .onDismiss {
                    // Runs when the popup is dismissed, whether by a row click or a decor tap.
                    listener.onDismiss()
                }
                .show(anchor)
            // Taps on the popup's decor view close it as well.
            pop?.decorView?.onClick {
                pop?.dismiss()
            }
        }
    }
    /**
     * onShow fires just before the popup is built, and onSelect receives the clicked row's view
     * together with its entry.
     */
    interface OnStateListener{
        fun onShow()
        fun onSelect(view: View,buyIntakeInfo:BuyIntakeInfo)
        fun onDismiss()
    }
}
