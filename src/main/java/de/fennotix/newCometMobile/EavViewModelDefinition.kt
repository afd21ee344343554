/*
 * Supplies the factory that EavDefinition registers for ValueListVM.
 */
package de.fennotix.newCometMobile

import com.fennotix.eav_android.value_list.ValueListVM
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds a [ValueListVM].
 */
internal object EavViewModelDefinition : Function2<Scope, DefinitionParameters, ValueListVM> {
  /**
   * Needs no bindings from the scope, and every call constructs a new ValueListVM.
   */
  override fun invoke(
    scope: Scope,
    params: DefinitionParameters,
  ): ValueListVM = ValueListVM()
}
