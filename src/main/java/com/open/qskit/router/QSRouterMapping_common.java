/*
 * Registers one path with QSRouters, mapping it to the font setting activity class without extra
 * types.
 */
package com.open.qskit.router;

import com.valneno.module.common.setting.font.JDCommonSettingFontActivity;

public final class QSRouterMapping_common {

    public static final void map(){
        QSRouters.INSTANCE.map("/local_setting_fontSize", JDCommonSettingFontActivity.class, null, false, 0);
    }

}
