/*
 * Copies saved course answers onto EavData, matching each field to the answer whose eavValue's
 * surveyQuestion id equals the field id.
 */
package com.galronix.eav_common.utils

import com.fennotix.eav_android.EavData
import com.renvifen.api.models.CourseSurveyValue

fun List<EavData>?.bindValues(formValues: List<CourseSurveyValue>) {
    this?.forEach { data ->
        val formEntry = formValues.find { it.eavValue?.surveyQuestion?.id == data.id }
        val eavValue = formEntry?.eavValue
        // With no match the field is cleared: surveyQuestionId -1, empty value, and null numbers
        // and occurrence.
        data.surveyQuestionId = eavValue?.id ?: -1L
        data.value = if (data.eavAttribute.eavDatatype?.name == "BOOLEAN") {
            eavValue?.valueBoolean?.toString() ?: ""
        } else {
            eavValue?.displayValue ?: ""
        }
        data.valueInt = eavValue?.valueInteger
        data.valueDouble = eavValue?.valueDouble
        data.reportAttributeOccurrence = eavValue?.reportAttributeOccurrence
    }
}
