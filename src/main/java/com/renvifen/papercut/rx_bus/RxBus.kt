/*
 * Provides an in-process event channel built from six RxJava PublishSubjects that any holder of
 * the same RxBus instance can emit into and subscribe to. Senders call the publish methods or call
 * onNext directly on the exposed subjects, and receivers subscribe to those subjects. A
 * PublishSubject keeps no history, so a subscriber only gets items emitted after it subscribed.
 */
package com.renvifen.papercut.rx_bus

import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Declared at top level rather than in the companion, so it is referenced without the RxBus
 * prefix.
 */
const val REFRESH_DATA = 1231444

class RxBus {
    companion object{

        /**
         * Every code in this block is distinct, and a new one must not reuse an existing value or
         * subscribers matching on it could not tell the actions apart.
         */
        const val ACTION_OPEN_COURSES = 123131
        const val ACTION_MY_STORE = 9998989
        const val SUCCESS_PAYPAL = 12222122
        const val ACTION_OTP_LOGIN = 8788777
        const val ACTION_RELOAD_MAIN_TABS = 2234242
        const val ACTION_RELOAD_COMPETITION_CONTAINER = 3123432
        const val WEB_VIEW_ERROR = 87923987
        const val ACTION_RELOAD_SINGLE_COURSES = 6985622

        const val ACTION_RELOAD_MY_PROFILE = 223121211

        const val ACTION_RELOAD_UPCOMING = 31121991
        const val ACTION_RELOAD_MATCH_OFFICIALS = 31121992
        const val ACTION_RELOAD_MATCH_INFO = 31121993
        const val UPDATE_EDIT_LINEUP = 31121994

        const val ACTION_RELOAD_LINEUP = 10041941
        const val ACTION_RELOAD_AVAILABLE_LINEUP = 10041942
        const val ACTION_RELOAD_CLUB_OFFICIALS = 10041943

        const val UPDATE_EVENT_LIST = 10041944
        const val ACTION_RELOAD_FORM_REPORTS = 9838373

        const val ACTION_RELOAD_UNAVAILABILITY_CALENDAR = 23492399
    }
    /**
     * Items sent before anyone subscribes are dropped rather than queued.
     */
    val publishSubject: PublishSubject<Pair<Int, Any>> = PublishSubject.create()
    val publisIntSubject: PublishSubject<Int> = PublishSubject.create()
    val publishAny: PublishSubject<Any> = PublishSubject.create()
    val publishActivityResultData: PublishSubject<Any> = PublishSubject.create()
    /**
     * No wrapper method exists for this subject or publishTripple, so callers emit through onNext
     * themselves.
     */
    val publishDouble: PublishSubject<Pair<String, Any>> = PublishSubject.create()
    val publishTripple: PublishSubject<Triple<Int, Int, Any>> = PublishSubject.create()



    fun publishSubject(pair: Pair<Int, Any>) = publishSubject.onNext(pair)

    fun publishInt(action: Int) = publisIntSubject.onNext(action)

    fun publishAny(any: Any) = publishAny.onNext(any)

    fun publishActivityResultData(activityResultData: Any) = publishActivityResultData.onNext(activityResultData)
}
