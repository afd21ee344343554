/*
 * Merges the Data streams a subclass supplies into one long-lived subscription and routes each
 * item. Every item clears the loading flag unless it skips loader removal. DataList items are
 * unpacked, OnError goes to handleError and then onSubscribe, NoOp is dropped, and everything else
 * reaches onSubscribe. Nothing flows until initDisposable is called.
 */
package com.renvifen.papercut.view_model

import io.reactivex.rxjava3.core.Observable

abstract class PapercutViewModel : BaseErrorViewModel() {

    private val observableList = arrayListOf<Observable<Data>>()

    var isLive = false

    fun initDisposable() {
        isLive = true
        // addObservable receives the shared list and returns the streams to merge, and
        // addLongDisposable keeps the subscription.
        addLongDisposable(Observable.merge(addObservable(observableList)).subscribe { subscribeFilter(it) })
    }

    fun subscribeFilter(data: Data) {
        if (!data.skipLoaderRemoval) {
            _isLoading.value = false
        }
        when (data) {
            is DataList -> {
                // Each nested item runs through this same filter, so one DataList can both report
                // an error and set text.
                data.list.forEach {
                    subscribeFilter(it)
                }
            }
            is OnError -> {
                handleError(
                    message = data.error,
                    t = data.throwable,
                    handlingFun = data.handlingFunction,
                    errorFilter = data.errorFilter,
                    shouldUseChildError = data.useChildErrorLayout,
                    shouldShowLogoutPopup = data.showLogoutPopUp,
                    skipErrorShowing = data.skipErrorShowing
                )
                // Errors still reach onSubscribe after handleError has run.
                onSubscribe(data)
            }
            is NoOp -> {}
            else -> onSubscribe(data)
        }
    }

    abstract fun onSubscribe(data: Data)
    abstract fun addObservable(observableList: ArrayList<Observable<Data>>): ArrayList<Observable<Data>>
}
