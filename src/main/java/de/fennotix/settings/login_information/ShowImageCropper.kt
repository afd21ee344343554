/*
 * Singleton Data marker with no fields, signalling that the image cropper should open.
 */
package de.fennotix.settings.login_information

import com.renvifen.papercut.view_model.Data

object ShowImageCropper : Data()
