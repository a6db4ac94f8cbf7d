/*
 * An empty class with no fields or members; an instance carries only its type.
 */
package com.valneno.module.consult.detail.bean

class JDConsultExpertDetailBackEvent
