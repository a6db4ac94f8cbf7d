package com.valneno.module.consult.center.room.event

/**
 * 匹配状态刷新事件
 */
class JDConsultRoomMatchStatusRefreshEvent
