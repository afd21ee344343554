package com.galronix.eav_common.cart_survey

import com.renvifen.papercut.view_model.Data

/**
 * @param currency the currency string of this cart
 * @param isCustomPriceVisible the visibility of the custom price row
 * @param minimalValue the minimal value of this cart
 * @param isMinimalAmountVisible the visibility of the minimal amount row
 * @param isSurveyVisible the visibility of the survey
 * @param isAddButtonVisible the visibility of the addToCart button
 * @param isCloseButtonVisible the visibility of the close button
 * @param addToCartTitle the title of the addToCart button
 *
 * */
data class ViewState(
    val name: String,
    val currency: String,
    val isCustomPriceVisible: Boolean,
    val minimalValue: String,
    val isMinimalAmountVisible: Boolean,
    val isSurveyVisible: Boolean,
    var isAddButtonVisible: Boolean,
    var isCloseButtonVisible: Boolean,
    var addToCartTitle: String
) : Data()
