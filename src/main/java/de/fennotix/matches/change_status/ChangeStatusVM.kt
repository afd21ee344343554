package de.fennotix.matches.change_status

/**
 * Negative error code; the value itself is not explained in this file.
 */
const val NUMBER_ERROR  = -1004
