/*
 * Tags parameters and fields meant to hold one of the auth-type constants below; it is dropped
 * after compilation.
 */
package com.open.qskit.share.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.PARAMETER, ElementType.FIELD})
public @interface QSAuthType {
    int TYPE_WECHAT = 1;
    int TYPE_WEIBO = 2;
}
