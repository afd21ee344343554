package play.store.store.store

/**
 * A val, not const, unlike the constants below.
 */
val PERSON_STUB = "Person_"

const val REFRESH_WORKSPACE = 1231313
const val TYPE_DONATION = "user"
