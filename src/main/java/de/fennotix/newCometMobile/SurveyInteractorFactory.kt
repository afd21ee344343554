/*
 * Creates SurveyInteractorImpl for Koin, looking up its sole constructor dependency in the given
 * scope.
 */
package de.fennotix.newCometMobile

import com.renvifen.api_common.interactors.survey.SurveyInteractor
import com.renvifen.api_common.interactors.survey.SurveyInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SurveyInteractorFactory : Function2<Scope, DefinitionParameters, SurveyInteractor> {

    /**
     * Lookup is by inferred type and fails if that type is not defined.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SurveyInteractor = SurveyInteractorImpl(
        scope.get()
    )
}
