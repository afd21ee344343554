/*
 * Declares how callers get the tenant list, either remotely or from local storage.
 */
package com.renvifen.api_common.interactors.tenant

import com.renvifen.api_common.models.TenantResult

import io.reactivex.rxjava3.core.Observable

interface TenantInteractor {
    fun getTenantList(fromRemote: Boolean): Observable<TenantResult>
}
