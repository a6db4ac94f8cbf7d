/*
 * Backs the helper interface with an empty mutable listener list; all behaviour comes from the
 * interface defaults.
 */
package com.valneno.module.common.view

class IJDActivityWindowInsetsHelperImpl : IJDActivityWindowInsetsHelper {

    override val insetListeners: MutableList<IJDActivityWindowInsetsHelper.BeforeAppyListener> =
        mutableListOf()
}
