/*
 * Declares a call that sends a checkout with merchant and customer identifiers and emits the
 * returned request link.
 */
package com.renvifen.api_common.interactors.request_link

import com.renvifen.api.models.RequestLink
import com.renvifen.api_common.models.Checkout
import io.reactivex.rxjava3.core.Observable

interface RequestLinkInteractor {
    fun requestLink(url: String, merchantCode: String, customerKey: String, checkout: Checkout): Observable<RequestLink>
}
