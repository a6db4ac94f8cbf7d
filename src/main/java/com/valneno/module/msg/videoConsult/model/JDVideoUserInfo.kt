/*
 * Holds a user id with mutable video and audio availability flags, both false unless given.
 */
package com.valneno.module.msg.videoConsult.model

class JDVideoUserInfo(val userId: String, var videoAvailable: Boolean = false, var audioAvailable: Boolean = false) {
}
