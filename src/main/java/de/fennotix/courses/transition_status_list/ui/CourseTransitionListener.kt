/*
 * Receives a CallTransactionStatusChange; the bottom sheet hands its instance to the view model.
 */
package de.fennotix.courses.transition_status_list.ui

import de.fennotix.courses.transition_status_list.CallTransactionStatusChange

interface CourseTransitionListener {
    fun onStatusChange(status: CallTransactionStatusChange)
}
