/*
 * Holds an error message and a path, both of which may be null.
 */
package com.valneno.module.consult.detail.bean

data class JDConsultantCheckError(val message: String?, val path: String?)
