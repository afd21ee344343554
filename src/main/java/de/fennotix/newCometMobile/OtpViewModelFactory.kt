/*
 * Builds OtpVM for Koin through the no-argument constructor, reading nothing from the scope or the
 * parameters.
 */
package de.fennotix.newCometMobile

import com.example.authorisation.otp.OtpVM
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class OtpViewModelFactory : (Scope, DefinitionParameters) -> OtpVM {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OtpVM =
        OtpVM(
        )
}
