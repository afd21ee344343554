/*
 * Declares one top-level string constant that holds a web link.
 */
package de.fennotix.newCometMobile.constants

const val URL_UPCOMING = "https://links.example/upcoming"
