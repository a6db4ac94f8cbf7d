package com.valneno.smileback.home.main.host.model

/**
 * Three required flags with no defaults; each must be given at construction.
 */
data class JDHomeFavouritesData(
    val favoritesStatus: Boolean,
    val likeStatus: Boolean,
    val showStatus: Boolean
)
