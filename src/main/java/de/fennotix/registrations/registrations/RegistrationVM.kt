package de.fennotix.registrations.registrations

/**
 * Prefix for generated person keys; the number follows directly after the underscore.
 */
val PERSON_STUB: String = "Person_"
