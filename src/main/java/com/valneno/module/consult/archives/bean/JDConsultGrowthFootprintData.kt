/*
 * Holds one page of growth-footprint tasks along with its paging counters, all of which may be
 * null.
 */
package com.valneno.module.consult.archives.bean

data class JDConsultGrowthFootprintData(
        val taskInfoList:List<JDConsultGrowthFootprintEntity>? = null,
        var covertList:List<JDConsultGrowthFootprintEntity>? = null,
        val pageNo: Int? = null,
        val pageSize: Int? = null,
        val pages: Int? = null,
        val total: Int? = null,
){
        fun hasMore():Boolean{
                // Null counters count as 0, so page 2 of 3 gives true, page 3 of 3 gives false,
                // and both null gives false.
                return pageNo?:0<pages?:0
        }
}
