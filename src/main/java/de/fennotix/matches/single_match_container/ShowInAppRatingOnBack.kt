/*
 * Declares a singleton Data subclass with no fields, so every reference is one instance.
 */
package de.fennotix.matches.single_match_container

import com.renvifen.papercut.view_model.Data

object ShowInAppRatingOnBack : Data()
