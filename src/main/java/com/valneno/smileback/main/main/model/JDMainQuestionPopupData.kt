/*
 * Immutable holder of four nullable strings: button text, name, avatar and text.
 */
package com.valneno.smileback.main.main.model

class JDMainQuestionPopupData(
    val btnText: String?,
    val name: String?,
    val avatar: String?,
    val text: String?
)
