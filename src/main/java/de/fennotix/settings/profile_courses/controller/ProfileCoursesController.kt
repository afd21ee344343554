/*
 * Turns the course-row list into Epoxy models, one per AdapterItem. It forwards diploma,
 * certificate and row clicks to the listener as adapter positions. eventId, URLs and download ids
 * are not passed to the models.
 */
package de.fennotix.settings.profile_courses.controller

import com.airbnb.epoxy.TypedEpoxyController
import de.fennotix.settings.view_models.ProfileCoursesModel_

class ProfileCoursesController(val listener: ProfileCoursesListener) :
    TypedEpoxyController<List<AdapterItem>>() {

    override fun buildModels(data: List<AdapterItem>?) {
        // A null list produces no models, so setData(null) empties the list.
        data?.forEach { item ->
            ProfileCoursesModel_()
                .id(item.id)
                .title(item.title)
                .date(item.date)
                .diplomaVisible(item.isDiplomaVisible)
                .certificateVisible(item.isCertificateVisible)
                .status(item.status)
                .chipColor(item.chipColor)
                .loadingStateDiploma(item.isDiplomaLoading)
                .loadingStateCertificate(item.isCertificateLoading)
                .onDiplomaClick { model, parentView, clickedView, position ->
                    listener.onDiplomaClick(position)
                }
                .onCertificateClick { model, parentView, clickedView, position ->
                    listener.onCertificateClick(position)
                }
                .onClick { model, parentView, clickedView, position ->
                    listener.onItemClick(position)
                }
                .addTo(this)
        }
    }

}
