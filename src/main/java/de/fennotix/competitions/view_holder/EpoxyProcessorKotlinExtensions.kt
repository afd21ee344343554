package de.fennotix.competitions.view_holder

import com.airbnb.epoxy.ModelCollector

/**
Extension methods that have the value provided to a builder before adding it to a ModelCollector.
For use with Kotlin code that uses the generated ViewHolder model builder classes.
 */
public inline fun ModelCollector.competitionListBottom(
  modelInitializer: CompetitionListBottomModelBuilder.() -> Unit
) {
  // The builder is configured in full before it is added, so the collector never holds a half-set
  // model.
  CompetitionListBottomModel_()
      .apply { modelInitializer() }
      .also { add(it) }
}
public inline fun ModelCollector.competitionListMiddle(
  modelInitializer: CompetitionListMiddleModelBuilder.() -> Unit
) {
  CompetitionListMiddleModel_()
      .apply { modelInitializer() }
      .also { add(it) }
}
public inline fun ModelCollector.competitionListSingleBottom(
  modelInitializer: CompetitionListSingleBottomModelBuilder.() -> Unit
) {
  CompetitionListSingleBottomModel_()
      .apply { modelInitializer() }
      .also { add(it) }
}
public inline fun ModelCollector.competitionListTop(
  modelInitializer: CompetitionListTopModelBuilder.() -> Unit
) {
  CompetitionListTopModel_()
      .apply { modelInitializer() }
      .also { add(it) }
}
/**
 * Same pattern for the loader row, which takes no data of its own.
 */
public inline fun ModelCollector.loader(modelInitializer: LoaderModelBuilder.() -> Unit) {
  LoaderModel_()
      .apply { modelInitializer() }
      .also { add(it) }
}
