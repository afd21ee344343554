/*
 * Wraps the fused location provider's callback API in an RxJava Observable. Each subscription
 * builds its own high-accuracy request and registers a callback. The callback emits one
 * latitude-longitude pair and then unregisters itself. The shown code never calls onComplete or
 * onError on the emitter.
 */
package com.renvifen.app_common.location_manager

import android.content.Context
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import io.reactivex.rxjava3.core.Observable

class DombaLocationManagerImpl(
    val context: Context
) : DombaLocationManager {

    val locationManager: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)

    override fun getLocations(): Observable<Pair<Double, Double>> {
        return Observable.create { emitter ->
            val locationRequest = LocationRequest().apply {
                // 120000 ms is two minutes, and setting the same value as the fastest interval
                // keeps updates from arriving more often than that.
                interval = 120000
                fastestInterval = 120000
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            }
            // Results are delivered on the looper of the thread that subscribes.
            locationManager.requestLocationUpdates(
                locationRequest,
                object : LocationCallback() {
                    override fun onLocationResult(result: LocationResult) {
                        // Latitude goes first and longitude second, matching the interface's Pair
                        // order.
                        emitter.onNext(Pair(result.lastLocation!!.latitude, result.lastLocation!!.longitude))
                        // Only the first location fix is emitted
                        locationManager.removeLocationUpdates(this)
                    }
                },
                Looper.myLooper()
            )
        }
    }
}
