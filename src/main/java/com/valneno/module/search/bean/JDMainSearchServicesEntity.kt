/*
 * Plain data holder for one service entry in search results. Every field is nullable except
 * resultIndex, which defaults to 0 and, being var, can be changed after construction.
 */
package com.valneno.module.search.bean

data class JDMainSearchServicesEntity(
        /**
         * 标题
         */
        val title: String? = null,

        /**
         * 连接地址
         */
        val path: String? = null,

        /**
         * 简介
         */
        val subtitle: String? = null,

        /**
         * 定位
         */
        val location: String? = null,

        /**
         * 图片
         */
        val image: String? = null,

        /**
         * 介绍
         */
        val content: String? = null,

        /**
         * 结果位置
         */
        var resultIndex: Int = 0
)
