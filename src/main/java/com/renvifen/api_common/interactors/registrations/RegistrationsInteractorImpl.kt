/*
 * Serves registration data by forwarding each call to RestInterface and converting the result to
 * an Observable, with no state of its own. Only getRegistrations reshapes data, mapping each
 * returned person to a RegistrationItem.
 */
package com.renvifen.api_common.interactors.registrations

import com.renvifen.api_common.RestInterface
import com.renvifen.api_common.models.RegistrationItem
import com.renvifen.api_common.models.my_profile_edit.MyProfileEdit
import com.renvifen.api_common.models.toRegistrationItem
import io.reactivex.rxjava3.core.Observable

class RegistrationsInteractorImpl(
    val restInterface: RestInterface
) : RegistrationsInteractor {

    override fun getRegistrationItems(personId: Long): Observable<List<RegistrationItem>> {
        // The cast only relabels the stream's type and converts no elements, so they must already
        // be RegistrationItem objects.
        return restInterface.getRegistrationItems(personId).toObservable() as Observable<List<RegistrationItem>>
    }

    override fun getRegistrations(personId: Long): Observable<List<RegistrationItem>> {
        // A null person in the list makes the !! throw, which ends the stream with an error.
        return restInterface.getRegistrations(personId).toObservable()
                .map { it.map { person -> person!!.toRegistrationItem() } }
    }

    override fun getRegistrationForm(): Observable<MyProfileEdit> {
        return restInterface.profileForm.toObservable()
    }

    override fun refreshForm(changedProperty: String, params: MutableMap<String, String>): Observable<MyProfileEdit> {
        return restInterface.refreshForm(changedProperty, params).toObservable()
    }

    override fun saveForm(personId: Long, params: MutableMap<String, String>): Observable<Boolean> {
        return restInterface.saveForm(personId, params).toObservable()
    }
}
