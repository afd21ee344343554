/*
 * Fills EavData from cached answers matched by itemQuestionId, with booleans written as text and
 * other types taken from displayValue.
 */
package com.galronix.eav_common.utils

import com.fennotix.eav_android.CacheData
import com.fennotix.eav_android.EavData

fun List<EavData>?.bindValues(formValues: List<CacheData>) {
    this?.forEach {
        val question = formValues.find { formValueEntry -> formValueEntry.itemQuestionId == it.id }
        // A field with no cached answer gets an empty value and null numbers and occurrence.
        it.value = if (it.eavAttribute.eavDatatype.name == "BOOLEAN")
            question?.valueBoolean?.toString() ?: ""
        else
            question?.displayValue ?: ""
        it.valueInt = question?.valueInteger
        it.valueDouble = question?.valueDouble
        it.reportAttributeOccurrence = question?.reportAttributeOccurrence
    }
}
