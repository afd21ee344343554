package com.renvifen.papercut.view_model

/**
 * Text to set on the EditText with viewId.
 */
data class EtTriggerSetData(val viewId: Int, val text: String) : Data()
