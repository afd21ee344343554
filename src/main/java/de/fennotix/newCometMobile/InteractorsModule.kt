/*
 * Wires the app's interactor interfaces into the Koin dependency container so that screens and
 * view models can ask for them by type. Each binding takes its type from the explicit type
 * argument and leaves construction to the value passed as definition, which Koin calls when that
 * type is resolved. Every interactor is registered as a factory, and announcement messages are the
 * one shared singleton.
 */
package de.fennotix.newCometMobile

import com.renvifen.api_common.di.announcements.AnnouncementMessages
import com.renvifen.api_common.in_app_rating.InAppRatingInteractor
import com.renvifen.api_common.interactors.availability.AvailabilityInteractor
import com.renvifen.api_common.interactors.calendar.CalendarInteractor
import com.renvifen.api_common.interactors.comments.CommentsInteractor
import com.renvifen.api_common.interactors.competition.CompetitionInteractor
import com.renvifen.api_common.interactors.courses.CoursesInteractor
import com.renvifen.api_common.interactors.eav_validation_interactor.EavValidationInteractor
import com.renvifen.api_common.interactors.events.EventsInteractor
import com.renvifen.api_common.interactors.kit.KitInteractor
import com.renvifen.api_common.interactors.licences.LicencesInteractor
import com.renvifen.api_common.interactors.lineup.LineupInteractor
import com.renvifen.api_common.interactors.match.MatchInteractor
import com.renvifen.api_common.interactors.matches.MatchesInteractor
import com.renvifen.api_common.interactors.order.OrderInteractor
import com.renvifen.api_common.interactors.pay_pal.PayPalInteractor
import com.renvifen.api_common.interactors.quick_pay.QuickPayInteractor
import com.renvifen.api_common.interactors.registrations.RegistrationsInteractor
import com.renvifen.api_common.interactors.reports.ReportsInteractor
import com.renvifen.api_common.interactors.request_link.RequestLinkInteractor
import com.renvifen.api_common.interactors.settings.SettingsInteractor
import com.renvifen.api_common.interactors.status.StatusInteractor
import com.renvifen.api_common.interactors.store.StoreInteractor
import com.renvifen.api_common.interactors.stripe.StripeInteractor
import com.renvifen.api_common.interactors.survey.SurveyInteractor
import com.renvifen.api_common.interactors.tenant.TenantInteractor
import com.renvifen.api_common.interactors.user.UserInteractor
import com.renvifen.validators.ValidatorInteractor
import com.example.api_common.interactors.authorisation.AuthorisationInteractor
import org.koin.dsl.module

/**
 * Internal, so only this Gradle module can reference it. It must be passed to Koin's module list
 * at start-up before any of these types are requested. Otherwise resolving one of them fails
 * because Koin has no definition for that type.
 */
internal val interactorsModule = module {
    // Factory means the definition runs again on every get or inject, so two consumers never share
    // an interactor instance and any state it holds lives only as long as its consumer. The type
    // argument registers the result under the interface, so callers must request that interface
    // rather than a concrete class.
    factory<ValidatorInteractor>(definition = ValidatorInteractorDefinition)
    factory<AuthorisationInteractor>(definition = AuthorisationInteractorDefinition)
    factory<MatchesInteractor>(definition = MatchesInteractorFactory)
    factory<UserInteractor>(definition = UserInteractorFactory)
    factory<CalendarInteractor>(definition = CalendarInteractorFactory)
    factory<StatusInteractor>(definition = StatusInteractorFactory)
    factory<MatchInteractor>(definition = MatchInteractorFactory)
    factory<LineupInteractor>(definition = LineupInteractorFactory)
    factory<EventsInteractor>(definition = EventsInteractorFactory)
    factory<CompetitionInteractor>(definition = CompetitionInteractorDefinition)
    factory<TenantInteractor>(definition = TenantInteractorDefinition)
    factory<KitInteractor>(definition = KitInteractorDefinition)
    factory<ReportsInteractor>(definition = ReportsInteractorDefinition)
    factory<InAppRatingInteractor>(definition = InAppRatingInteractorDefinition)
    factory<AvailabilityInteractor>(definition = AvailabilityInteractorDefinition)
    factory<SettingsInteractor>(definition = SettingsInteractorDefinition)
    factory<CommentsInteractor>(definition = CommentsInteractorDefinition)
    factory<OrderInteractor>(definition = OrderInteractorDefinition)
    factory<StoreInteractor>(definition = StoreInteractorDefinition)
    factory<CoursesInteractor>(definition = CoursesInteractorDefinition)
    factory<EavValidationInteractor>(definition = EavValidationInteractorDefinition)
    factory<QuickPayInteractor>(definition = QuickPayInteractorFactory)
    factory<SurveyInteractor>(definition = SurveyInteractorFactory)
    factory<RegistrationsInteractor>(definition = RegistrationsInteractorFactory)
    factory<PayPalInteractor>(definition = PayPalInteractorFactory)
    factory<StripeInteractor>(definition = StripeInteractorFactory)
    factory<RequestLinkInteractor>(definition = RequestLinkInteractorFactory)
    factory<LicencesInteractor>(definition = LicencesInteractorFactory)

    // Single means Koin builds one AnnouncementMessages for the whole container, by default on
    // first request, and hands that same instance to every consumer. Any state it keeps is visible
    // across all screens for the container's lifetime.
    single<AnnouncementMessages>(definition = AnnouncementMessagesFactory)
}
