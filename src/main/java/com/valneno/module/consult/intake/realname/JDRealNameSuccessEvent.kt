/*
 * Event type whose constructor takes an optional VisitorBean and declares no members.
 */
package com.valneno.module.consult.intake.realname

import com.valneno.module.consult.archives.bean.VisitorBean

class JDRealNameSuccessEvent(realNameInfo: VisitorBean?)
