/*
 * Holds one stored answer to a survey question: its EAV attribute, display text, and nullable
 * boolean, integer, double and string values.
 */
package com.renvifen.api.models

import com.fennotix.eav_android.EavAttribute

data class SurveyQuestionValue(
    val id: Long,
    val surveyQuestion: SurveyQuestion,
    val eavAttribute: EavAttribute,
    val displayValue: String,
    val valueBoolean: Boolean?,
    val valueInteger: Int?,
    val valueDouble: Double?,
    val valueString: String?,
    val reportAttributeOccurrence: Int
)
