/*
 * Navigation result carrying the user type and terms for the main screen.
 */
package com.example.onboarding.splash

import android.os.Bundle

import com.renvifen.papercut.view_model.Data

data class ToBottomNavigationFragment(val bundle: Bundle) : Data()
