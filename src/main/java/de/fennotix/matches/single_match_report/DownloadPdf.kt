/*
 * Stateless singleton signal, so every emission is the same instance.
 */
package de.fennotix.matches.single_match_report

import com.renvifen.papercut.view_model.Data

object DownloadPdf : Data()
