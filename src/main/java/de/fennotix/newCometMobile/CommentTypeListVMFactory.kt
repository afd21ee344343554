/*
 * Supplies Koin with a CommentTypeListVM created through its no-argument constructor, so no
 * dependencies are resolved from the scope.
 */
package de.fennotix.newCometMobile

import de.fennotix.matches.comment_type.CommentTypeListVM
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CommentTypeListVMFactory : Function2<Scope, DefinitionParameters, CommentTypeListVM> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): CommentTypeListVM {
		return CommentTypeListVM()
    }
}
