/*
 * Gives access to an object's QSDataStore of keyed values.
 */
package com.open.qskit.ui

interface QSDataStoreProvider {

    val dataStore: QSDataStore
}
