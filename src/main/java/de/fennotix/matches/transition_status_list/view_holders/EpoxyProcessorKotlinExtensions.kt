/*
 * Lets Epoxy model builders add a transition status row: the lambda configures a fresh generated
 * model, which is then added.
 */
package de.fennotix.matches.transition_status_list.view_holders

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.transitionStatusItem(modelInitializer: TransitionStatusItemModelBuilder.() -> Unit) {
    add(TransitionStatusItemModel_().apply { modelInitializer() })
}
