package com.renvifen.app_common.dialogs

// pov implemented by fragments to perform action based on user selection of yes or no, yes means user selected an option
// and no means user has immediately dismissed the current dialog
interface YesAndNoListener {
    /**
     * id is EXTRA_ID from the dialog arguments, or -1 when it was not set.
     */
    fun userAction(
        isConfirmAction: Boolean,
        id: Long,
    )
}
