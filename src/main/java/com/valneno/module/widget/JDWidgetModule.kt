/*
 * Holds the constant name of the widget module.
 */
package com.valneno.module.widget

class JDWidgetModule {
    companion object {
        const val NAME = "widget"
    }
}
