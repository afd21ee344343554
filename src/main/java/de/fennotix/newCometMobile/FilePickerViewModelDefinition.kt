package de.fennotix.newCometMobile

import com.fennotix.eav_android.file_picker.FilePickerVM
import com.renvifen.papercut.rx_bus.RxBus
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds a [FilePickerVM] from the bus in the scope and the Android content resolver.
 */
internal object FilePickerViewModelDefinition : Function2<Scope, DefinitionParameters, FilePickerVM> {
  /**
   * The content resolver comes from the application context, so androidContext must have been set
   * when Koin was started, or this lookup throws. The bus must be bound without a qualifier.
   */
  override fun invoke(
    scope: Scope,
    params: DefinitionParameters,
  ): FilePickerVM = FilePickerVM(
      scope.get<RxBus>(qualifier = null, parameters = null),
      scope.androidContext().getContentResolver())
}
