/*
 * Bundle key under which the splash screen passes the terms data.
 */
package com.example.onboarding.splash

const val EXTRA_TOS = "EXTRA_TOS"
