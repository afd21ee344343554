/*
 * Declares one shared Data instance that, unlike SaveForm, passes true to Data's constructor.
 */
package de.fennotix.matches.single_match_report

import com.renvifen.papercut.view_model.Data

object SaveFormSuccess: Data(true)
