/*
 * Identifies a survey question by its id alone.
 */
package com.renvifen.api.models

data class SurveyQuestion(
    val id: Long
)
