/*
 * Receives the adapter position of a tapped profile row from ProfileController.
 */
package com.fennotix.common.profile_bottom_sheet.controller

interface ProfileControllerListener {
    fun onItemClick(position: Int)
}
