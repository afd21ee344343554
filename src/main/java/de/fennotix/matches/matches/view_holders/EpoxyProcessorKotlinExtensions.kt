/*
 * Adds builder-style functions to Epoxy's ModelCollector, one for each row type in this package.
 * Each call makes a new model, runs the caller's lambda on it to set its attributes, and only then
 * adds it, so every row gets its own model object.
 */
package de.fennotix.matches.matches.view_holders

fun com.airbnb.epoxy.ModelCollector.leagueTitle(modelInitializer: LeagueTitleModelBuilder.() -> kotlin.Unit) {
    val model_ = LeagueTitleModel_()
    // The lambda runs with the model as its receiver, so all of its setters apply before the add
    // below.
    modelInitializer.invoke(model_)

    add(model_)
}

fun com.airbnb.epoxy.ModelCollector.matchInfoBottom(modelInitializer: MatchInfoBottomModelBuilder.() -> kotlin.Unit) {
    val model_ = MatchInfoBottomModel_()
    modelInitializer.invoke(model_)

    add(model_)
}

fun com.airbnb.epoxy.ModelCollector.matchInfoMiddle(modelInitializer: MatchInfoMiddleModelBuilder.() -> kotlin.Unit) {
    val model_ = MatchInfoMiddleModel_()
    modelInitializer.invoke(model_)

    add(model_)
}

fun com.airbnb.epoxy.ModelCollector.matchInfoSingleBottom(modelInitializer: MatchInfoSingleBottomModelBuilder.() -> kotlin.Unit) {
    val model_ = MatchInfoSingleBottomModel_()
    modelInitializer.invoke(model_)

    add(model_)
}

fun com.airbnb.epoxy.ModelCollector.matchInfoTop(modelInitializer: MatchInfoTopModelBuilder.() -> kotlin.Unit) {
    val model_ = MatchInfoTopModel_()
    modelInitializer.invoke(model_)

    add(model_)
}
