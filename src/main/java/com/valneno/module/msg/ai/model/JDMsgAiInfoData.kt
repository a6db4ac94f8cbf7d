/*
 * Wraps the agent info that JDMsgAiRepository.info unwraps before returning it.
 */
package com.valneno.module.msg.ai.model

class JDMsgAiInfoData(
    val info: JDMsgAiInfo?
)
