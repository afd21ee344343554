package com.renvifen.papercut.view_model

import android.content.Intent

/**
 * An intent started for a result with requestCode.
 */
data class ExplicitIntent(val intent: Intent, val requestCode: Int) : Data()
