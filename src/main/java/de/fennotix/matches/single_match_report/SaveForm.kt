/*
 * Declares one shared, stateless Data instance built with Data's no-argument constructor.
 */
package de.fennotix.matches.single_match_report

import com.renvifen.papercut.view_model.Data

object SaveForm: Data()
