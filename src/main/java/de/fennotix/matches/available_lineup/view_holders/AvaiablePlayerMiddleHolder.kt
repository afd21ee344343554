/*
 * Distinct holder type for the middle model; all binding is inherited from the base holder.
 */
package de.fennotix.matches.available_lineup.view_holders

import de.fennotix.matches.available_lineup.view_holders.base.BaseAvailablePlayerHolder

class AvaiablePlayerMiddleHolder : BaseAvailablePlayerHolder()
