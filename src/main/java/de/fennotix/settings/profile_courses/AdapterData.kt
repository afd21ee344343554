/*
 * Data payload carrying the complete list of course rows for display.
 */
package de.fennotix.settings.profile_courses

import com.renvifen.papercut.view_model.Data
import de.fennotix.settings.profile_courses.controller.AdapterItem

data class AdapterData(val list: List<AdapterItem>) : Data()
