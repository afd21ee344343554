/*
 * Describes one settings-list row; type picks the row kind and which fields get read, others stay
 * at empty defaults.
 */
package de.fennotix.settings.settings_container.controller

data class AdapterItem(
    val type: String,
    val id: String = "",
    val label: String = "",
    val name: String = "",
    val date: String = "",
    val profileName: String = "",
    val profilePhoto: String = "",
    val userRoles: MutableList<String> = mutableListOf(),
    val url: String = "",
    val number: String = "",
    var isClickable :Boolean=true
)
