/*
 * Holds an observable pending count whose value stays null until it is first set.
 */
package com.renvifen.app_common

import androidx.lifecycle.MutableLiveData

class AppCache {
    val pendingCount = MutableLiveData<Int>()
}
