package de.fennotix.settings.settings_container

/**
 * Environment display names; the matching strings are defined here for shared use.
 */
const val PROD = "Production"
const val DEMO = "Demo"

const val EXTRA_IS_UNAVAILABILITY = "EXTRA_IS_UNAVAILABILITY"
const val TYPE_LINKED_APPS = "TYPE_LINKED_APPS"
