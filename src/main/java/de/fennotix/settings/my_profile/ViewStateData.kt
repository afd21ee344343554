/*
 * Holds the image URL string as a single view-model Data value.
 */
package de.fennotix.settings.my_profile

import com.renvifen.papercut.view_model.Data

data class ViewStateData(
  val imageUrl: String
) : Data()
