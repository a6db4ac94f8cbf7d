/*
 * Holds one subtitle fragment: its text, user, language, line-break flag, sequence number and
 * whether the reply has finished.
 */
package com.valneno.module.listen.listener.rtc

data class SubtitleMsgData(
    var definite: Boolean = false, // 当前回复是否结束
    var language: String = "", // 语言
    var paragraph: Boolean = false, //是否换行
    var sequence: Int = 0, // 换行序号
    var text: String = "", // 消息内容
    var userId: String = "", // 用户id
) {
    /**
     * Produces a Java-style dump with string fields in single quotes, for example text='hi',
     * userId='u1'.
     */
    override fun toString(): String {
        return "SubtitleMsgData{" +
                "definite=" + definite +
                ", language='" + language + '\'' +
                ", paragraph=" + paragraph +
                ", sequence=" + sequence +
                ", text='" + text + '\'' +
                ", userId='" + userId + '\'' +
                '}'
    }
}
