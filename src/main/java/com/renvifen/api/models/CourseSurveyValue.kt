/*
 * Holds one optional survey question value in the field eavValue.
 */
package com.renvifen.api.models

data class CourseSurveyValue(
    val eavValue: SurveyQuestionValue?
)
