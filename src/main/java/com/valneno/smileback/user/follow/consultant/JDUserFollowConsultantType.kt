/*
 * Integer codes for the two consultant lists: self and other.
 */
package com.valneno.smileback.user.follow.consultant

class JDUserFollowConsultantType {
    companion object{
        const val TYPE_SELF= 0

        const val TYPE_OTHER= 1
    }
}
