/*
 * Defines the layered menu model behind a page of user entries, along with a fixed fallback
 * instance. JDMineInfo holds up to six ordered lists of Menu entries, a title for the third list,
 * user info and membership status. default() fills every list with hard-coded entries, so a
 * complete instance exists without any input. Each Menu carries a numeric type, a login flag, a
 * label, light and dark icon addresses, a jump target and an optional count endpoint. Its helpers
 * classify an entry by its label or its type, and MenuParamsBean hangs off a Menu while User
 * stands alone.
 */
package com.valneno.module.mine.main.model

import com.valneno.module.member.center.model.JDMemberCenterStatusData

/**
 * The layer lists are var MutableList, so callers can swap a whole layer or edit it in place.
 * Equality of the data class compares every constructor property, and lists compare element by
 * element. sixLayer and status default to null, so a constructor call may omit them, while
 * userInfo must always be passed, even as null.
 */
data class JDMineInfo(

    var firstLayer: MutableList<Menu>?,
    var secondLayer: MutableList<Menu>?,
    val thirdLayerTitle: String?,
    var thirdLayer: MutableList<Menu>?,
    var fourthLayer: MutableList<Menu>?,
    var fiveLayer: MutableList<Menu>?,
    var sixLayer: MutableList<Menu>? = null,

    var userInfo: JDUserInfo?,

    var status: JDMemberCenterStatusData? = null,
) {


    /**
     * This property is declared in the class body rather than the constructor, so Kotlin leaves it
     * out of equals, hashCode, toString, componentN and copy. A copy() of a populated instance
     * comes back with alumniStatus null and must be set again.
     */
    var alumniStatus: JDAlumniStatusData? = null

    companion object {
        /**
         * Each call builds brand-new lists, so mutating the layers of one returned instance never
         * affects another call's result. userInfo, status and alumniStatus all start as null.
         */
        fun default(): JDMineInfo {

            // The layers receive 3, 2, 5, 5, 10 and 1 entries in order. Only the three first-layer
            // entries supply an infUrl. The two second-layer entries have neither an icon nor a
            // skipUrl. In the fifth layer, five entries have login set to 0, so isLogin reads
            // false for them.
            return JDMineInfo(

                firstLayer = mutableListOf(
                    Menu(
                        6,
                        1,
                        "我的咨询",
                        null,
                        "/counselings",
                        "all",
                        null,
                        "/release/counseling/record/user-count"
                    ),
                    Menu(
                        7,
                        1,
                        "我的课程",
                        null,
                        "/users/courses",
                        "all",
                        null,
                        "/jcourse/v1/userCourse/courseCount"
                    ),
                    Menu(
                        8,
                        1,
                        "我的测评",
                        null,
                        "/users/testing",
                        "all",
                        null,
                        "/xlcp/v1/me/testingCount"
                    )
                ),
                secondLayer = mutableListOf(
                    Menu(
                        9,
                        1,
                        "咨询心室",
                        null,
                        null,
                        "all"
                    ),
                    Menu(
                        10,
                        1,
                        "我的教室",
                        null,
                        null,
                        "all"
                    )
                ),
                thirdLayerTitle = "",
                thirdLayer = mutableListOf(
                    Menu(
                        0,
                        1,
                        "积分中心",
                        "https://assets.example/20220721/1a4a4dd9ce0a4afeae9795a1e441caf0.png",
                        "/users/integral",
                        "all",
                        "https://assets.example/20220721/d6bb96fc19d545c394b2465d245926c6.png",
                    ),
                    Menu(
                        0,
                        1,
                        "钱包",
                        "https://assets.example/20220526/icon_wallet_light%403x.png",
                        "/users/wallet",
                        "all",
                        "https://assets.example/20220526/icon_wallet_dark%403x.png"
                    ),
                    Menu(
                        0,
                        1,
                        "优惠券",
                        "https://assets.example/20220526/icon_discount_light%403x.png",
                        "/users/coupon",
                        "all",
                        "https://assets.example/20220526/icon_discount_dark%403x.png"
                    ),
                    Menu(
                        0,
                        1,
                        "订单",
                        "https://assets.example/20220526/icon_order_light%403x.png",
                        "/users/order",
                        "all",
                        "https://assets.example/20220526/icon_order_dark%403x.png"
                    ),
                    Menu(
                        0,
                        1,
                        "购物车",
                        "https://assets.example/20220426/da159d15361944128e56fa2ea45800e7.png",
                        "/learns/shopping_cart",
                        "all",
                        "https://assets.example/20220426/578685589cdd4c08999f048ddb824798.png"
                    )
                ),
                fourthLayer = mutableListOf(
                    Menu(
                        0,
                        1,
                        "收藏",
                        "https://assets.example/20230307/3ccd4a08d35c469db21e14d5ec19a60a.png",
                        "/users/collections",
                        "all",
                        "https://assets.example/20230307/0324cc707d9c43c3a5231915b8b3184f.png"
                    ),
                    Menu(
                        0,
                        1,
                        "关注",
                        "https://assets.example/20230307/ebb4636db3494d598e2c9159d8b35596.png",
                        "/users/follow",
                        "all",
                        "https://assets.example/20230307/982469cfff3b44e1903951a6b8a89333.png"
                    ),
                    Menu(
                        0,
                        1,
                        "足迹",
                        "https://assets.example/20230307/e49e3fa4434c4f7aa4a62cf389e8a8a3.png",
                        "/footprint",
                        "all",
                        "https://assets.example/20230307/6c107207e074457e86e81363b8273ca0.png"
                    ),
                    Menu(
                        3,
                        1,
                        "缓存",
                        "https://assets.example/20230307/8151261a2351489aafba7b66f336c668.png",
                        "/media/download",
                        "all",
                        "https://assets.example/20230307/1edcf8571b23496f892e3c215543fb14.png"
                    ),
                    Menu(
                        0,
                        1,
                        "兑换",
                        "https://assets.example/20230307/cb37278692754951ab89f7edd36e0aec.png",
                        "/redeem",
                        "all",
                        "https://assets.example/20230307/03d81411330247a295cace6e91d4d8b8.png"
                    )
                ),
                fiveLayer = mutableListOf(
                    Menu(
                        0,
                        1,
                        "邀请有礼",
                        "https://assets.example/20211012/87abadef2e5542efa65ab4dadf221585.png",
                        "/users/rebate",
                        "all",
                        "https://assets.example/20211012/aa409ac7213b495c86409fd729f78119.png"
                    ),
                    Menu(
                        0,
                        0,
                        "入驻认证",
                        "https://assets.example/20211012/14cfde0de9f149ee847fcab6b2a89646.png",
                        "https://join.example/station_category",
                        "all",
                        "https://assets.example/20211012/7be7379c5d3748329f723588bdfc79c5.png"
                    ),
                    Menu(
                        0,
                        0,
                        "活动中心",
                        "https://media.example/videos/f305a015-b979-4584-ba8e-003552f351ee.png",
                        "/activity/center",
                        "all",
                        "https://media.example/videos/2e8866d4-0bba-4a5c-980a-1a04fff24e65.png"
                    ),
                    Menu(
                        0,
                        1,
                        "我的奖品",
                        "https://assets.example/20220412/198e65d7b34840009dfd76dae8cc2eea.png",
                        "/activity/my_prize",
                        "all",
                        "https://assets.example/20220412/48e0df8001f34853a71f305f2767ad86.png"
                    ),
                    Menu(
                        0,
                        0,
                        "帮助与反馈",
                        "https://assets.example/20211012/744e529002f2434fa6d0a3f55f9849c9.png",
                        "/landings/user_help",
                        "all",
                        "https://assets.example/20211012/5e38b2905251431c91b5be833b7284ae.png"
                    ),
                    Menu(
                        4,
                        0,
                        "联系客服",
                        "https://assets.example/20211012/a85a594e4b1049f39897e6fbdb50f842.png",
                        "/customer",
                        "all",
                        "https://assets.example/20211012/afc7cf5ee81f409397f77344f2059148.png"
                    ),
                    Menu(
                        0,
                        1,
                        "更多服务",
                        "https://assets.example/20211012/d743931465bc4d369ab59e2848052e4b.png",
                        "/orders",
                        "all",
                        "https://assets.example/20211012/6667a521496e48f9a44659c25af01a37.png"
                    ),
                    Menu(
                        0,
                        1,
                        "心理锦囊",
                        "https://media.example/videos/68b393f9-503a-43dd-b392-035931f47fd9.png",
                        "/journeys_v2",
                        "all",
                        "https://media.example/videos/9e4c9ebf-23d1-496f-908d-d2602679daf8.png"
                    ),
                    Menu(
                        0,
                        1,
                        "我的赠礼",
                        "https://assets.example/20220902/5f1506cf48d04441ba581bf72eedf581.png",
                        "/intake/my_gifts",
                        "all",
                        "https://assets.example/20220902/d71af16399ba4721960e2ef91e7516ad.png"
                    ),
                    Menu(
                        0,
                        0,
                        "设置",
                        "https://assets.example/20211012/43fca0ac7550430eb3b38b7138baf441.png",
                        "/users/settings",
                        "all",
                        "https://assets.example/20211012/841b37d918574657992c4ebf8b887844.png"
                    )
                ),
                sixLayer = mutableListOf(
                    Menu(
                        5,
                        1,
                        "会员",
                        permissions = "all"
                    )
                ),
                userInfo = null,
            )
        }

    }


    /**
     * Positional order is type, login, word, imgUrl, skipUrl, permissions, darkImgUrl, infUrl,
     * paramsMap. imgUrl and skipUrl have defaults but sit before the required permissions, so a
     * call that skips them must name permissions, as the sixLayer entry in default() does. Every
     * entry built in default() uses "all" for permissions.
     */
    data class Menu(

        val type: Int,
        val login: Int,
        val word: String?,
        val imgUrl: String? = null,
        val skipUrl: String? = null,
        val permissions: String,
        val darkImgUrl: String? = null,

        /// 获取数量的接口地址
        val infUrl: String? = null,
        /// 配图数据
        val paramsMap: MenuParamsBean? = null
    ) {

        /**
         * These constants are meant for comparison against Menu.type.
         */
        companion object {
            /**
             * The "联系客服" entry in default() is built with type 4, which equals this value.
             */
            const val TYPE_SERVICE = 4
            /**
             * None of the entries built in default() carries type 11.
             */
            const val TYPE_SHARE = 11
            /**
             * The cart entry in default() is built with type 0, not this value, so isShopCart
             * recognises it only through its label.
             */
            const val TYPE_SHOP_CART = 13
        }

        /**
         * Only a login value of exactly 1 counts as true; 0 or any other number reads false. For
         * example, the "设置" entry in default() has login 0 and reports false.
         */
        val isLogin: Boolean
            get() = login == 1

        /**
         * Either test alone is enough. The default cart entry (type 0, word "购物车") matches through
         * its label, and any entry with type 13 matches whatever its word. The literal sits on the
         * left of ==, so a null word simply compares unequal.
         */
        fun isShopCart(): Boolean {
            return "购物车" == word || type == TYPE_SHOP_CART
        }

        /**
         * Only the label is checked, never the type, and it must equal one of the two strings
         * exactly. The "积分中心" entry in the default third layer matches through the second
         * comparison.
         */
        fun isIntegral(): Boolean {
            return "积分" == word || "积分中心" == word
        }
    }

    /**
     * None of the members of JDMineInfo refer to this type; userInfo is typed JDUserInfo instead.
     * All three fields are nullable, so readers must handle null for each one.
     */
    data class User(

        val id: String?,
        val avatar: String?,
        val name: String?
    )

    /**
     * Reached through Menu.paramsMap, which every entry built in default() leaves null.
     * showNewTitle is a nullable String rather than a Boolean, so any code reading it works from
     * its text. The light and dark image fields mirror the imgUrl and darkImgUrl pair on Menu.
     */
    data class MenuParamsBean(
        val titleNewImgLight: String?,
        val showNewTitle: String?,
        val titleNewImgDark: String?
    )


}
