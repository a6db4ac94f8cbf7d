/*
 * Holds a filing result as a nullable list of nullable key, title and value strings.
 */
package com.valneno.smileback.user.listen.listener.record

class JDListenFilingResultData(val fieldList: List<Item>?) {
    class Item(val key: String?, val title: String?, val value: String?)
}
