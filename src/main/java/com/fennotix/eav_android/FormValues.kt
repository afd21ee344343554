package com.fennotix.eav_android

/**
 * A saved answer of a match report form question.
 */
data class FormValues(
    val formQuestionId: Long?,
    val value: String?,
    val eavValue: MatchFormQuestionValue?
)
