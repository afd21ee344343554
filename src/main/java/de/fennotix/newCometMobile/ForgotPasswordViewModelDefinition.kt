/*
 * Defines the ForgotPasswordVM factory and, unlike the other definitions here, wraps it in its own
 * Koin module value, which must be loaded before the view model can be injected.
 */
package de.fennotix.newCometMobile

import com.renvifen.validators.ValidatorInteractor
import com.example.api_common.interactors.authorisation.AuthorisationInteractor
import com.example.authorisation.forgot_password.ForgotPasswordVM
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Builds a [ForgotPasswordVM] from the dependencies in the scope.
 */
internal object ForgotPasswordViewModelDefinition : Function2<Scope, DefinitionParameters, ForgotPasswordVM> {
  /**
   * Resolves the validator and the authorisation interactor from the scope, in the order the
   * constructor takes them.
   */
  override fun invoke(
    scope: Scope,
    params: DefinitionParameters,
  ): ForgotPasswordVM = ForgotPasswordVM(
      scope.get<ValidatorInteractor>(qualifier = null, parameters = null),
      scope.get<AuthorisationInteractor>(qualifier = null, parameters = null))
}

/**
 * The view model becomes injectable only once this module is loaded into Koin; the definition
 * object alone registers nothing.
 */
val forgotPasswordModule = module {
    // The view model type is inferred from the definition's return type, ForgotPasswordVM.
    viewModel(definition = ForgotPasswordViewModelDefinition)
}
