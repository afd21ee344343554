package com.galronix.eav_common.base

import com.renvifen.papercut.view_model.Data

/**
 * Data wrapper for form state.
 *
 * @property isFormValid Boolean current state (valid/invalid).
 *
 * @see [BaseEavVM.formState]
 */
open class FormState(
    var isFormValid: Boolean,
    override val skipLoaderRemoval: Boolean = true
) : Data(skipLoaderRemoval)
