/*
 * Data message carrying the Uri of an image to upload; instances with the same Uri compare equal.
 */
package de.fennotix.settings.login_information

import android.net.Uri
import com.renvifen.papercut.view_model.Data

data class UploadImage(val uri: Uri) : Data()
