/*
 * Closed set of actions a registration row can offer, including none.
 */
package de.fennotix.registrations.controller

sealed class RegistrationAction {
    object CompleteOrder : RegistrationAction()
    object AddToCart : RegistrationAction()
    object NoOp : RegistrationAction()
}
