/*
 * Holder for the top row, with every view lookup inherited from BaseMatchInfoHolder.
 */
package de.fennotix.matches.matches.view_holders

import de.fennotix.matches.matches.view_holders.base.BaseMatchInfoHolder

class MatchInfoTopHolder : BaseMatchInfoHolder()
