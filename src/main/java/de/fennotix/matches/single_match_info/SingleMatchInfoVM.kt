package de.fennotix.matches.single_match_info

/**
 * HTTP status code for a forbidden response.
 */
const val ERROR_CODE_FORBIDDEN = 403
const val TYPE_PENALTIES = "penalties"
