/*
 * Declares integer identity codes from 0 to 3 as constants on an annotation kept only in source,
 * so the annotation leaves no trace in compiled classes.
 */
package com.valneno.smileback.user.listen.model.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@SuppressWarnings("unused")
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.PARAMETER, ElementType.FIELD, ElementType.METHOD})
public @interface Identity {
    int USER = 0;
    int LISTENER = 1;
    int EXAMINER = 2;
    int ALL = 3;

    class AUtil {
    }
}
