/*
 * Closed set of two singleton cases, so a when expression over it needs no else branch.
 */
package com.fennotix.eav_android

sealed class ValidationType {
    object ValidateExtra : ValidationType()
    object ValidateAll : ValidationType()
}
