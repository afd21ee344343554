/*
 * Holds a shared constant with the address of the Android privacy policy page.
 */
package com.example.authorisation.constants

const val URL_PRIVACY_POLICY_ANDROID: String = "https://www.policy-site.example/privacy"
