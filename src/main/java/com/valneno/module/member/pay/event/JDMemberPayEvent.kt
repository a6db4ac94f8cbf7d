/*
 * Declares a class with no members, so its instances carry no data.
 */
package com.valneno.module.member.pay.event

class JDMemberPayEvent
