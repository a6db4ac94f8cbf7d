/*
 * Empty class with no state; instances carry only their type.
 */
package com.valneno.module.mine.main.center.bean

class LighterEvent
