package de.fennotix.newCometMobile

import android.content.Context
import android.content.SharedPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

// region - Common Shared Preferences
internal val AppModuleSharedPreferences: Scope.(DefinitionParameters) -> SharedPreferences = {
    androidContext().getSharedPreferences("SHARED_PREF_COMMON", Context.MODE_PRIVATE)
}
