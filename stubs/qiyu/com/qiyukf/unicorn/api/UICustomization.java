// Stand-in for Qiyu UICustomization (not served): chat screen look (title, back icon, avatars).
package com.qiyukf.unicorn.api;

public class UICustomization {
    public boolean titleCenter;
    public int titleBackBtnIconResId;
    public String leftAvatar;
    public String rightAvatar;
}
