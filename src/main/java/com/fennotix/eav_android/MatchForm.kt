package com.fennotix.eav_android

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * [id]: - the ID of the chosen Form.
 * */
@Parcelize
data class MatchForm(val id: Long) : Parcelable
