/*
 * Declares one contract: a pop view reports its height within a given maximum.
 */
package com.valneno.module.consult.center.consultants.filterPop

interface IFilterPopView {
    fun getPopHeight(maxHeight: Int): Int
}
