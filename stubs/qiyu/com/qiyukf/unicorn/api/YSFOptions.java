// Stand-in for Qiyu YSFOptions (not served): options of the customer-service chat.
package com.qiyukf.unicorn.api;

import com.qiyukf.unicorn.api.customization.title_bar.TitleBarConfig;
import com.qiyukf.unicorn.api.event.SDKEvents;

/**
 * This stub has only these five fields; the real Qiyu options class has more, such as
 * statusBarNotificationConfig.
 */
public class YSFOptions {
    public SDKEvents sdkEvents;
    public boolean isPullMessageFromServer;
    public UICustomization uiCustomization;
    public com.qiyukf.unicorn.api.OnMessageItemClickListener onMessageItemClickListener;
    public TitleBarConfig titleBarConfig;

    public interface OnMessageItemClickListener extends com.qiyukf.unicorn.api.OnMessageItemClickListener {
    }
}
