/*
 * Holds a nullable category identifier together with an integer status.
 */
package com.valneno.smileback.user.mine.model

class JDUserMineCategory(val categoryId: String?, val status: Int)
