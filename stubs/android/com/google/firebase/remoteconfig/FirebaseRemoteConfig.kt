// Stand-in for Firebase Remote Config, which no registry serves: an in-memory config with only the
// members that the app calls. There is no console here, so it holds no values until something puts them.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {
    val values = mutableMapOf<String, String>()

    /**
     * Always true while values is non-empty; Firebase answers false when nothing new was
     * activated.
     */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(values.isNotEmpty())

    fun getString(key: String): String = values[key].orEmpty()

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
