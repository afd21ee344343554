/*
 * Mutable dialog titles and descriptions for success, failure and changed-order outcomes.
 */
package play.store.checkout

data class Labels(var successTitle: String, var successDescription: String,
                  var failTitle: String, var failDescription: String,
                  var changedTitle: String, var changedDescription: String)
