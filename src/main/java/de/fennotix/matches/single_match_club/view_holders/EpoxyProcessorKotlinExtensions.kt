/*
 * Each function below extends Epoxy's ModelCollector so that a Kotlin caller can declare a model
 * in a builder block. The function creates a new model instance, runs the caller's lambda on it
 * with the matching builder interface as receiver, and then passes the configured model to add.
 * Because every function is inline, the lambda body is copied into the call site and no function
 * object is allocated. Calling one of these functions twice adds two separate model instances.
 * They do not merge or replace anything already collected.
 */
package de.fennotix.matches.single_match_club.view_holders

import com.airbnb.epoxy.ModelCollector

/**
 * Generated helpers to enable using the models in Kotlin
 */
inline fun ModelCollector.clubEvent(modelInitializer: ClubEventModelBuilder.() -> Unit) {
    // apply runs the initializer before add, so the collector only receives the model after every
    // attribute set in the block is in place.
    add(ClubEventModel_().apply(modelInitializer))
}

/**
 * The full-screen variants follow the same create, configure and add pattern as their compact
 * counterparts. Only the model type differs.
 */
inline fun ModelCollector.clubEventFullScreen(modelInitializer: ClubEventFullScreenModelBuilder.() -> Unit) {
    add(ClubEventFullScreenModel_().apply(modelInitializer))
}

/**
 * An empty block still adds a model, with each attribute left at its declared default.
 */
inline fun ModelCollector.infoText(modelInitializer: InfoTextModelBuilder.() -> Unit) {
    add(InfoTextModel_().apply(modelInitializer))
}

inline fun ModelCollector.kits(modelInitializer: KitsModelBuilder.() -> Unit) {
    add(KitsModel_().apply(modelInitializer))
}

inline fun ModelCollector.kitsFullScreen(modelInitializer: KitsFullScreenModelBuilder.() -> Unit) {
    add(KitsFullScreenModel_().apply(modelInitializer))
}

inline fun ModelCollector.label(modelInitializer: LabelModelBuilder.() -> Unit) {
    add(LabelModel_().apply(modelInitializer))
}

inline fun ModelCollector.labelFullScreen(modelInitializer: LabelFullScreenModelBuilder.() -> Unit) {
    add(LabelFullScreenModel_().apply(modelInitializer))
}

/**
 * The teamPlayerOfficial functions differ only in the model type they create. Which one to call
 * depends on the layout position the caller needs.
 */
inline fun ModelCollector.teamPlayerOfficialBottom(modelInitializer: TeamPlayerOfficialBottomModelBuilder.() -> Unit) {
    add(TeamPlayerOfficialBottomModel_().apply(modelInitializer))
}

inline fun ModelCollector.teamPlayerOfficialFullScreenBottom(modelInitializer: TeamPlayerOfficialFullScreenBottomModelBuilder.() -> Unit) {
    add(TeamPlayerOfficialFullScreenBottomModel_().apply(modelInitializer))
}

inline fun ModelCollector.teamPlayerOfficialFullScreenMiddle(modelInitializer: TeamPlayerOfficialFullScreenMiddleModelBuilder.() -> Unit) {
    add(TeamPlayerOfficialFullScreenMiddleModel_().apply(modelInitializer))
}

inline fun ModelCollector.teamPlayerOfficialMiddle(modelInitializer: TeamPlayerOfficialMiddleModelBuilder.() -> Unit) {
    add(TeamPlayerOfficialMiddleModel_().apply(modelInitializer))
}

inline fun ModelCollector.teamPlayerOfficialSingleBottom(modelInitializer: TeamPlayerOfficialSingleBottomModelBuilder.() -> Unit) {
    add(TeamPlayerOfficialSingleBottomModel_().apply(modelInitializer))
}

inline fun ModelCollector.teamPlayerOfficialSingleBottomFullScreen(modelInitializer: TeamPlayerOfficialSingleBottomFullScreenModelBuilder.() -> Unit) {
    add(TeamPlayerOfficialSingleBottomFullScreenModel_().apply(modelInitializer))
}

inline fun ModelCollector.teamPlayerOfficialTop(modelInitializer: TeamPlayerOfficialTopModelBuilder.() -> Unit) {
    add(TeamPlayerOfficialTopModel_().apply(modelInitializer))
}

inline fun ModelCollector.teamPlayerOfficialTopFullScreen(modelInitializer: TeamPlayerOfficialTopFullScreenModelBuilder.() -> Unit) {
    add(TeamPlayerOfficialTopFullScreenModel_().apply(modelInitializer))
}
