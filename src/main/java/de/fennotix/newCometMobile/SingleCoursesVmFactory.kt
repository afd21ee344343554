/*
 * Builds SingleCoursesVM for Koin by resolving six unqualified dependencies from the requesting
 * scope: interactors for courses, authorisation, orders, store and user, plus the RxBus.
 * Injection-time parameters are ignored.
 */
package de.fennotix.newCometMobile

import com.renvifen.api_common.interactors.courses.CoursesInteractor
import com.renvifen.api_common.interactors.order.OrderInteractor
import com.renvifen.api_common.interactors.store.StoreInteractor
import com.renvifen.api_common.interactors.user.UserInteractor
import com.renvifen.papercut.rx_bus.RxBus
import com.example.api_common.interactors.authorisation.AuthorisationInteractor
import de.fennotix.courses.single_courses.SingleCoursesVM
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SingleCoursesVmFactory : (Scope, DefinitionParameters) -> SingleCoursesVM {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SingleCoursesVM {
        // Each scope.get runs in written order and throws if its type has no definition, so all
        // six of these types must be registered in the loaded modules before this view model is
        // requested.
        return SingleCoursesVM(
            interactor = scope.get(clazz = CoursesInteractor::class, qualifier = null, parameters = null),
            authorisationInteractor = scope.get(clazz = AuthorisationInteractor::class, qualifier = null, parameters = null),
            orderInteractor = scope.get(clazz = OrderInteractor::class, qualifier = null, parameters = null),
            storeInteractor = scope.get(clazz = StoreInteractor::class, qualifier = null, parameters = null),
            userInteractor = scope.get(clazz = UserInteractor::class, qualifier = null, parameters = null),
            rxBus = scope.get(clazz = RxBus::class, qualifier = null, parameters = null)
        )
    }
}
