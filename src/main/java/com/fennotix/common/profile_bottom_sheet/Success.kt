/*
 * Single result that ProfileVM emits once a profile change is saved.
 */
package com.fennotix.common.profile_bottom_sheet

import com.renvifen.papercut.view_model.Data

object Success: Data()
