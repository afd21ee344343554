/*
 * Screen data with no payload that asks the view to empty the search field.
 */
package de.fennotix.registrations.registrations

import com.renvifen.papercut.view_model.Data

object Clear : Data()
