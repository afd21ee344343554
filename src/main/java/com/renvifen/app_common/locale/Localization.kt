/*
 * Applies a saved language both to the given context and to the application's resources, so
 * strings read through either follow it.
 */
package com.renvifen.app_common.locale

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import java.util.Locale

private const val SHARED_PREF_COMMON = "SHARED_PREF_COMMON"
private const val EXTRA_LANGUAGE = "EXTRA_LANGUAGE"

/**
 * Returns base with the language the user chose (EXTRA_LANGUAGE in SHARED_PREF_COMMON, e.g. "de"
 * or "de_DE") and makes it the default locale, also for app's resources. Without a saved language
 * base is returned as it is.
 */
fun checkLocalizaton(base: Context, app: Application): Context {
    val language = base.getSharedPreferences(SHARED_PREF_COMMON, Context.MODE_PRIVATE)
        .getString(EXTRA_LANGUAGE, null)
    if (language.isNullOrBlank()) return base
    // A tag saved with an underscore, such as "de_DE", becomes "de-DE", the form forLanguageTag
    // reads.
    val locale = Locale.forLanguageTag(language.replace('_', '-'))
    Locale.setDefault(locale)
    // Works on a copy so base's own configuration is left unchanged.
    val config = Configuration(base.resources.configuration)
    config.setLocale(locale)
    // The application's resources are updated in place because the returned context covers only
    // base.
    @Suppress("DEPRECATION")
    app.resources.updateConfiguration(Configuration(app.resources.configuration).apply { setLocale(locale) },
        app.resources.displayMetrics)
    // Callers must use the returned context; base itself keeps its old locale.
    return base.createConfigurationContext(config)
}
