package com.renvifen.papercut.view_model

/**
 * An EditText by id, in the child fragment tagged fragmentTag or, when null, in the screen itself.
 */
data class EtTriggerData(val viewId: Int, val fragmentTag: String? = null) : Data()
