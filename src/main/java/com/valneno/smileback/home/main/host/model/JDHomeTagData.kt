/*
 * Wraps a nullable list of JDHomeTag entries.
 */
package com.valneno.smileback.home.main.host.model

class JDHomeTagData(val tags: List<JDHomeTag>?)
