/*
 * Supplies the factory that DummyDefinition registers for DummyVM.
 */
package de.fennotix.newCometMobile

import de.fennotix.newCometMobile.dummy.DummyVM
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds a [DummyVM].
 */
internal object DummyViewModelDefinition : Function2<Scope, DefinitionParameters, DummyVM> {
  /**
   * Reads nothing from the scope or parameters; every call constructs a new DummyVM.
   */
  override fun invoke(
    scope: Scope,
    params: DefinitionParameters,
  ): DummyVM = DummyVM()
}
