/*
 * Checks SingleLiveEvent with an owner that is already resumed. The value given at construction
 * reaches no observer, each later value goes only to the first observer registered, and an
 * observer added later is not given the last value.
 */
package app.event

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SingleLiveEventTest {
    private val owner = object : LifecycleOwner {
        // RESUMED makes observers active at once, so values are delivered without driving the
        // lifecycle.
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override fun getLifecycle() = registry
    }

    @Test
    fun eachNewValueReachesOneObserverOnce() {
        val event = SingleLiveEvent("initial")
        val received = mutableListOf<String>()
        event.observe(owner) { received += "first:$it" }
        event.observe(owner) { received += "second:$it" }
        assertEquals(emptyList<String>(), received)

        event.value = "a"
        event.value = "b"
        // The second observer gets nothing, and both "a" and "b" reach the first observer in
        // order.
        assertEquals(listOf("first:a", "first:b"), received)

        event.observe(owner) { received += "late:$it" }
        // The late observer is not given "b".
        assertEquals(listOf("first:a", "first:b"), received)
    }
}
