/*
 * DSL helper for Epoxy builds: pdfItem { } sets up a new PdfItemModel_ and adds it to the models
 * being collected.
 */
package de.fennotix.matches.single_match_container.bottom_sheet.view_holders

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.pdfItem(modelInitializer: PdfItemModelBuilder.() -> Unit) {
  add(PdfItemModel_().apply { modelInitializer() })
}
