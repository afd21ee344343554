/*
 * Date, time and locale preferences, with the locale read through a remapping getter.
 */
package com.renvifen.api.models

import com.google.gson.annotations.SerializedName

data class Preferences(val dateTimeFormat: String, val dateFormat: String, val timeFormat: String, val timeWithoutSecondsFormat: String,
                       val dateYYFormat: String, @SerializedName("locale") val _locale: String) {
	/**
	 * Returns sr_RS when the stored value is sr_HR, and any other value unchanged.
	 */
	val locale: String
		get() = if (_locale == "sr_HR") "sr_RS" else _locale
}
