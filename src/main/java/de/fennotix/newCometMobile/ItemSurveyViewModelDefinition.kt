package de.fennotix.newCometMobile

import com.galronix.eav_common.cart_survey.ItemSurveyVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * ItemSurveyVM is scoped by Koin's viewModel DSL, so it lives as long as its owner's
 * ViewModelStore rather than being rebuilt on every injection.
 */
internal val itemSurveyModule = module {
    // Arguments: store, validator, survey, content resolver, EAV validation, RxBus
    viewModel { ItemSurveyVM(get(), get(), get(), get(), get(), get()) }
}
