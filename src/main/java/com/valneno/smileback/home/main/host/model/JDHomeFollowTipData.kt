package com.valneno.smileback.home.main.host.model

/**
 * Holds only a required success flag with no default value.
 */
class JDHomeFollowTipData(
  val isSuccess: Boolean
)
