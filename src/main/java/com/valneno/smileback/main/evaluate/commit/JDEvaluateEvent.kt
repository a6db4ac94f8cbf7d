package com.valneno.smileback.main.evaluate.commit

/**
 * Carries an evaluation's business type and object id, both of them nullable.
 */
class JDEvaluateEvent(val businessType : String?, val objectId : String?)
