// A small stand-in for the unserved library com.mikhaellopez:rxanimation: only the members the app
// calls, done with the platform's view property animations.
package com.mikhaellopez.rxanimation

import android.view.View
import io.reactivex.rxjava3.core.Completable

object RxAnimation {
    /**
     * Runs the animations at the same time; completes when all have ended.
     */
    fun together(vararg completables: Completable): Completable = Completable.mergeArray(*completables)
}

/**
 * Animates the view's alpha to alpha over duration ms, on subscription; completes when the
 * animation ends.
 */
fun View.alpha(alpha: Float, duration: Long = 300L): Completable = Completable.create { emitter ->
    val animator = animate().alpha(alpha).setDuration(duration).withEndAction { emitter.onComplete() }
    emitter.setCancellable { animator.cancel() }
    animator.start()
}
