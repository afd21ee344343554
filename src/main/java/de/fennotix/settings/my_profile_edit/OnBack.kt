/*
 * Stateless singleton Data value with no fields or payload.
 */
package de.fennotix.settings.my_profile_edit

import com.renvifen.papercut.view_model.Data

object OnBack : Data()
