/*
 * A Koin module built from the RegistrationModuleConfig declaration value alone.
 */
package de.fennotix.newCometMobile

import org.koin.dsl.module

internal val registrationModule = module(moduleDeclaration = RegistrationModuleConfig)
