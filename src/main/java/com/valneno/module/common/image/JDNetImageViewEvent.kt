package com.valneno.module.common.image

/**
 * Sent on the RxBus when the big-image viewer is slid; sourcePageName names the page and the image
 * group it was opened from.
 */
data class JDNetImageViewEvent(val sourcePageName: String?)
