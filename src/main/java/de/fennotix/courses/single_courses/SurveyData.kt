/*
 * Holds the survey state of one person for the course survey sheet.
 */
package de.fennotix.courses.single_courses

import com.renvifen.api.models.Survey

data class SurveyData(val hasSurvey: Boolean,
val survey: Survey,
val surveyId: Long,
val personId: Long)
