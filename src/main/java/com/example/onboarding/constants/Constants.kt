/*
 * Holds onboarding constants, here a splash duration stored as a Long.
 */
package com.example.onboarding.constants

const val SPLASH_DURATION = 1L
