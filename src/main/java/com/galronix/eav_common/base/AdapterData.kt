package com.galronix.eav_common.base

import com.fennotix.eav_android.EAV
import com.renvifen.papercut.view_model.Data

/**
 * Data wrapper for eav fields list.
 *
 * @property items List<EAV> - Eav fields.
 * @property isEditMode Boolean? is edit mode eav fields.
 * @property forceRecreate Boolean force eav fields recreate.
 */
data class AdapterData(
    val items: List<EAV>,
    val isEditMode: Boolean?,
    val forceRecreate: Boolean = false,
    override val skipLoaderRemoval: Boolean = false
) : Data(skipLoaderRemoval)
