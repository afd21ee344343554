/*
 * Distinct holder type for the selected top model; all binding is inherited from the selected base
 * holder.
 */
package de.fennotix.matches.available_lineup.view_holders

import de.fennotix.matches.available_lineup.view_holders.base.BaseSelectedAvailablePlayerHolder

class SelectedAvaiablePlayerTopHolder : BaseSelectedAvailablePlayerHolder()
