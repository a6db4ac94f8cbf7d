/*
 * Holds a favorite status for one content item, keyed by content, category and type.
 */
package com.valneno.smileback.home.RxEvent

data class CollectEvent (val contentId: String?,
                         val categoryId: String?,
                         val type: Int?,
                         val favoritesStatus: Boolean,
                         val eventID: String = "default"
                         ) {
    
    /**
     * Ignores favoritesStatus and eventID; null matches null.
     */
    fun isTheSame(contentId: String?, categoryId: String?, type: Int?): Boolean {
        
        return this.contentId == contentId && this.categoryId == categoryId && this.type == type
    }
}
