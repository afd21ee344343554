/*
 * Plain class, not data class, so instances compare by identity, not field values.
 */
package com.renvifen.api.models

class Roles(val regTypeId: Long, val role: String)
