package de.fennotix.settings.my_profile

/**
 * One row of the profile card: the field's label and its shown value.
 */
data class ProfileData(
    val key: String,
    val value: String
)
