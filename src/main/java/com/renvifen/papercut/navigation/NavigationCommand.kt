/*
 * Describes navigation requests as data, so a view model can emit them without holding a
 * NavController; the UI's observer carries them out. By default, To uses the main nav host for
 * both hosts, with no arguments, no pop and no finishing of the activity.
 */
package com.renvifen.papercut.navigation

import android.os.Bundle
import com.renvifen.papercut.R

/**
 * Navigation requests from a view model. To navigates with actionId on the actionNavHost
 * controller, first popping the popNavHost back stack when popBackStack is set; Back navigates up.
 */
sealed class NavigationCommand {
    data class To(
        val actionId: Int,
        val bundle: Bundle? = null,
        val popBackStack: Boolean = false,
        val actionNavHost: Int = R.id.nav_host_fragment,
        val popNavHost: Int = R.id.nav_host_fragment,
        val finishActivity: Boolean = false
    ) : NavigationCommand()

    object Back : NavigationCommand()
}
