package com.open.qskit

/**
 * Marker of the configuration objects an app hands to the kit (skins, urls, envs).
 */
interface QSConfig
