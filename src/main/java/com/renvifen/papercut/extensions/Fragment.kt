package com.renvifen.papercut.extensions

import android.widget.EditText
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar

/**
 * value is a String or a string resource; anything else gives "".
 */
fun Fragment.getString(value: Any?): String = when (value) {
    is String -> value
    is Int -> getString(value)
    else -> ""
}

/**
 * Shows string (a String or a string resource) in a snack bar coloured colorId, on the fragment's
 * view or else the activity's. duration is in ms, or one of the Snackbar.LENGTH_ values
 * (0 = LENGTH_LONG).
 */
fun showFakeSnackBar(fragment: Fragment, string: Any, @ColorRes colorId: Int, duration: Int) {
    val view = fragment.view ?: fragment.activity?.findViewById(android.R.id.content) ?: return
    Snackbar.make(view, fragment.getString(string), duration)
        .setBackgroundTint(ContextCompat.getColor(view.context, colorId))
        .show()
}

/**
 * Sets the EditText's text again, so its text watchers run with the current text.
 */
fun triggerTextChanges(et: EditText) {
    et.setText(et.text)
    et.setSelection(et.text.length)
}
