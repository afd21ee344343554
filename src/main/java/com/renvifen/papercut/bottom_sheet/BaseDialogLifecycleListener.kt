/*
 * Callback that a bottom sheet invokes after its dialog is dismissed.
 */
package com.renvifen.papercut.bottom_sheet

interface BaseDialogLifecycleListener {
    fun onDismiss()
}
