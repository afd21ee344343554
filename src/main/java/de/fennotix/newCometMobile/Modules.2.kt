/*
 * Declares top-level Koin modules as vals, each created by module with an empty body, so none of
 * them registers a factory, single or viewModel definition. Loading any of them into a Koin
 * application adds no bindings. Because none of them refers to another, the order they are listed
 * in when loaded has no effect on what resolves.
 */
package de.fennotix.newCometMobile

import org.koin.dsl.module

/**
 * With no definitions here, a get or inject call for a type must be satisfied by some other loaded
 * module, or Koin throws when it tries to resolve it.
 */
val appModule = module {
}
val serviceModule = module {
}
val interactorsModule = module {
}
val splashModule = module {
}
val loginModel = module {
}
val bottomNavigationModule = module {
}
val matchesContainerModule = module {
}
val matchesModule = module {
}
val competitionsContainerModule = module {
}
val availabilityContainerModule = module {
}
val settingsContainerModule = module {
}
val changeStatusModule = module {
}
val singleMatchContainerModule = module {
}

val singleMatchClubModule = module {
}
val singleMatchInfoModule = module {
}

val singleMatchReportsModule = module {
}

val attendanceModule = module {
}
val summaryModule = module {
}

val resultModule = module {
}


val matchesOfficialModule = module {
}

val selectMatchOfficialsModule = module {
}

val transitionStatusModule = module {
}
/**
 * Unlike the others, this name starts with a capital letter; Kotlin identifiers are
 * case-sensitive, so references must match that spelling exactly.
 */
val TransitionStatusListModule = module {
}
val timePickerModule = module {
}

val resultMatchPhaseModule = module {
}

val menageMatchPhaseModule = module {
}
val dummyModule = module {
}
val availableLineupModule = module {
}
val selectedLineupModule = module {
}
val addEditLineupModule = module {
}

val playerNumberModule = module {
}
val singleLineupPlayerModule = module {
}
val clubOfficialModule = module {
}
val selectClubOfficialsModule = module {
}
val menageClubOfficialTypeModule = module {
}
val eventListModule = module {
}
val singlePlayerEvenModule = module {
}
val addEditPlayerEventModule = module {
}
val numberPickerModule = module {
}
val addEditEventPickerModule = module {
}

val statementModule = module {
}
val competitionListModule = module {
}

val singleCompetitionContainerModule = module {
}
val singleCompetitionModule = module {
}
val singleClubEventsModule = module {
}
val clubEventListModule = module {
}

val kitPickerModule = module {
}
val profileModule = module {
}

val singleMatchReportModule = module {
}

val filePickerModule = module {
}
val eavModule = module {
}

val forgotPasswordModule = module {
}

val loginInformationModule = module {
}
val calendarItemModule = module {
}

val calendarContainerModule = module {
}
val settingsModule = module {
}

val myMailBoxContainerModule = module {
}
val singleMyMailboxModule = module {
}
val singleMailModule = module {
}
val singleMatchLiveModule = module {
}
/**
 * module runs its lambda when this val is initialized, so an empty body yields a module object
 * holding zero definitions.
 */
val componentTypeListenerModule = module {
}

val addEditCommentModule = module {
}
val myOrderModule = module {
}

val checkoutModule = module {
}

val marchPhaseBottomSheetModule = module {
}

val courseModule = module {
}

val singleCoursesModule = module {
}

val noEditSurveyModule = module {
}

val courseTransitionStatusListModule = module {
}
val otpModule = module {
}

val cartModule = module {
}

val itemSurveyModule = module {
}
val storeItemModule = module {
}
val singleStoreModule = module {
}
val menuModule = module {
}


val myProfileModule = module {
}


val registrationModule = module {
}

val singleRegisterModule = module {
}

val profileCursesModule = module {
}

val licencesModule = module {
}

val myProfileEditModule = module {
}


val pdfPickerModule = module {
}


/**
 * Each val here is a distinct Module instance, so listing the same one twice in a load call loads
 * the same empty set twice and still adds nothing.
 */
val checkoutWebViewModule = module {
}
