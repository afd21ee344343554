/*
 * Asks the view model to save the wrapped result update.
 */
package de.fennotix.matches.result

import com.renvifen.api.models.ResultUpdate
import com.renvifen.papercut.view_model.Data

data class SaveResult(
  val resultUpdate : ResultUpdate
) : Data()
