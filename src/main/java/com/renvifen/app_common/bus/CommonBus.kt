/*
 * Holds app-wide PublishSubjects that carry forced-logout flags, Long values, Int values and
 * String-Int pairs. Subscribers receive only the values emitted after they subscribe.
 */
package com.renvifen.app_common.bus

import io.reactivex.rxjava3.subjects.PublishSubject

class CommonBus {
    val forceLogout = PublishSubject.create<Boolean>()
    
    fun publishBoolean(booleanExtra: Boolean) { forceLogout.onNext(booleanExtra) }
    
    /**
     * No publish helper exists here, so callers emit on it directly.
     */
    val downloaderPublisher = PublishSubject.create<Long>()
    
    val publisIntSubject = PublishSubject.create<Int>()
    fun publishInt(input: Int) { publisIntSubject.onNext(input) }
    
    val downloadManagerErrorPublisher = PublishSubject.create<Pair<String, Int>>()
    
    companion object {
        const val SINGLE_MATCH_INFO = "SingleMatchInfoVM"
    }
}
