package androidx.room

import java.util.concurrent.Callable
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Stand-in for room-ktx's CoroutinesRoom (not served): runs a DAO's callable off the main thread
 * and resumes with its result.
 */
class CoroutinesRoom private constructor() {
    companion object {
        /**
         * Inside a transaction already open on this thread the callable runs right here, so that
         * it joins that transaction; else on the database's transaction or query executor.
         */
        @JvmStatic
        suspend fun <R> execute(db: RoomDatabase, inTransaction: Boolean, callable: Callable<R>): R {
            if (db.isOpen && db.inTransaction()) {
                return callable.call()
            }
            // Unlike room-ktx, this stub ignores a transaction dispatcher already in the coroutine
            // context from withTransaction.
            val executor = if (inTransaction) db.transactionExecutor else db.queryExecutor
            return withContext(executor.asCoroutineDispatcher()) { callable.call() }
        }
    }
}
