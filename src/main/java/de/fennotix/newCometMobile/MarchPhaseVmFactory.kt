/*
 * Creates a MatchPhaseVM with no arguments, ignoring both the scope and the definition parameters.
 */
package de.fennotix.newCometMobile

import de.fennotix.matches.add_edit_comment.match_phase_bottom_sheet.MatchPhaseVM
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class MarchPhaseVmFactory : (Scope, DefinitionParameters) -> MatchPhaseVM {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = MatchPhaseVM()
}
