/*
 * Opens a DescriptionBottomSheet on the given fragment manager, passing the description text under
 * the "EXTRA_DATA" argument and using the tag "ValueListBottomSheet".
 */
@file:JvmName("UtilsKt")

package com.fennotix.eav_android.utils

import android.os.Bundle

import androidx.fragment.app.FragmentManager

import com.fennotix.eav_android.bottom_sheets.DescriptionBottomSheet

fun showDescriptionBottomSheet(description: String, childFragmentManager:FragmentManager){
    val bundle = Bundle()
    bundle.putString("EXTRA_DATA", description)
    DescriptionBottomSheet().apply { arguments = bundle }.show(
        childFragmentManager,
        "ValueListBottomSheet"
    )
}
