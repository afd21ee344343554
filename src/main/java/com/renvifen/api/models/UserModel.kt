/*
 * Holds a user's profile, roles, organization details and show flags as a Realm object whose
 * primary key is realmId, so each stored record needs a distinct realmId.
 */
package com.renvifen.api.models

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey

open class UserModel(
    @PrimaryKey
    var realmId: Int = 0,
    var id: Long,
    var personId: Long?,
    var username: String,
    var firstName: String,
    var lastName: String,
    var roles: String,
    var organization: String?,
    var organizationShortName: String?,
    var defaultLanguage: String,
    var rolesList: RealmList<String>,
    var email: String,
    var photoPath: String,
    var formattedLastLogin: String?,
    var userOrgLogoPath: String?,
    var adminUsername: String?,
    var wikiLink: String?,
    var displayName: String?,
    var showEvents: Boolean?,
    var showMyStore: Boolean?,
    var showCart: Boolean?,
    var keycloakId: String?,
    var keycloakClients: KeycloakClients?
):RealmObject(){
    /**
     * Realm needs this no-argument constructor; it leaves realmId 0, id -1, the required strings
     * "/", rolesList empty and the three show flags false.
     */
    constructor(): this(0, -1, null, "/", "/", "/", "/", "/", "/", "/", RealmList<String>(), "/", "/", "/", "/", null, null, "/", false, false, false, "",null)

    /** Sent with the user's details, not kept in Realm. */
    @Ignore
    var applicationVersion: ApplicationVersion? = null
}
