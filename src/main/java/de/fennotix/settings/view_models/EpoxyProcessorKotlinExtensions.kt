/*
 * Adds one DSL-style function to Epoxy's ModelCollector for each model type in this package. Each
 * function creates the generated underscore-suffixed model class and runs the caller's lambda on
 * it through the matching ModelBuilder interface. It then adds the configured model to the
 * collector. A controller can then declare rows inline, for example settingItem { id("x") }.
 */
package de.fennotix.settings.view_models

import com.airbnb.epoxy.ModelCollector

/**
 * apply runs the initializer before add, so every attribute is already set when the model joins
 * the collector.
 */
fun ModelCollector.myOrderItem(modelInitializer: MyOrderItemModelBuilder.() -> Unit) {
    add(MyOrderItemModel_().apply(modelInitializer)) }
fun ModelCollector.myOrderLoader(modelInitializer: MyOrderLoaderModelBuilder.() -> Unit) {
    add(MyOrderLoaderModel_().apply(modelInitializer)) }
fun ModelCollector.myProfile(modelInitializer: MyProfileModelBuilder.() -> Unit) {
    add(MyProfileModel_().apply(modelInitializer)) }
fun ModelCollector.profileCourses(modelInitializer: ProfileCoursesModelBuilder.() -> Unit) {
    add(ProfileCoursesModel_().apply(modelInitializer)) }
fun ModelCollector.profileInformation(modelInitializer: ProfileInformationModelBuilder.() -> Unit) {
    add(ProfileInformationModel_().apply(modelInitializer)) }
fun ModelCollector.settingItem(modelInitializer: SettingItemModelBuilder.() -> Unit) {
    add(SettingItemModel_().apply(modelInitializer)) }
fun ModelCollector.settingNews(modelInitializer: SettingNewsModelBuilder.() -> Unit) {
    add(SettingNewsModel_().apply(modelInitializer)) }
fun ModelCollector.settingsLabel(modelInitializer: SettingsLabelModelBuilder.() -> Unit) {
    add(SettingsLabelModel_().apply(modelInitializer)) }
