/*
 * Lists skins, a default skin and a dark skin, stored under KEY_SKIN.
 */
package com.open.qskit

abstract class QSSkinConfig : QSConfig {

    companion object {

        const val KEY_SKIN = "key_skin"
    }

    abstract fun getDefaultSkin(): Int

    abstract fun getSkins(): Map<Int, Int>

    /**
     * This is set at construction, so getDefaultSkin runs before subclass fields exist.
     */
    open val darkSkin: Int = getDefaultSkin()
}
