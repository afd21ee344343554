/*
 * Holds a report's form, its status and whether it may still be edited.
 */
package com.renvifen.api.models

data class Report(
        val id: Long,
        val form: ReportForm,
        val status: Status,
        val editable: Boolean
)
