/*
 * Wraps nullable payload data of type T and a nullable error, both starting null.
 */
package com.valneno.module.listen.bytedance.model

class JDCloudResponse<T> {
    var data: T? = null
    var error: ErrorMsg? = null
}
