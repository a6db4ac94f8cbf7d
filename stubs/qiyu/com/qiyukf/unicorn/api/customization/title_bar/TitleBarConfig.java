// Stand-in for Qiyu TitleBarConfig (not served): icon of the title bar's "human agent" button.
package com.qiyukf.unicorn.api.customization.title_bar;

public class TitleBarConfig {
    public int titleBarRightHumanBtnBack;
}
