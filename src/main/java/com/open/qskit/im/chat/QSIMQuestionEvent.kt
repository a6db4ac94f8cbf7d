package com.open.qskit.im.chat

/**
 * Posted on QSRxBus when a question of a question card is tapped; the chat sends text.
 */
class QSIMQuestionEvent(val text: String?)
