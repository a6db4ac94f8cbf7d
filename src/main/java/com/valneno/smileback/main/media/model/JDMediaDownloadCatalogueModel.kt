/*
 * A tree node for the download catalogue. children holds the next level down, catalogue gives a
 * group's title, and chapter holds a leaf's data.
 */
package com.valneno.smileback.main.media.model

import com.valneno.smileback.data.JDDataCatalogue
import com.valneno.smileback.data.JDDataChapter

class JDMediaDownloadCatalogueModel (var children: MutableList<JDMediaDownloadCatalogueModel>? = null

                                          , var catalogue: JDDataCatalogue? = null

                                          , var chapter: JDDataChapter? = null

                                          , var downloadStatus : Int = 0)
