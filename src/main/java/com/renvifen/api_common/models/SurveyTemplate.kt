/*
 * Holds a survey template that is identified only by its numeric id.
 */
package com.renvifen.api_common.models

data class SurveyTemplate(val id: Long)
