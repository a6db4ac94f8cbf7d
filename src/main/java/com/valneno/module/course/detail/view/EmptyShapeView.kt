/*
 * Supplies a LighterShape built with a zero argument and no overrides.
 */
package com.valneno.module.course.detail.view

import me.samlss.lighter.shape.LighterShape

class EmptyShapeView : LighterShape(0f) {

}
