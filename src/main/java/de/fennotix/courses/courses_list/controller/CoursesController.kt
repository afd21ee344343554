/*
 * Turns a list of AdapterItem rows into Epoxy curseItem models by copying each field, and passes
 * taps on to the listener.
 */
package de.fennotix.courses.courses_list.controller

import com.airbnb.epoxy.TypedEpoxyController
import de.fennotix.courses.view_models.curseItem

class CoursesController(val listener: CoursesListener) : TypedEpoxyController<List<AdapterItem>>() {
    override fun buildModels(data: List<AdapterItem>?) {
        // A null list builds no models, so the list shows empty.
        data?.forEach { item ->
            curseItem {
                id(item.id)
                title(item.title)
                description(item.description)
                type(item.type)
                organisation(item.organisation)
                date(item.date)
                status(item.status)
                color(item.color)
                // Only the tapped row's adapter position is passed on, so the listener has to map
                // it back to its own list.
                onItemClick { _, _, _, position ->
                    this@CoursesController.listener.onClick(position)
                }
            }
        }
    }
}
