/*
 * Event object carrying the id of a journey map that has finished.
 */
package com.valneno.module.consult.journey.content.event

class JDJourneyOneMapFinishEvent (val mapId:String,lastStepId:String){

}
