/*
 * One row of the competition list; the controller reads only type for loader rows, so their other
 * fields can stay at defaults.
 */
package de.fennotix.competitions.competition_list.controller

import com.renvifen.api.models.Competition

data class AdapterItem(
  var type: String,
  val id: Long = -1,
  val parentId: Long = -1,
  val name: String = "",
  val subtitle: String = "",
  val competitionUrl: String = "",
  var competitionTypeSrc: Int = -1,
  var isExpanded: Boolean = false,
  val isChild: Boolean = false,
  val payload: Competition? = null
)
