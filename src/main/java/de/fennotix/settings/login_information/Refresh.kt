/*
 * Singleton Data marker with no fields, signalling a login information refresh.
 */
package de.fennotix.settings.login_information

import com.renvifen.papercut.view_model.Data

object Refresh : Data()
