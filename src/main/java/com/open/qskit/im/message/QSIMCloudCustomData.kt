package com.open.qskit.im.message

/**
 * The cloudCustomData of a message as JSON (Gson): the message it quotes.
 */
class QSIMCloudCustomData(val messageQuote: QSIMQuoteInfo?)
