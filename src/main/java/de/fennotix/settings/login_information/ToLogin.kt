/*
 * Singleton Data marker with no fields, signalling navigation to login.
 */
package de.fennotix.settings.login_information

import com.renvifen.papercut.view_model.Data

object ToLogin : Data()
