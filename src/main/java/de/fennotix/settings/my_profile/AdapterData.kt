/*
 * Wraps the list of adapter items as one view-model Data value.
 */
package de.fennotix.settings.my_profile

import com.renvifen.papercut.view_model.Data
import de.fennotix.settings.my_profile.controller.AdapterItem

data class AdapterData(
  val list: List<AdapterItem>
) : Data()
