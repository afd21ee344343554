/*
 * Publishes an EditText's debounced text to a PublishSubject while also emitting it downstream.
 */
@file:JvmName("ValidationUtilsKt")

package com.renvifen.validators

import android.widget.EditText
import com.jakewharton.rxbinding4.widget.textChangeEvents
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit

fun createLiveValidator(editText: EditText, debounceTime: Long, publisher: PublishSubject<String>): Observable<String> {
    // Publishing happens in doOnNext, so only while the result is subscribed; the text present at
    // subscription is skipped, and debounce waits debounceTime ms without change before emitting.
    return editText
        .textChangeEvents()
        .skipInitialValue()
        .debounce(debounceTime, TimeUnit.MILLISECONDS)
        .flatMap { textViewText -> Observable.just(textViewText.text) }
        .map { value -> value.toString() }
        .doOnNext { value ->
            publisher.onNext(value)
        }
}
