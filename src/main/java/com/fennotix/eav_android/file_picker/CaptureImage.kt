/*
 * Data marker that asks the picker to start a camera capture.
 */
package com.fennotix.eav_android.file_picker

import com.renvifen.papercut.view_model.Data

object CaptureImage : Data()
