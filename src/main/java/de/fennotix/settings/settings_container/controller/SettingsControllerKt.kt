/*
 * String keys that SettingsController matches against AdapterItem.type to choose each row's model.
 */
package de.fennotix.settings.settings_container.controller

const val TYPE_SETTINGS_ITEM = "TYPE_SETTINGS_ITEM"

const val TYPE_NEWS_ITEM = "TYPE_NEWS_ITEM"

const val TYPE_LABEL = "TYPE_LABEL"

const val TYPE_PROFILE_INFORMATION = "TYPE_PROFILE_INFORMATION"
