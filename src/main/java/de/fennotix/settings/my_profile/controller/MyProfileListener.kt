/*
 * Receives taps from the profile list, each with the tapped row's layout position.
 */
package de.fennotix.settings.my_profile.controller

interface MyProfileListener {

    fun onExpandClick(layoutPosition: Int)
    fun onItemClick(layoutPosition:Int)
    
}
