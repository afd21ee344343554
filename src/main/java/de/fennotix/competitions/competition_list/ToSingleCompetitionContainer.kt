/*
 * Navigation event carrying the Bundle with the selected competition's parcel.
 */
package de.fennotix.competitions.competition_list

import android.os.Bundle
import com.renvifen.papercut.view_model.Data

data class ToSingleCompetitionContainer(val bundle: Bundle) : Data()
