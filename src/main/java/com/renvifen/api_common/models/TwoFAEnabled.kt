/*
 * Wraps a single read-only boolean flag, enabled, with no other state.
 */
package com.renvifen.api_common.models

class TwoFAEnabled(val enabled: Boolean)
