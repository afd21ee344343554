/*
 * Tests a Calendar against the current clock; an equal instant counts as neither.
 */
package com.renvifen.app_common.extensions

import java.util.Calendar

fun Calendar.inPast(): Boolean {
    return System.currentTimeMillis() > this.timeInMillis
}

fun Calendar.inFuture(): Boolean {
    return System.currentTimeMillis() < this.timeInMillis
}
