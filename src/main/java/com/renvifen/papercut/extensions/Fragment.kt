/*
 * UI helpers for fragments: resolving a value that is either a String or a string resource,
 * showing a coloured snack bar even from a dialog fragment, and re-running an EditText's text
 * watchers. showFakeSnackBar resolves its text and the activity's content view right away. It
 * chooses the target view only inside the Runnable. For a DialogFragment that Runnable is posted
 * to the main looper, so the choice is made after the current call, once the dialog's open or
 * closed state is settled.
 */
package com.renvifen.papercut.extensions

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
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
 * (0 = LENGTH_LONG). A dialog or sheet shows it once the current call is over: on its own view
 * while it stays open, on the activity's when that call closed it.
 */
fun showFakeSnackBar(fragment: Fragment, string: Any, @ColorRes colorId: Int, duration: Int) {
    val text = fragment.getString(string)
    // The fallback view is taken before posting, so it doesn't depend on the fragment's state when
    // the Runnable runs.
    val content: View? = fragment.activity?.findViewById(android.R.id.content)
    val show = Runnable {
        // A fragment counts as closed only when it shows as a dialog and that dialog isn't
        // showing. An embedded DialogFragment (showsDialog false) uses its own view.
        val closed = fragment is DialogFragment && fragment.showsDialog && fragment.dialog?.isShowing != true
        val view = (if (closed) null else fragment.view) ?: content
        // When neither view exists, nothing is shown.
        view?.let {
            Snackbar.make(it, text, duration)
                .setBackgroundTint(ContextCompat.getColor(it.context, colorId))
                .show()
        }
    }
    if (fragment is DialogFragment) Handler(Looper.getMainLooper()).post(show) else show.run()
}

/**
 * Sets the EditText's text again, so its text watchers run with the current text.
 */
fun triggerTextChanges(et: EditText) {
    // setText runs the watchers. It also resets the cursor, so the next line moves the cursor back
    // to the end.
    et.setText(et.text)
    et.setSelection(et.text.length)
}
