/*
 * Singleton no-argument function object whose invoke body is empty.
 */
package play.store.checkout

object CartNumberDone: () -> Unit{
    override fun invoke() {

    }
}
