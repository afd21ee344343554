package com.renvifen.papercut.extensions

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * @return [Observable] uses to [Schedulers.io] subscriber and observers switches to [AndroidSchedulers.mainThread]
 */
fun <T : Any> Observable<T>.offToMainThread(): Observable<T> {
    // Upstream work runs on the io scheduler; the true argument delays errors so queued items
    // reach the main thread before onError.
    return this.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread(), true)
}
