/*
 * Supplies CourseSurveyVM through Koin, and its five constructor arguments are resolved by type
 * when it is created.
 */
package de.fennotix.newCometMobile

import com.galronix.eav_common.course_survey.CourseSurveyVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val noEditSurveyModule = module {
    viewModel { CourseSurveyVM(get(), get(), get(), get(), get()) }
}
