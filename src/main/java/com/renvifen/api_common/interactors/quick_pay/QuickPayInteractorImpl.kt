package com.renvifen.api_common.interactors.quick_pay

import android.content.Context
import com.renvifen.api.models.QuickPayLinkResponse
import com.renvifen.api_common.RestInterface
import com.renvifen.api_common.models.Checkout
import io.reactivex.rxjava3.core.Observable
import net.quickpay.quickpaysdk.QuickPay

class QuickPayInteractorImpl(
        val restInterface: RestInterface,
        val context: Context
) : QuickPayInteractor {
    override fun doQuickPayOrder(merchantCode: String, customerKey: String, checkout: Checkout): Observable<QuickPayLinkResponse> {
        // Fetch the payment link, then initialise the SDK with the merchant's API key before handing the link on
        return restInterface.getQuickPayUrl(merchantCode, customerKey, checkout).toObservable()
                .flatMap { response -> restInterface.prepareQuickPayOrder(merchantCode).toObservable().map {
                    // Runs only after both calls succeed, so an error in either leaves the SDK
                    // uninitialised and no link is emitted.
                    QuickPay.init(it.apiKey, context)
                    // The link from the first call is passed on; the second response is used only
                    // for its key.
                    response} }
    }

}
