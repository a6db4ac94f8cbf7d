/*
 * Groups constant string keys; the code that writes a value and the code that reads it must use
 * the same key.
 */
package com.valneno.smileback.home.detail

object MediaConstant {
    const val KEY_TYPE = "type";
    const val KEY_ENTITY = "entity"
    const val KEY_PROGRESS_ID = "progressId"
    const val KEY_KEY_ID = "key"
    const val KEY_COMMENT_ID = "commentId"
    const val KEY_OBJECT_ID = "objectId"
    const val KEY_OPEN_COMMENT = "openComment"
}
