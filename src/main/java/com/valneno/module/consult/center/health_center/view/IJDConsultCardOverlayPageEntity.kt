/*
 * Declares the shared index property for card overlay page entities.
 */
package com.valneno.module.consult.center.health_center.view

interface IJDConsultCardOverlayPageEntity {
    val index: Int
}
