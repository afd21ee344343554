package de.fennotix.courses.single_courses

import com.renvifen.papercut.view_model.Data

/** object Data as Unit to update without data **/
object Refresh : Data()
