package com.valneno.module.consult.center.room

import com.valneno.smileback.net.JDNetwork
import com.open.qskit.model.QSEnv

/**
 * 当前运行环境对应的构建类型
 */
class QSBuildConfigs private constructor() {

    enum class AppType {
        /** 测试环境 */
        TEST,

        /** 预发（staging）环境 */
        UAT,

        /** 灰度环境 */
        PPE,

        /** 正式环境 */
        PROD
    }

    val appType: AppType by lazy {
        when (QSEnv.current.name) {
            JDNetwork.Env.RELEASE.name -> AppType.PROD
            JDNetwork.Env.GREY.name -> AppType.PPE
            JDNetwork.Env.DEBUG.name -> AppType.UAT
            else -> AppType.TEST
        }
    }

    companion object {
        val get: QSBuildConfigs by lazy { QSBuildConfigs() }
    }
}
