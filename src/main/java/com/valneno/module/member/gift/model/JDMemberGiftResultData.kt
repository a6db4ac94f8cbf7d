/*
 * An empty type for the data in the receive call's response.
 */
package com.valneno.module.member.gift.model

class JDMemberGiftResultData
