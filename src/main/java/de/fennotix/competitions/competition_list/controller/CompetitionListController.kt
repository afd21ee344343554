/*
 * Turns a list of AdapterItem rows into Epoxy view models, choosing a top, middle, bottom,
 * single-bottom or loader model from each row's type string. Competition models copy the row's
 * display fields and forward item and expand clicks to the listener with the adapter position.
 * Expand clicks also pass model.id(), which equals item.id because the id is set from that Long.
 * Calling setData on this TypedEpoxyController triggers buildModels.
 */
package de.fennotix.competitions.competition_list.controller

import com.airbnb.epoxy.TypedEpoxyController
import de.fennotix.competitions.view_holder.CompetitionListBottomModel_
import de.fennotix.competitions.view_holder.CompetitionListMiddleModel_
import de.fennotix.competitions.view_holder.CompetitionListSingleBottomModel_
import de.fennotix.competitions.view_holder.CompetitionListTopModel_
import de.fennotix.competitions.view_holder.LoaderModel_

/**
 * listener is a var, and the click lambdas read it when a click happens rather than when the model
 * is built, so replacing it takes effect at once.
 */
class CompetitionListController(
  var listener: CompetitionListListener
) : TypedEpoxyController<List<AdapterItem>>() {

  override fun buildModels(data: List<AdapterItem>?) {
    // A null list builds no models, and a row whose type matches none of the constants is skipped
    // without adding a model.
    data?.forEach { item ->
      when (item.type) {
        TYPE_COMPETITION_TOP -> {
          CompetitionListTopModel_()
            .id(item.id)
            .name(item.name)
            .subtitle(item.subtitle)
            .competitionUrl(item.competitionUrl)
            .competitionTypeSrc(item.competitionTypeSrc)
            .child(item.isChild)
            .onItemClick { _, _, _, position -> listener.onItemClick(position) }
            .onExpandClick { model, _, _, position -> listener.onExpandClick(position, model.id()) }
            .addTo(this)
        }
        TYPE_COMPETITION_MIDDLE -> {
          CompetitionListMiddleModel_()
            .id(item.id)
            .name(item.name)
            .subtitle(item.subtitle)
            .competitionUrl(item.competitionUrl)
            .competitionTypeSrc(item.competitionTypeSrc)
            .child(item.isChild)
            .onItemClick { _, _, _, position -> listener.onItemClick(position) }
            .onExpandClick { model, _, _, position -> listener.onExpandClick(position, model.id()) }
            .addTo(this)
        }
        TYPE_COMPETITION_BOTTOM -> {
          CompetitionListBottomModel_()
            .id(item.id)
            .name(item.name)
            .subtitle(item.subtitle)
            .competitionUrl(item.competitionUrl)
            .competitionTypeSrc(item.competitionTypeSrc)
            .child(item.isChild)
            .onItemClick { _, _, _, position -> listener.onItemClick(position) }
            .onExpandClick { model, _, _, position -> listener.onExpandClick(position, model.id()) }
            .addTo(this)
        }
        TYPE_COMPETITION_SINGLE_BOTTOM -> {
          CompetitionListSingleBottomModel_()
            .id(item.id)
            .name(item.name)
            .subtitle(item.subtitle)
            .competitionUrl(item.competitionUrl)
            .competitionTypeSrc(item.competitionTypeSrc)
            .child(item.isChild)
            .onItemClick { _, _, _, position -> listener.onItemClick(position) }
            .onExpandClick { model, _, _, position -> listener.onExpandClick(position, model.id()) }
            .addTo(this)
        }
        TYPE_LOADER -> {
          // The loader uses its type string as its id, so every loader row shares one id and a
          // second loader in the same list would repeat it.
          LoaderModel_()
            .id(item.type)
            .addTo(this)
        }
      }
    }
  }
}
