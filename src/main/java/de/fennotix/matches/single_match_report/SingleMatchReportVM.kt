package de.fennotix.matches.single_match_report

const val STATUS_CONFIRMED = "CONFIRMED"
/**
 * Contains a space, so it must match the status text exactly as given.
 */
const val STATUS_IN_PROGRESS = "IN PROGRESS"
