/*
 * Koin module whose view-model definition delegates creation to a new ItemSurveyVmFactory on each
 * request.
 */
package de.fennotix.newCometMobile

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val itemSurveyModule = module {
    viewModel { ItemSurveyVmFactory()(this, it) }
}
