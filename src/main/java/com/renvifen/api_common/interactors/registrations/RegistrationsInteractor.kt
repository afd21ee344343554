/*
 * Declares the registration calls for a person: two list fetches, and a profile form that is
 * fetched, refreshed after a property changes, and saved.
 */
package com.renvifen.api_common.interactors.registrations

import com.renvifen.api_common.models.RegistrationItem
import com.renvifen.api_common.models.my_profile_edit.MyProfileEdit
import io.reactivex.rxjava3.core.Observable

interface RegistrationsInteractor {
    fun getRegistrationItems(personId: Long): Observable<List<RegistrationItem>>
    fun getRegistrations(personId: Long): Observable<List<RegistrationItem>>
    fun getRegistrationForm(): Observable<MyProfileEdit>
    fun refreshForm(changedProperty: String, params: MutableMap<String, String>): Observable<MyProfileEdit>
    fun saveForm(personId: Long, params: MutableMap<String, String>): Observable<Boolean>
}
