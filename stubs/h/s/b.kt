package h.s

import java.util.concurrent.Callable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Stand-in for Room's CoroutinesRoom (minified as h.s.b): runs a DAO's callable off the main
 * thread and resumes with its result.
 */
object b {
    /**
     * execute. Inside a transaction already open on this thread the callable runs right here, so
     * that it joins that transaction, as Room does. Room picks its transaction or its query
     * executor by [inTransaction]; here both run on the IO dispatcher.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    suspend fun <R> a(db: h_2, inTransaction: Boolean, callable: Callable<R>): R {
        if (db.inTransaction()) {
            return callable.call()
        }
        return withContext(Dispatchers.IO) { callable.call() }
    }
}
