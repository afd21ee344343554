/*
 * Stateless navigation result that sends the splash screen to login.
 */
package com.example.onboarding.splash

import com.renvifen.papercut.view_model.Data

object ToLogin : Data()
