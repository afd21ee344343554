/*
 * Builds SurveyData from a hasSurvey answer, taking surveyId from survey.id and pairing it with
 * the fixed person.
 */
package de.fennotix.courses.single_courses

import com.renvifen.api.models.Survey

internal class SurveyDataMapper(private val survey: Survey,
private val personId: Long) : (Boolean) -> SurveyData {
    override fun invoke(required: Boolean): SurveyData =
        SurveyData(
            required,
            survey,
            survey.id,
            personId
        )
}
