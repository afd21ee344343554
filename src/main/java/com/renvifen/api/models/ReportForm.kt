/*
 * Names a report form and its optional FormTemplate, which may be absent.
 */
package com.renvifen.api.models

data class ReportForm(
        val id: Long,
        val displayName: String,
        val formTemplate: FormTemplate?)
