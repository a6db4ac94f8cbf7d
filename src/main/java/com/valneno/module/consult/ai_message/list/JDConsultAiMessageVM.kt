/*
 * Fetches the health-centre assistant letters through ApiX and reshapes them before display.
 * letters() loads one page, flags each message whose send year differs from the message before it,
 * and collapses repeated newlines in its content. detail() applies the same newline collapse to
 * one letter, and setRead() posts the read mark for an id.
 */
package com.valneno.module.consult.ai_message.list

import androidx.lifecycle.ViewModel
import com.valneno.module.consult.ai_message.list.model.JDConsultAiMessageListData
import com.valneno.smileback.net.ApiX
import com.open.qskit.mvvm.core.data
import com.open.qskit.utils.DateUtils
import io.reactivex.Observable

class JDConsultAiMessageVM : ViewModel() {

    fun letters(
        pageNo: Int,
        pageSize: Int = 10,
        lastMsg: JDConsultAiMessageListData.JDConsultAiMessageListVo? = null
    ): Observable<JDConsultAiMessageListData> = ApiX.get(
        "/capi/consultation/consultants/healthCenter/assistantLetters",
        JDConsultAiMessageListData::class.java,
        mapOf("pageNo" to pageNo, "pageSize" to pageSize),
        null,
        null
    ).data().map {
        // The year is taken from the device clock, so the first message of each list shows its
        // year only when it was sent in another year.
        val curYear = DateUtils.mill2Date(System.currentTimeMillis(), "yyyy")
        var _hisLatest: JDConsultAiMessageListData.JDConsultAiMessageListVo? = null
        // Unread messages form their own year chain, and their last item is not carried into the
        // read list below.
        it.unreadMessages?.forEach { vo ->
            // 与上一条年份不同时显示年份
            if (_hisLatest == null) vo.needShowYear = (vo.sendYear() != curYear)
            else vo.needShowYear = (vo.sendYear() != _hisLatest!!.sendYear())
            _hisLatest = vo
            vo.content?.let {
                var _content = it
                if (_content.isNotEmpty()) {
                    // This loops because one replace pass can leave doubles, so "a\n\n\nb" becomes
                    // "a\n\nb" and then "a\nb".
                    while (_content?.isNotEmpty() == true && _content.contains("\n\n")) {
                        _content = _content.replace("\n\n", "\n")
                    }
                    vo.content = _content
                }
            }
        }
        // Seeding from lastMsg lets the first read message of a later page compare against the
        // previous page's last item rather than the current year.
        var hisLatest: JDConsultAiMessageListData.JDConsultAiMessageListVo? = lastMsg
        it.readMessages?.list?.forEach { vo ->
            // 与上一条年份不同时显示年份
            if (hisLatest == null) vo.needShowYear = (vo.sendYear() != curYear)
            else vo.needShowYear = (vo.sendYear() != hisLatest!!.sendYear())
            hisLatest = vo
            vo.content?.let {
                var _content = it
                if (_content.isNotEmpty()) {
                    while (_content?.isNotEmpty() == true && _content.contains("\n\n")) {
                        _content = _content.replace("\n\n", "\n")
                    }
                    vo.content = _content
                }
            }
        }
        it
    }

    fun detail(id: String): Observable<JDConsultAiMessageListData.JDConsultAiMessageListVo> = ApiX.get(
        "/capi/consultation/consultants/healthCenter/assistantLetter/$id",
        JDConsultAiMessageListData.JDConsultAiMessageListVo::class.java,
        null,
        null,
        null
    ).data().map {
        it.content?.let { content ->
            var _content = content
            if (_content.isNotEmpty()) {
                while (_content?.isNotEmpty() == true && _content.contains("\n\n")) {
                    _content = _content.replace("\n\n", "\n")
                }
                it.content = _content
            }
        }
        it
    }

    /**
     * The response body is typed as Any, so callers can rely only on the Observable succeeding or
     * failing.
     */
    fun setRead(id: String): Observable<Any> = ApiX.post(
        "/capi/consultation/consultants/healthCenter/assistantLetterRead/$id",
        Any::class.java,
        null,
        null,
        null
    ).data()
}
