// Stand-in for the one-tap carrier login SDK's UIConfigBuild (not served): look of the carrier auth page,
// kept as named values (the stand-in never shows that page).
package com.rich.oauth.core;

import android.view.View;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class UIConfigBuild {
    private final Map<String, Object> values;

    UIConfigBuild(Map<String, Object> values) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    public Map<String, Object> getValues() {
        return values;
    }

    public static class Builder {
        private final Map<String, Object> values = new LinkedHashMap<>();

        private Builder put(String name, Object... value) {
            values.put(name, value.length == 1 ? value[0] : value);
            return this;
        }

        public Builder setAuthContentView(View view) { return put("authContentView", view); }
        public Builder setStatusBar(int color, boolean lightMode) { return put("statusBar", color, lightMode); }
        public Builder setFitsSystemWindows(boolean fits) { return put("fitsSystemWindows", fits); }
        public Builder setOauthLogo(int resId) { return put("oauthLogo", resId); }
        public Builder setRootBg(int resId) { return put("rootBg", resId); }
        public Builder setNavBgColor(int color) { return put("navBgColor", color); }
        public Builder setNavBack(int resId) { return put("navBack", resId); }
        public Builder setNavTextColor(int color) { return put("navTextColor", color); }
        public Builder setNavText(String text) { return put("navText", text); }
        public Builder setNumberColor(int color) { return put("numberColor", color); }
        public Builder setNumberSize(int size, boolean bold) { return put("numberSize", size, bold); }
        public Builder setNumFieldOffsetY(int dp) { return put("numFieldOffsetY", dp); }
        public Builder setLoginBtnBg(int resId) { return put("loginBtnBg", resId); }
        public Builder setLoginBtnText(String text) { return put("loginBtnText", text); }
        public Builder setLoginBtnTextSize(int size) { return put("loginBtnTextSize", size); }
        public Builder setLoginBtnTextBold(boolean bold) { return put("loginBtnTextBold", bold); }
        public Builder setLoginBtnWidth(int dp) { return put("loginBtnWidth", dp); }
        public Builder setLoginBtnHight(int dp) { return put("loginBtnHeight", dp); }
        public Builder setLoginBtnTextColor(int color) { return put("loginBtnTextColor", color); }
        public Builder setLogBtnOffsetY(int dp) { return put("logBtnOffsetY", dp); }
        public Builder setLogBtnMarginLeft(int dp) { return put("logBtnMarginLeft", dp); }
        public Builder setLogBtnMarginRight(int dp) { return put("logBtnMarginRight", dp); }
        public Builder setSwitchIsHide(boolean hide) { return put("switchIsHide", hide); }
        public Builder setSwitchText(String text) { return put("switchText", text); }
        public Builder setSwitchTextColor(int color) { return put("switchTextColor", color); }
        public Builder setProtocolSelected(boolean selected) { return put("protocolSelected", selected); }
        public Builder setCheckTipText(String text) { return put("checkTipText", text); }
        public Builder setProtocol(String name, String url) { return put("protocol", name, url); }
        public Builder setSecondProtocol(String name, String url) { return put("secondProtocol", name, url); }
        public Builder setPrivacyContentText(String text) { return put("privacyContentText", text); }
        public Builder setPrivacyBookSymbol(boolean on) { return put("privacyBookSymbol", on); }
        public Builder setPrivacyAnimationBoolean(boolean on) { return put("privacyAnimation", on); }
        public Builder setPrivacyColor(int textColor, int protocolColor) { return put("privacyColor", textColor, protocolColor); }
        public Builder setPrivacyMarginLeft(int dp) { return put("privacyMarginLeft", dp); }
        public Builder setPrivacyMarginRight(int dp) { return put("privacyMarginRight", dp); }
        public Builder setPrivacyOffsetY(int dp) { return put("privacyOffsetY", dp); }
        public Builder setPrivacyTextSize(int size) { return put("privacyTextSize", size); }
        public Builder setIsGravityCenter(boolean center) { return put("isGravityCenter", center); }
        public Builder setCheckBoxLocation(int location) { return put("checkBoxLocation", location); }
        public Builder setCheckBoxImageWidth(int dp) { return put("checkBoxImageWidth", dp); }
        public Builder setCheckBoxImageheight(int dp) { return put("checkBoxImageHeight", dp); }
        public Builder setPrivacyNavBgColor(int color) { return put("privacyNavBgColor", color); }
        public Builder setPrivacyNavTextColor(int color) { return put("privacyNavTextColor", color); }
        public Builder setPrivacyNavTextSize(int size) { return put("privacyNavTextSize", size); }
        public Builder setPrivacyNavReturnBackClauseLayoutResID(int layoutId) { return put("privacyNavReturnBackClauseLayout", layoutId); }
        public Builder setAuthPageActIn(String enterAnim, String exitAnim) { return put("authPageActIn", enterAnim, exitAnim); }
        public Builder setAuthPageActOut(String enterAnim, String exitAnim) { return put("authPageActOut", enterAnim, exitAnim); }
        public Builder setAutoClosAuthPage(boolean autoClose) { return put("autoCloseAuthPage", autoClose); }
        public Builder setAppLanguageType(int type) { return put("appLanguageType", type); }

        public UIConfigBuild build() {
            return new UIConfigBuild(values);
        }
    }
}
