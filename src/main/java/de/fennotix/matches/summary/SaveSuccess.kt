/*
 * Wraps the summary an update call returned, for onSubscribe to publish.
 */
package de.fennotix.matches.summary

import com.renvifen.api.models.Summary
import com.renvifen.papercut.view_model.Data

data class SaveSuccess (val summary: Summary) : Data()
