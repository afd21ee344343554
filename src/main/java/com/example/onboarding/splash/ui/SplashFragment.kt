/*
 * Shows the splash layout and starts its view model's loading as soon as the fragment is created.
 */
package com.example.onboarding.splash.ui

import android.os.Bundle
import com.renvifen.papercut.fragment.PapercutFragment
import com.example.onboarding.R
import com.example.onboarding.splash.SplashVM

/**
 * The start destination: SplashVM decides whether the app goes to the update dialog, the login
 * screen or the bottom navigation.
 */
class SplashFragment : PapercutFragment<SplashVM>(SplashVM::class) {

    override val layoutRes = R.layout.fragment_splash

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Being in onCreate, the load starts once per fragment instance, not again when only its
        // view is recreated.
        viewModel.initData()
    }
}
