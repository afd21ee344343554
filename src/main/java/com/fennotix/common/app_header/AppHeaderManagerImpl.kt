/*
 * Keeps one MutableLiveData of header state; setViewState replaces its value, which needs the main
 * thread, and every observer from getLiveData receives it.
 */
package com.fennotix.common.app_header

import androidx.lifecycle.MutableLiveData
import org.koin.core.KoinComponent

class AppHeaderManagerImpl : AppHeaderManager, KoinComponent {

    val headerViewState = MutableLiveData<AppHeaderVS>()

    override fun setViewState(vs: AppHeaderVS) {
        headerViewState.value = vs
    }

    override fun getLiveData() = headerViewState

}
