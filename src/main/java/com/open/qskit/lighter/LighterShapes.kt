package com.open.qskit.lighter

import android.graphics.Path
import android.graphics.RectF
import me.samlss.lighter.shape.LighterShape

/**
 * The highlights of the app's guides: a hole in the dimmed layer around the highlighted view.
 */

/**
 * A rounded rectangle around the view.
 */
class LighterRectShape(private val radius: Float) : LighterShape(0f) {

    constructor(radius: Int) : this(radius.toFloat())

    override fun buildPath(rect: RectF, path: Path) {
        path.addRoundRect(rect, radius, radius, Path.Direction.CW)
    }
}

/**
 * A circle of the given radius around the view's centre.
 */
class LighterCircleShape(private val radius: Float) : LighterShape(0f) {

    constructor(radius: Int) : this(radius.toFloat())

    override fun buildPath(rect: RectF, path: Path) {
        path.addCircle(rect.centerX(), rect.centerY(), radius, Path.Direction.CW)
    }
}

/**
 * No hole: the view only anchors its tip.
 */
class LighterEmptyShape : LighterShape(0f)
