/*
 * Lets the controller add a generated MatchStatusModel_ configured by the builder block.
 */
package de.fennotix.matches.menage_match_phases.view_holders

import com.airbnb.epoxy.ModelCollector

/* Kotlin DSL Extensions */
inline fun ModelCollector.matchStatus(modelInitializer: MatchStatusModelBuilder.() -> Unit) {
    add(MatchStatusModel_().apply { modelInitializer() })
}
