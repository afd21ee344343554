/*
 * Singleton error callback that prints the throwable's stack trace.
 */
package play.store.checkout

object CartNumberErrorLogger : (Throwable) -> Unit{
    override fun invoke(err: Throwable) {
        err.printStackTrace()
    }
}
