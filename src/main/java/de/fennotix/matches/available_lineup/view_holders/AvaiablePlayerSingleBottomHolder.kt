/*
 * Distinct holder type for the single-bottom model; all binding is inherited from the base holder.
 */
package de.fennotix.matches.available_lineup.view_holders

import de.fennotix.matches.available_lineup.view_holders.base.BaseAvailablePlayerHolder

class AvaiablePlayerSingleBottomHolder : BaseAvailablePlayerHolder()
