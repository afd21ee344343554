/*
 * When fromRemote is true, fetches the tenant list from the tenant service, picking the demo or
 * the regular address by isDemo. Each fetched result is stored through SharedPrefsInteractor. When
 * fromRemote is false, the stored list is served instead.
 */
package com.renvifen.api_common.interactors.tenant

import com.renvifen.api_common.RestInterface
import com.renvifen.api_common.interactors.shared_prefs.SharedPrefsInteractor
import com.renvifen.api_common.models.TenantResult

import io.reactivex.rxjava3.core.Observable

class TenantInteractorImpl(
    val restInterface: RestInterface,
    val sharedPrefsInteractor: SharedPrefsInteractor,
    val isDemo: Boolean
) : TenantInteractor {
    override fun getTenantList(fromRemote: Boolean): Observable<TenantResult> {
        return if (fromRemote) {
            // Fetched tenants are cached so they can be served locally later
            restInterface.getTenantList(backendUrl(if (isDemo) DEMO_TENANT_URL else TENANT_URL))
                .map {
                    sharedPrefsInteractor.saveTenantsList(it)
                    it
                }
        } else {
            // getTenantsList runs as soon as getTenantList is called, not on subscription, because
            // Observable.just takes a value that is already computed.
            Observable.just(sharedPrefsInteractor.getTenantsList())
        }
    }
}
