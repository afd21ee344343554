package com.renvifen.api_common.database

import io.realm.Realm
import io.realm.RealmObject

/**
 * Realm save single object, updates if already exists or
 * insert if its new
 *
 * @param realmObj object to save in DB
 */
fun <T : RealmObject> saveObject(realmObj: T) {
    // Each helper opens and closes its own default Realm instance, so objects must not be held
    // across calls unless copied.
    val realm = Realm.getDefaultInstance()
    // Needs a primary key on the class; rows with an existing key are overwritten, others
    // inserted.
    realm.executeTransaction { r -> r.copyToRealmOrUpdate(realmObj) }
    realm.close()
}

/**
 * Realm save list of objects, updates if already exists or
 * insert if new
 *
 * @param realmObj objects to save in DB
 */
fun <T : RealmObject> saveObject(realmObj: List<T>) {
    val realm = Realm.getDefaultInstance()
    realm.executeTransaction { r -> r.copyToRealmOrUpdate(realmObj) }
    realm.close()
}

/**
 * Get all object stored in local database by type for object
 *
 * @return list contains all items with class type
 */
fun <T : RealmObject> getAllObject(clazz: Class<T>): MutableList<T> {
    val realm = Realm.getDefaultInstance()
    val managedObjects = realm.where(clazz).findAll()
    // Copied out before close, because managed objects become invalid once the Realm is closed.
    val unmanagedObjects: MutableList<T> = realm.copyFromRealm(managedObjects)
    realm.close()
    return unmanagedObjects
}


/**
 * Delete all objects from local database by type of object
 */
fun <T : RealmObject> deleteAllObjects(clazz: Class<T>) {
    val realm = Realm.getDefaultInstance()
    // Removes every row of this class in one transaction; nothing else is touched.
    realm.executeTransaction { realm.delete(clazz) }
    realm.close()
}

/**
 * Single object fetch from local database
 *
 * @return one object if found by type of object
 */
fun <T : RealmObject> getSingleObject(clazz: Class<T>): T? {
    val realm = Realm.getDefaultInstance()
    val managedObjects = realm.where(clazz).findFirst()
    // Returns an arbitrary first row, or null when the table is empty.
    val unmanagedObjects: T? = if (managedObjects != null) realm.copyFromRealm(managedObjects) else null
    realm.close()
    return unmanagedObjects
}

/**
 * Single ID fetch from local database
 *
 * @param id ID that needs to be loaded with type of object
 * @return the found object, or a new empty instance if none matches
 */
@Throws(IllegalAccessException::class, InstantiationException::class)
fun <T : RealmObject> getSingleObjectById(id: Long, clazz: Class<T>): T {
    val realm = Realm.getDefaultInstance()
    val managedObjects = realm.where(clazz).equalTo(ID, id).findFirst()
    // A missing id yields a fresh unsaved instance instead of null, so callers cannot tell a miss
    // from an empty record without checking fields.
    val unmanagedObjects: T = if (managedObjects != null) realm.copyFromRealm(managedObjects) else clazz.newInstance()
    realm.close()
    return unmanagedObjects
}

/**
 * Field name used for id lookups; classes passed to getSingleObjectById need a field with this
 * name.
 */
const val ID = "id"
