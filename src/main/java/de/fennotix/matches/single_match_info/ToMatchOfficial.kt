/*
 * Carries the match-id bundle used to navigate to the match officials screen.
 */
package de.fennotix.matches.single_match_info

import android.os.Bundle
import com.renvifen.papercut.view_model.Data

data class ToMatchOfficial(
    val bundle: Bundle

): Data(){

}
