/*
 * Gives a ModelCollector, such as an Epoxy controller's build code, one builder-style function per
 * generated player model. Each function creates the generated model, runs the caller's lambda on
 * it through its builder interface, and then adds it. A controller can therefore write
 * avaiablePlayerTop { ... } rather than constructing and adding models by hand.
 */
package de.fennotix.matches.available_lineup.view_holders

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.avaiablePlayerBottomModule(modelInitializer: AvaiablePlayerBottomModuleBuilder.() -> Unit) {
  // The initializer runs before add, so the id and bound fields are already set when the collector
  // receives the model.
  add(AvaiablePlayerBottomModule_().apply { modelInitializer() })
}

fun ModelCollector.avaiablePlayerMiddle(modelInitializer: AvaiablePlayerMiddleModelBuilder.() -> Unit) {
  add(AvaiablePlayerMiddleModel_().apply { modelInitializer() })
}

fun ModelCollector.avaiablePlayerSingleBottom(modelInitializer: AvaiablePlayerSingleBottomModelBuilder.() -> Unit) {
  add(AvaiablePlayerSingleBottomModel_().apply { modelInitializer() })
}

fun ModelCollector.avaiablePlayerTop(modelInitializer: AvaiablePlayerTopModelBuilder.() -> Unit) {
  add(AvaiablePlayerTopModel_().apply { modelInitializer() })
}

/**
 * The selected counterparts build the four SelectedAvaiablePlayer generated models in the same
 * way.
 */
fun ModelCollector.selectedAvaiablePlayerBottomModule(
    modelInitializer: SelectedAvaiablePlayerBottomModuleBuilder.() -> Unit
) {
  add(SelectedAvaiablePlayerBottomModule_().apply { modelInitializer() })
}

fun ModelCollector.selectedAvaiablePlayerMiddle(
    modelInitializer: SelectedAvaiablePlayerMiddleModelBuilder.() -> Unit
) {
  add(SelectedAvaiablePlayerMiddleModel_().apply { modelInitializer() })
}

fun ModelCollector.selectedAvaiablePlayerSingleBottom(
    modelInitializer: SelectedAvaiablePlayerSingleBottomModelBuilder.() -> Unit
) {
  add(SelectedAvaiablePlayerSingleBottomModel_().apply { modelInitializer() })
}

fun ModelCollector.selectedAvaiablePlayerTop(
    modelInitializer: SelectedAvaiablePlayerTopModelBuilder.() -> Unit
) {
  add(SelectedAvaiablePlayerTopModel_().apply { modelInitializer() })
}
