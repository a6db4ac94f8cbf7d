/*
 * Reads and writes the CONSULT search-history table and publishes the page as a list of multi-item
 * entities through pageData, which loadSearchHistory and clearSearchHistory post to.
 */
package com.valneno.module.search.page.consult

import androidx.lifecycle.MutableLiveData

import com.valneno.module.search.bean.JDConsultSearchMultiItemEntity
import com.valneno.module.search.historyDB.JDSearchHistoryDBHelper
import com.valneno.module.search.historyDB.JDSearchHistoryTableType

class JDConsultSearchVM {
    private val dbHelper = JDSearchHistoryDBHelper(JDSearchHistoryTableType.CONSULT)

    val pageData = MutableLiveData<List<JDConsultSearchMultiItemEntity>>()

    fun loadSearchHistory() {
        val result = mutableListOf<JDConsultSearchMultiItemEntity>()

        val keywods = mutableListOf<String>()
        // A null or empty history posts an empty list; otherwise a header entity and one entity
        // holding all keywords.
        dbHelper.getSearchHistory()?.toMutableList()?.let { history ->
            if (history.isNullOrEmpty()) {
                //no item
            } else {
                history.forEach {
                    keywods.add(it.keywords)
                }

                if (!keywods.isNullOrEmpty()) {
                    val entityTitle =
                        JDConsultSearchMultiItemEntity(1)
                    result.add(entityTitle)
                    val entity = JDConsultSearchMultiItemEntity(2, keywods)
                    result.add(entity)
                }
            }
        }
        pageData.postValue(result)
    }

    fun clearSearchHistory() {
        dbHelper.clearHistory()
        pageData.postValue(mutableListOf())
    }

    fun invokeSearch(keyword: String) {
        // This only writes to the table; the page shows the keyword after the next load.
        dbHelper.insertOrUpdateHistory(keyword)
    }
}
