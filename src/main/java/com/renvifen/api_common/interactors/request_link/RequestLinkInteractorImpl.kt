/*
 * Sets the redirect path on the checkout and its order, then posts the checkout to the sales
 * backend and emits the response link.
 */
package com.renvifen.api_common.interactors.request_link

import com.renvifen.api.models.RequestLink
import com.renvifen.api.session.UserSessionManager
import com.renvifen.api_common.RestInterface
import com.renvifen.api_common.models.Checkout
import io.reactivex.rxjava3.core.Observable

class RequestLinkInteractorImpl(val redirectUrl: String, val restInterface: RestInterface): RequestLinkInteractor {
    override fun requestLink(
        url: String,
        merchantCode: String,
        customerKey: String,
        checkout: Checkout
    ): Observable<RequestLink> {

        // Mutates the caller's checkout in place, and a null order is skipped.
        checkout.order?.redirectAbsolutePath = redirectUrl
        checkout.redirectAbsolutePath = redirectUrl

        // replaceFirst removes the first slash wherever it is, so "/pay" becomes "pay" but
        // "v1/pay" becomes "v1pay"; getAppUrl must end with a slash for the joined URL to be well
        // formed.
        return restInterface.requestLink("${UserSessionManager.getAppUrl()}sales-backend/api/${url.replaceFirst("/","")}", merchantCode, customerKey, checkout).toObservable()
    }
}
