/*
 * Builder DSL that configures a ClubEventItemModel_ and adds it to the enclosing collector.
 */
package de.fennotix.matches.club_event_list.view_holders

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.clubEventItem(modelInitializer: ClubEventItemModelBuilder.() -> Unit) {
  ClubEventItemModel_().apply {
    modelInitializer()
    this@clubEventItem.add(this)
  }
}
