/*
 * Holds one string path constant, URL_PROTOCOL, for the member module.
 */
package com.valneno.module.member

object JDMemberModule {

    const val URL_PROTOCOL = "/vip/protocol"

}
