/*
 * Passes chatInfo straight to QSIMChatManager and adds no behaviour of its own.
 */
package com.open.qskit.im.chat

class QSIMC2CChatManager(chatInfo: QSIMChatInfo)
    : QSIMChatManager(chatInfo) {
}
