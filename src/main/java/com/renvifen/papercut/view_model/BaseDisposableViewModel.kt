/*
 * Groups a view model's Rx subscriptions into CompositeDisposables with different lifetimes. Short
 * ones are cleared on pause, medium ones on stop, and the two long ones are disposed in onCleared.
 * Custom ones are cleared only on request. The lifecycle methods run only while this object is
 * registered as an observer of a Lifecycle. Each add method first replaces a disposed container,
 * because an item added to a disposed CompositeDisposable is disposed at once.
 */
package com.renvifen.papercut.view_model

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

abstract class BaseDisposableViewModel : BaseKoinViewModel(), LifecycleObserver {
    var customLivedDisposable = CompositeDisposable()
    var shortLiveDisposable = CompositeDisposable()
    var mediumLiveDisposable = CompositeDisposable()
    private var longLiveDisposable = CompositeDisposable()
    var longLive2Disposable = CompositeDisposable()

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    open fun resume() {
        // clear() in pause leaves the container usable, so this only replaces it if something
        // disposed it.
        if (shortLiveDisposable.isDisposed) shortLiveDisposable = CompositeDisposable()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    open fun pause() {
        // Cancels current subscriptions but keeps the container open for later adds.
        shortLiveDisposable.clear()
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    open fun start() {
        if (mediumLiveDisposable.isDisposed) mediumLiveDisposable = CompositeDisposable()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    open fun stop() {
        mediumLiveDisposable.clear()
    }

    fun addLongDisposable(disposable: Disposable) {
        if (longLiveDisposable.isDisposed) longLiveDisposable = CompositeDisposable()
        longLiveDisposable.add(disposable)
    }

    fun addLong2Disposable(disposable: Disposable) {
        if (longLive2Disposable.isDisposed) longLive2Disposable = CompositeDisposable()
        longLive2Disposable.add(disposable)
    }

    fun addMediumDisposable(disposable: Disposable) {
        if (mediumLiveDisposable.isDisposed) mediumLiveDisposable = CompositeDisposable()
        mediumLiveDisposable.add(disposable)
    }

    fun addShortDisposable(disposable: Disposable) {
        if (shortLiveDisposable.isDisposed) shortLiveDisposable = CompositeDisposable()
        shortLiveDisposable.add(disposable)
    }

    fun addCustomLivedDisposable(disposable: Disposable) {
        if (customLivedDisposable.isDisposed) customLivedDisposable = CompositeDisposable()
        customLivedDisposable.add(disposable)
    }

    fun clearCustomLivedDisposable() {
        customLivedDisposable.clear()
    }

    /**
     * Short, medium and custom containers are not disposed here.
     */
    override fun onCleared() {
        longLive2Disposable.dispose()
        longLiveDisposable.dispose()
        super.onCleared()
    }
}
