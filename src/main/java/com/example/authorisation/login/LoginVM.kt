package com.example.authorisation.login

const val PROD = "Production"

const val DEMO = "Demo"

const val INIT_TENANT = "HNS"

/**
 * Sentinel index returned when no matching position exists.
 */
const val NO_POSITION_FOUND = -1

const val ERROR_OTP_NOT_PROVIDED = "otp_not_provided"

const val EXTRA_TOS = "EXTRA_TOS"
