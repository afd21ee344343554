package play.store.store_single

/**
 * Arbitrary distinct codes carried by Back; compare against these constants, never raw literals.
 */
const val ACTION_ADD = 23424
const val ACTION_REMOVE = 24212
