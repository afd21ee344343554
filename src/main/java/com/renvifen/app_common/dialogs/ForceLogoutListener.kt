package com.renvifen.app_common.dialogs

// pov fragment can implement this
interface ForceLogoutListener {
    /**
     * Called once each time the force logout dialog is dismissed.
     */
    fun logout()
}
