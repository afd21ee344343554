/*
 * Declares two public string constants naming app types.
 */
@file:JvmName("SettingsInteractorKt")

package com.renvifen.api_common.interactors.settings

const val APP_COMET_FOOTBALL = "COMETFOOTBALL"
const val APP_COMET_LIVE = "COMETLIVE"
