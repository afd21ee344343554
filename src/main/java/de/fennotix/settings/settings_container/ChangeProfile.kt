/*
 * Click result for the change-profile item in the settings list.
 */
package de.fennotix.settings.settings_container

import com.renvifen.papercut.view_model.Data

object ChangeProfile : Data()
