/*
 * Settings for the tenant view pager: initialized and changed flags, padding, margins, the
 * preselected index and the page data. Copies with changed fields update the pager.
 */
package com.example.authorisation.login

import com.renvifen.app_common.view_pager_adapters.PagerWrapper
import com.renvifen.papercut.view_model.Data

data class ViewPagerProperties(
    val initialized: Boolean,
    val notifyChanges: Boolean,
    val clipToPadding: Boolean,
    val preselectPosition: Int,
    val rightPaddingDivider: Float,
    val pageMargins: Float,
    val data: List<PagerWrapper>
) : Data()
