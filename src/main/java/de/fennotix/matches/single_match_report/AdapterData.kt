/*
 * Payload with the report items to show, whether they can be edited, how to validate them, and
 * whether to force recycling.
 */
package de.fennotix.matches.single_match_report

import com.fennotix.eav_android.EAV
import com.fennotix.eav_android.ValidationType
import com.renvifen.papercut.view_model.Data

data class AdapterData(
    val isEditEnabled: Boolean,
    val items: List<EAV>,
    val validationType: ValidationType = ValidationType.ValidateExtra,
    val forceRecycle: Boolean
): Data()
