/*
 * Holds the tool lists split into shown and hidden groups.
 */
package com.valneno.module.consult.center.ai.model

class JDConsultMainAiToolData(
    val showTools: List<JDConsultMainAiTool>,
    val hideTools: List<JDConsultMainAiTool>,
)
