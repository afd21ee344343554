/*
 * Carries the result returned after a successful save.
 */
package de.fennotix.matches.result

import com.renvifen.api.models.Result
import com.renvifen.papercut.view_model.Data

data class SaveSuccess(
  val result : Result
) : Data()
