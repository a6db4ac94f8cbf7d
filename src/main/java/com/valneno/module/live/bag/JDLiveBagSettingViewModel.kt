/*
 * Wraps repository calls for loading the goods, toggling one good's popup state and saving order.
 * Each call publishes its result through its own UiStateLiveData via execute, and a null result
 * becomes an empty list.
 */
package com.valneno.module.live.bag

import androidx.lifecycle.ViewModel
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute

class JDLiveBagSettingViewModel : ViewModel() {

    private val repository: JDLiveBagRepository = JDLiveBagRepository()

    val detailLiveData: UiStateLiveData<List<JDLiveBagData.Good>> = UiStateLiveData()
    val popupLiveData: UiStateLiveData<List<JDLiveBagData.Good>> = UiStateLiveData()
    val setLiveData: UiStateLiveData<List<JDLiveBagData.Good>> = UiStateLiveData()

    fun detail(roomId: String?) {
        execute(detailLiveData) {
            repository.bagList(roomId).orEmpty()
        }
    }

    fun popup(roomId: String?, id: String?, popup: Boolean) {
        execute(popupLiveData) {
            repository.popup(roomId, id, popup).orEmpty()
        }
    }

    /**
     * Example: goods A unselected, B selected, C selected give links (B,1,true), (C,2,true),
     * (A,3,false); a null list sends an empty list.
     */
    fun set(roomId: String?, list: List<JDLiveBagData.Good>?) {
        // Selected goods first, then the rest, numbered consecutively
        val links = ArrayList<Triple<String?, Int, Boolean>>()
        // Both loops share this counter, so unselected goods continue numbering after the last
        // selected one.
        var index = 0
        if (list != null) {
            for (good in list) {
                if (good.isShowSelect) {
                    links.add(Triple(good.id, ++index, true))
                }
            }
        }
        if (list != null) {
            for (good in list) {
                if (!good.isShowSelect) {
                    links.add(Triple(good.id, ++index, false))
                }
            }
        }
        execute(setLiveData) {
            repository.set(roomId, links).orEmpty()
        }
    }

}
