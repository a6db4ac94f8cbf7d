/*
 * Holds the string keys that evaluation screens share when passing test ids, titles and progress
 * ids.
 */
package com.valneno.module.consult.evaluation

object ConsultEvaluationConstants {
    const val TEST_ID ="testId" //测评id
    const val TEST_IDS ="testIds" //测评ids
    const val TEST_TITLE ="testTitle" //测评名称
    const val TESTING_IDS ="testingIds" //测评

    const val DEFAULT_TEST_ID ="defaultTestId" //默认测评id
    const val PROGRESS_ID ="progressId" //进度评计ID
}
