/*
 * Kotlin DSL entry points for the generated Epoxy models. Each function creates the matching
 * Model_ instance, runs the caller's builder lambda on it, and adds the result to the
 * ModelCollector. Models therefore appear in the same order as the calls.
 */
package de.fennotix.courses.view_models

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.additionalInfo(modelInitializer: AdditionalInfoModelBuilder.() -> Unit) {
    // apply runs the initializer on the new model before add, so every attribute the lambda sets
    // is already in place when the collector receives the model.
    add(AdditionalInfoModel_().apply(modelInitializer))
}

fun ModelCollector.application(modelInitializer: ApplicationModelBuilder.() -> Unit) {
    add(ApplicationModel_().apply(modelInitializer))
}

fun ModelCollector.assessmentItem(modelInitializer: AssessmentItemModelBuilder.() -> Unit) {
    add(AssessmentItemModel_().apply(modelInitializer))
}

fun ModelCollector.coursesOrderItem(modelInitializer: CoursesOrderItemModelBuilder.() -> Unit) {
    add(CoursesOrderItemModel_().apply(modelInitializer))
}

fun ModelCollector.curseItem(modelInitializer: CurseItemModelBuilder.() -> Unit) {
    add(CurseItemModel_().apply(modelInitializer))
}

fun ModelCollector.largeTitle(modelInitializer: LargeTitleModelBuilder.() -> Unit) {
    add(LargeTitleModel_().apply(modelInitializer))
}

fun ModelCollector.storeCourseItem(modelInitializer: StoreCourseItemModelBuilder.() -> Unit) {
    add(StoreCourseItemModel_().apply(modelInitializer))
}
