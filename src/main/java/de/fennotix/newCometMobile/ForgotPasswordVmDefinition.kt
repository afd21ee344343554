/*
 * Registers ForgotPasswordVM as a factory in the root scope of a Koin module and then flags that
 * definition as a view model.
 */
package de.fennotix.newCometMobile

import com.example.authorisation.forgot_password.ForgotPasswordVM
import org.koin.androidx.viewmodel.dsl.setIsViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module

internal object ForgotPasswordVmDefinition : Function1<
    @org.jetbrains.annotations.NotNull Module,
    Unit> {
  override fun invoke(p1: Module): Unit {
    val rootScope = p1.rootScope
    val options = p1.makeOptions(override = false)
    // Because the kind is Factory, ForgotPasswordVmFactory builds a new instance on every request.
    // The options disallow overriding, no qualifier is set and no extra bound types are given.
    val definition = BeanDefinition(rootScope, ForgotPasswordVM::class, null,
        ForgotPasswordVmFactory, Kind.Factory, emptyList(), options)
    rootScope.save(definition)
    definition.setIsViewModel()
  }
}
