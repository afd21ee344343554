/*
 * Adds to Epoxy's model-building DSL one function per event row model. Each function creates the
 * generated model whose name ends in an underscore, runs the caller's block on it to set its
 * properties, and adds it to the collector. The four single-player rows and the four substitution
 * rows differ only in the generated model and builder types they use.
 */
package de.fennotix.matches.single_player_event.view_holders

import com.airbnb.epoxy.ModelCollector

/**
 * The block sees the model through its builder interface, so inside it only the builder's setters
 * can be called.
 */
fun ModelCollector.singlePlayerEventBottom(modelInitializer: SinglePlayerEventBottomModelBuilder.() -> Unit) {
  add(SinglePlayerEventBottomModel_().apply(modelInitializer))
}

fun ModelCollector.singlePlayerEventMiddle(modelInitializer: SinglePlayerEventMiddleModelBuilder.() -> Unit) {
  add(SinglePlayerEventMiddleModel_().apply(modelInitializer))
}

fun ModelCollector.singlePlayerEventSingleBottom(modelInitializer: SinglePlayerEventSingleBottomModelBuilder.() -> Unit) {
  add(SinglePlayerEventSingleBottomModel_().apply(modelInitializer))
}

fun ModelCollector.singlePlayerEventTop(modelInitializer: SinglePlayerEventTopModelBuilder.() -> Unit) {
  add(SinglePlayerEventTopModel_().apply(modelInitializer))
}

fun ModelCollector.singlePlayerSubstitutionEventBottom(modelInitializer: SinglePlayerSubstitutionEventBottomModelBuilder.() -> Unit) {
  add(SinglePlayerSubstitutionEventBottomModel_().apply(modelInitializer))
}

fun ModelCollector.singlePlayerSubstitutionEventMiddle(modelInitializer: SinglePlayerSubstitutionEventMiddleModelBuilder.() -> Unit) {
  add(SinglePlayerSubstitutionEventMiddleModel_().apply(modelInitializer))
}

fun ModelCollector.singlePlayerSubstitutionEventSingleBottom(modelInitializer: SinglePlayerSubstitutionEventSingleBottomModelBuilder.() -> Unit) {
  add(SinglePlayerSubstitutionEventSingleBottomModel_().apply(modelInitializer))
}

fun ModelCollector.singlePlayerSubstitutionEventTop(modelInitializer: SinglePlayerSubstitutionEventTopModelBuilder.() -> Unit) {
  add(SinglePlayerSubstitutionEventTopModel_().apply(modelInitializer))
}
