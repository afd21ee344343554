/*
 * Builds a KitPickerVM by resolving its two dependencies from the Koin scope; the definition
 * parameters are not used.
 */
package de.fennotix.newCometMobile

import com.renvifen.api_common.interactors.kit.KitInteractor
import com.renvifen.papercut.rx_bus.RxBus
import de.fennotix.matches.kit_picker.KitPickerVM
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class KitPickerVmFactory : (Scope, DefinitionParameters) -> KitPickerVM {
    /**
     * The arguments are positional, so their order must match the KitPickerVM constructor. Koin's
     * get fails if either type has no definition.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = KitPickerVM(
        scope.get<KitInteractor>(),
        scope.get<RxBus>()
    )
}
