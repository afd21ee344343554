/*
 * Wraps each observer so it forwards a value only while the shared pending flag is set, and clears
 * the flag atomically when it delivers. setValue raises the flag before dispatch. The first active
 * observer therefore consumes the value; the others, and observers that re-attach and receive the
 * cached value, find the flag down.
 */
package com.renvifen.papercut.live_data

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData that delivers each value once: a value set while pending reaches only one observer,
 * and observers added later don't get the old value again.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // With several observers, only the one LiveData dispatches to first receives the value.
        super.observe(owner, Observer<T> { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    @MainThread
    override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }

    /**
     * For events without data: sends null.
     */
    @MainThread
    fun call() {
        // Goes through setValue, so pending is raised as for any other value.
        value = null
    }
}
