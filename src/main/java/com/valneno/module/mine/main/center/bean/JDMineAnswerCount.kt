/*
 * Holds a user's question and answer totals as two integers.
 */
package com.valneno.module.mine.main.center.bean

class JDMineAnswerCount(
    val questionCount: Int,//提问数
    val answerCount: Int//回答数
)
