/*
 * Reports whether three fixed app packages are installed, through AppUtils. Each check has a
 * deprecated overload that takes a Context, ignores it, and returns the no-argument result.
 */
package com.valneno.qskit_umeng

import android.content.Context
import com.blankj.utilcode.util.AppUtils

object PlatformUtil {

    @JvmStatic
    @Deprecated("del",ReplaceWith("isInstallQQ()", "com.valneno.qskit_umeng.PlatformUtil.isInstallQQ"))
    fun isInstallQQ(context: Context): Boolean {
        return isInstallQQ()
    }

    fun isInstallQQ(): Boolean {
        return AppUtils.isAppInstalled("com.tencent.mobileqq")
    }

    @JvmStatic
    @Deprecated("del",ReplaceWith("isInstallWeChat()", "com.valneno.qskit_umeng.PlatformUtil.isInstallWeChat"))
    fun isInstallWeChat(context: Context): Boolean {
        return isInstallWeChat()
    }

    fun isInstallWeChat(): Boolean {
        return AppUtils.isAppInstalled("com.tencent.mm")
    }

    @JvmStatic
    @Deprecated("del",ReplaceWith("isInstallSina()", "com.valneno.qskit_umeng.PlatformUtil.isInstallSina"))
    fun isInstallSina(context: Context): Boolean {
        return isInstallSina()
    }

    fun isInstallSina(): Boolean {
        return AppUtils.isAppInstalled("com.sina.weibo")
    }

}
