/*
 * Builds the post for one EAV field value: the form id and field id as strings, the field id again
 * as a number, and the value text, with the other slots left null.
 */
package de.fennotix.matches.single_match_report

import com.fennotix.eav_android.EavData
import com.fennotix.eav_android.FieldValuePost
import com.renvifen.api.session.UserSessionManager
import com.renvifen.api_common.models.ItemUser
import com.renvifen.app_common.utils.convertToOtherTimestamp

internal object FieldValuePostMapper : (ItemUser?, EavData) -> FieldValuePost {
    override fun invoke(user: ItemUser?, survey: EavData): FieldValuePost {
        // survey.matchForm must already be set, or the !! throws; FormValuesFetcher gives every
        // item a non-null form.
        return FieldValuePost(
            survey.matchForm!!.id.toString(),
            survey.id.toString(),
            null,
            survey.id,
            if (survey.eavAttribute.eavDatatype.name == "DATE" || survey.eavAttribute.eavDatatype.name == "DATETIME") {
                // DATE and DATETIME values are reformatted to an ISO-style UTC pattern in the
                // session locale, with a null value passed in as an empty string.
                convertToOtherTimestamp(
                    survey.value ?: "",
                    to = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    locale = UserSessionManager.getLocale()
                )
            } else {
                survey.value ?: ""
            },
            null,
            null,
            null
        )
    }
}
