package com.valneno.smileback.schedule.model

/**
 * Every field but purchased has a default, so purchased must always be passed.
 */
data class TestingProduct(
    var testing_id: String? = null, // 测试标识
    var title: String? = null, // 标题
    var description: String? = null,
    var cover_img: String? = null, // 封面地址
    var cover_img_s: String? = null,
    var testing_link: String? = null, // 测试 link
    var price: Int? = 0, // 测试价格
    var origin_price: Int? = 0, // 测试原价
    var people: Long? = 0, // 参与实验人数
    var purchased: Boolean, // 是否已经购买
)
