/*
 * Lets a filter popup view choose its height within a given maximum.
 */
package com.valneno.smileback.consult.main.find.filterPop

interface IFilterPopView {
    fun getPopHeight(maxHeight: Int): Int
}
