/*
 * Builds SettingsContainerVM for Koin by resolving six unqualified dependencies from the
 * requesting scope and passing each by name; injection-time definition parameters are ignored.
 * Kotlin evaluates the arguments in written order, so the first type with no matching definition
 * stops construction with a Koin error.
 */
package de.fennotix.newCometMobile

import com.renvifen.api_common.di.announcements.AnnouncementMessages
import com.renvifen.api_common.interactors.settings.SettingsInteractor
import com.renvifen.api_common.interactors.tenant.TenantInteractor
import com.renvifen.app_common.di.AnnouncmentMessages
import com.renvifen.papercut.rx_bus.RxBus
import com.example.api_common.interactors.authorisation.AuthorisationInteractor
import de.fennotix.settings.settings_container.SettingsContainerVM
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SettingsContainerVmFactory : (Scope, DefinitionParameters) -> SettingsContainerVM {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SettingsContainerVM {
        // AnnouncementMessages and AnnouncmentMessages are distinct types imported from different
        // packages, so each needs its own definition in the graph.
        return SettingsContainerVM(
            authorisationInteractor = scope.get(clazz = AuthorisationInteractor::class, qualifier = null, parameters = null),
            settingsInteractor = scope.get(clazz = SettingsInteractor::class, qualifier = null, parameters = null),
            tenantInteractor = scope.get(clazz = TenantInteractor::class, qualifier = null, parameters = null),
            announcementMessages = scope.get(clazz = AnnouncementMessages::class, qualifier = null, parameters = null),
            announcmentMessages = scope.get(clazz = AnnouncmentMessages::class, qualifier = null, parameters = null),
            rxBus = scope.get(clazz = RxBus::class, qualifier = null, parameters = null)
        )
    }
}
