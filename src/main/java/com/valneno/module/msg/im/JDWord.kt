package com.valneno.module.msg.im

/**
 * Result of the sensitive-word check: the text with sensitive words replaced.
 */
class JDWord(val word: String? = null)
