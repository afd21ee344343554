/*
 * Receives the adapter position of a clicked settings or news row.
 */
package de.fennotix.settings.settings_container.controller

interface SettingsControllerListener {
    fun onItemClick(position: Int)
}
