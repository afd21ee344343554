/*
 * Declares a singleton object with no members, state or behavior.
 */
package com.fennotix.common.profile_bottom_sheet.controller

object AdapterItemExternalSyntheticBackport0
