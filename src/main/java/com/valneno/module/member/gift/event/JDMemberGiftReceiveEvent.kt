/*
 * An empty event class that carries no data, only its type.
 */
package com.valneno.module.member.gift.event

class JDMemberGiftReceiveEvent
