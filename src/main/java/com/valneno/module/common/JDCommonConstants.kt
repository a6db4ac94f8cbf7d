/*
 * Chooses agreement and privacy paths by JDCommonModule.isUserClientApp. The combined page is one
 * fixed full URL.
 */
package com.valneno.module.common

object JDCommonConstants {

    /**
     *  服务协议
     */
    fun serviceAgreementUrl(): String {
        // The partner path is used only when isUserClientApp is false.
        return if (!JDCommonModule.isUserClientApp) "/daily/service_agreement_partner/index.htm" else "/landings/service_agreement"
    }

    /**
     *  隐私协议
     */
    fun applePrivacyUrl(): String {
        return if (JDCommonModule.isUserClientApp) "/landings/apple_privacy" else "/landings/experts_privacy"
    }

    /**
     *  《服务协议》和《隐私政策》
     */
    fun serviceAndPrivacyUrl(): String {
        return "https://op.service.example/daily/privacy.html"
    }

}
