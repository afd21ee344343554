/*
 * Realm-persisted object with one optional string, defaulting to null.
 */
package com.renvifen.api.models

import io.realm.RealmObject

open class KeycloakClients (
    var mcomet: String? = null
): RealmObject()
