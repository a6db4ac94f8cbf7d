/*
 * Holds one node of a course download tree: optional nested children, a catalogue entry, a chapter
 * and an integer download status that defaults to 0.
 */
package com.valneno.module.course.download.model

import com.valneno.smileback.data.JDDataCatalogue
import com.valneno.smileback.data.JDDataChapter

class JDCourseBulkCatalogue(
        /*章节*/var children: List<JDCourseBulkCatalogue>? = null,
        /*小节*/var catalogue: JDDataCatalogue? = null,
        /*视频*/var chapter: JDDataChapter? = null,
        /*显示下载状态*/var downloadStatus: Int = 0
)
