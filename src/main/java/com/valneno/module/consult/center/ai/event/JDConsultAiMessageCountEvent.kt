/*
 * An event that carries an unread message count.
 */
package com.valneno.module.consult.center.ai.event

data class JDConsultAiMessageCountEvent(val unreadCount: Int)
