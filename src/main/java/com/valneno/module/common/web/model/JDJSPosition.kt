/*
 * Holds a mutable right and bottom offset, with defaults of 10 and 166.
 */
package com.valneno.module.common.web.model

data class JDJSPosition(var right: Int = 10, var bottom: Int = 166) {

}
