/*
 * Contract for publishing header view state and exposing it as observable LiveData.
 */
package com.fennotix.common.app_header

import androidx.lifecycle.MutableLiveData

interface AppHeaderManager {
    fun setViewState(vs: AppHeaderVS)
    fun getLiveData(): MutableLiveData<AppHeaderVS>
}
