/*
 * Pairs a list row's id and title with its Report.
 */
package de.fennotix.matches.match_reports.controller

import com.renvifen.api.models.Report

data class AdapterItem(
    val id: Long,
    val title: String,
    val payload: Report
)
