/*
 * Lighter highlight shape built with zero, used by the entrance guide.
 */
package com.valneno.module.msg.ai.view

import me.samlss.lighter.shape.LighterShape

class EmptyShape : LighterShape(0f)
