package com.renvifen.app_common.extensions

import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Send an object of type [Unit] to a subscribed listener.
 */
fun PublishSubject<Unit>.onNext() {
    // Emits Unit, so subscribers get a signal with no payload.
    this.onNext(Unit)
}
