package com.renvifen.papercut.utils

import android.view.inputmethod.InputMethodManager
import java.lang.reflect.Method

// reads the keyboard's visible height through a hidden InputMethodManager method
fun isKeyboardShown(inputMethodManager: InputMethodManager): Boolean = try {
    val method: Method =
        InputMethodManager::class.java.getMethod("getInputMethodWindowVisibleHeight")
    (method.invoke(inputMethodManager) as Int) > 0
} catch (t: Throwable) {
    // The exception is rethrown, so a missing method or a failed cast reaches the caller rather
    // than reading as hidden.
    throw t
}
