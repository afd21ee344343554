/*
 * Constant asset file names, usable as the fileName argument of LocalAssetReader methods.
 */
package com.renvifen.api_common.local_asset_reader

const val DUMMY_UNVAILIBAILITY = "unvailability.json"

const val DUMMY_ALL_MEASUREMENT_EVENT = "AllMeasurementEventDummyResponse.json"
