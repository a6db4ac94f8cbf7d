package com.valneno.module.consult.appointment.platform.form

/**
 * @description : 更新更新新版咨询表单
 */
class JDPlatformCounselingFormUpdateEvent(recordId: String)
