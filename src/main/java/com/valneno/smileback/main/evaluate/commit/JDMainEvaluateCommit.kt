package com.valneno.smileback.main.evaluate.commit

/**
 * Mutable body for commit; every field starts null and is set by the caller before sending.
 */
class JDMainEvaluateCommit {
    var course_id : String? = null
    var score : Int? = null
    var anonymous : Int? = null
    var content : String? = null
    var dimension_tags : MutableList<TagInfo>? = null
    var recommend_level : Int? = null
}
