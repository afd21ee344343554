/*
 * Data pairing a view id with a string value to set.
 */
package com.renvifen.papercut.view_model

data class SetTextData(val viewId: Int, val value: String) : Data()
