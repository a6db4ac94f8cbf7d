/*
 * Declares a class with no fields, so its instances carry nothing beyond their type.
 */
package com.valneno.module.course.room.model

class JDClassMsgEvent
