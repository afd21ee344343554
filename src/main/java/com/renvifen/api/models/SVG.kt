/*
 * Every field is var, so id, usage and image can change after construction.
 */
package com.renvifen.api.models

data class SVG(var id: Long, var usage: String, var image: String)
