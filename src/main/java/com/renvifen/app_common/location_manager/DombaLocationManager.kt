/*
 * Declares a source of location fixes, each emitted as a latitude-longitude pair.
 */
package com.renvifen.app_common.location_manager

import io.reactivex.rxjava3.core.Observable

interface DombaLocationManager {
    fun getLocations(): Observable<Pair<Double, Double>>
}
