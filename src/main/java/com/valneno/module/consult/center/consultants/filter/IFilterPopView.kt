/*
 * Asks a filter popup for its height, given the largest height available.
 */
package com.valneno.module.consult.center.consultants.filter

interface IFilterPopView {

    fun getPopHeight(maxHeight: Int): Int
}
