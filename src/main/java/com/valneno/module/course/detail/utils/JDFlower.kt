/*
 * Holds the state of one falling petal: position, fall speed, rotation, alpha and bitmap.
 * `createFlower` gives each new petal random values. The bitmap for each resource id is kept in
 * the shared `bitmapMap` after its first use, so later petals reuse it.
 */
package com.valneno.module.course.detail.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.blankj.utilcode.util.Utils
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.getScreenHeight

class JDFlower {
    var x: Float = 0f
    var y: Float = 0f
    var rotation: Float = 0f
    var speed: Float = 0f
    var alpha: Float = 0f
    var rotationSpeed: Float = 0f
    var width = 0
    var height = 0
    var bitmap: Bitmap? = null

    companion object {
        var bitmapMap = HashMap<Int, Bitmap>()

        //花的属性
        fun createFlower(xRange: Float, resId: Int, context: Context): JDFlower {
            val flower: JDFlower = JDFlower()
            val bmOriginal = BitmapFactory.decodeResource(context.resources, resId)
            flower.width = bmOriginal.width
            flower.height = bmOriginal.height
            // x: 0 ~ 屏幕宽度
            flower.x = Math.random().toFloat() * (xRange - flower.width)
            // y: 随机指定Y坐标, 实现花瓣不会同时落下来, 而是陆陆续续
            // 0 ~ 屏幕高度
            flower.y = 0 - (flower.height.toFloat() + Math.random().toFloat() * getScreenHeight(Utils.getApp()))
            // 花瓣的下坠速度
            flower.speed = (dp2px(200) + Math.random().toFloat() * dp2px(50))
            // 花瓣的初始旋转角度
            flower.rotation = Math.random().toFloat() * 180 - 90
            // 花瓣旋转的速度, 可以为负数
            flower.rotationSpeed = Math.random().toFloat() * 90 - 45
            // The resource is still decoded on every call for its size. The scaled copy is made
            // and cached only when this id has no bitmap yet, and it keeps the original size.
            flower.bitmap = bitmapMap[resId]
            if (flower.bitmap == null) {
                flower.bitmap = Bitmap.createScaledBitmap(
                    bmOriginal,
                    flower.width, flower.height, true
                )
                flower.bitmap?.let { bitmapMap.put(resId, it) }
            }
            return flower
        }
    }
}
