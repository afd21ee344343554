package de.fennotix.newCometMobile.bottom_navigation.ui

/**
 * The key must match on both the writing and reading sides of the extra.
 */
const val EXTRA_TOS = "EXTRA_TOS"
