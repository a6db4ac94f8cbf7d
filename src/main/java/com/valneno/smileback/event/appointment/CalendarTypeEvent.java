/*
 * Holds one counseling-type entry nested in OrderCounselingsBean; the field starts null, and the
 * setter stores the given reference, which the getter returns unchanged.
 */
package com.valneno.smileback.event.appointment;

import com.valneno.smileback.bean.OrderCounselingsBean;

public class CalendarTypeEvent {
    OrderCounselingsBean.DataBean.AttributesBean.CounselingTypesBean counselingTypesBean;

    public OrderCounselingsBean.DataBean.AttributesBean.CounselingTypesBean getCounselingTypesBean() {
        return counselingTypesBean;
    }

    public void setCounselingTypesBean(OrderCounselingsBean.DataBean.AttributesBean.CounselingTypesBean counselingTypesBean) {
        this.counselingTypesBean = counselingTypesBean;
    }
}
