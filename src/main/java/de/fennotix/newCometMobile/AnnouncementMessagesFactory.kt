/*
 * Creates AnnouncementMessagesImpl for Koin, and has the shape of a Koin definition function so it
 * can be registered directly.
 */
package de.fennotix.newCometMobile

import com.renvifen.api_common.di.announcements.AnnouncementMessages
import com.renvifen.api_common.di.announcements.AnnouncementMessagesImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AnnouncementMessagesFactory : Function2<Scope, DefinitionParameters, AnnouncementMessages> {

    /**
     * Parameters are ignored, and scope.get() resolves by the constructor's inferred type.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AnnouncementMessages = AnnouncementMessagesImpl(
        scope.get()
    )
}
