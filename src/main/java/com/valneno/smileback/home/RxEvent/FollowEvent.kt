/*
 * Holds a category's follow status; compared by reference, not value.
 */
package com.valneno.smileback.home.RxEvent

class FollowEvent (val categoryId: String?,
                         val followStatus: Boolean,
                        val eventID: String = "default",
)
