package com.renvifen.papercut.view_model

import android.content.Intent

/**
 * An intent started through a chooser titled title, for a result with requestCode.
 */
data class ChooserIntent(val intent: Intent, val title: CharSequence, val requestCode: Int) : Data()
