/*
 * Checks that a SegmentedByteString over a Buffer's segments behaves like a ByteString of the same
 * bytes, then checks the Segment and SegmentPool operations beneath it. The buffer helper places
 * each part inside a larger array padded with 0x7f, so any reading that ignored a segment's pos or
 * limit would pick up padding and fail. Most tests compare each result against flat. The write and
 * sharing tests also check the flags and positions left on the segments.
 */
package app.io.buffer

import java.util.Base64
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class SegmentedByteStringTest {
    private val text = "Hello, Segments! Ünïcödé"
    /**
     * The accented letters encode to more than one byte each, so the byte count is larger than the
     * character count and a multibyte letter lands near the split.
     */
    private val bytes = text.toByteArray()
    private val flat = ByteString(bytes.clone())

    /** A buffer whose segments hold [parts] between unrelated bytes, as a read buffer's would. */
    private fun buffer(vararg parts: ByteArray): Buffer {
        val buffer = Buffer()
        for (part in parts) {
            // Three padding bytes go before the part and two after it; pos 3 and limit 3 + size
            // frame exactly the part.
            val data = ByteArray(part.size + 5) { 0x7f }
            part.copyInto(data, 3)
            val segment = Segment(data, 3, 3 + part.size, false, true)
            val head = buffer.head
            // The first segment links to itself to form a one-element ring; each later one is
            // pushed after the tail, head.prev.
            if (head == null) {
                segment.next = segment
                segment.prev = segment
                buffer.head = segment
            } else {
                head.prev.push(segment)
            }
            // size is kept by hand because the segments are linked directly rather than written.
            buffer.size += part.size
        }
        return buffer
    }

    /**
     * Splits at byte 9: "Hello, Se" and the rest, so two segments.
     */
    private fun segmented() = SegmentedByteString(buffer(bytes.copyOfRange(0, 9), bytes.copyOfRange(9, bytes.size)), bytes.size)

    @Test
    fun answersLikeTheSameBytesInOneByteString() {
        val segmented = segmented()
        assertEquals(2, segmented.segments.size)
        // Equality is checked both ways, and hashCode must match for the pair to be used as map
        // keys.
        assertEquals(flat, segmented)
        assertEquals(segmented, flat)
        assertEquals(flat.hashCode(), segmented.hashCode())
        assertEquals(text, segmented.utf8())
        assertEquals(bytes.joinToString("") { "%02x".format(it) }, segmented.hex())
        assertEquals(Base64.getEncoder().encodeToString(bytes), segmented.base64())
        assertEquals(flat.toString(), segmented.toString())
        assertArrayEquals(bytes, segmented.toByteArray())
        assertEquals(bytes.size, segmented.size())
        for (i in bytes.indices) assertEquals(bytes[i], segmented.getByte(i))
        // Bytes 5 to 14 straddle the boundary at 9.
        assertEquals(ByteString(bytes.copyOfRange(5, 14)), segmented.substring(5, 14))
        assertEquals(flat.toAsciiLowercase(), segmented.toAsciiLowercase())
    }

    @Test
    fun rangeEqualsAcrossSegmentsAndOutOfRange() {
        val segmented = segmented()
        val middle = bytes.copyOfRange(6, 13)
        // Bytes 6 to 13 also cross the boundary, so the comparison must continue into the second
        // segment.
        assertTrue(segmented.rangeEquals(6, middle, 0, middle.size))
        assertTrue(segmented.rangeEquals(6, ByteString(middle), 0, middle.size))
        assertTrue(flat.rangeEquals(6, segmented, 6, 7))
        assertFalse(segmented.rangeEquals(7, middle, 0, middle.size))
        // Starting two bytes from the end, a three-byte range runs past the end and returns false
        // rather than throwing.
        assertFalse(segmented.rangeEquals(bytes.size - 2, middle, 0, 3))
        assertFalse(segmented.rangeEquals(-1, middle, 0, 1))
        // Offset size − 1 plus two bytes passes the end of middle, which also gives false.
        assertFalse(segmented.rangeEquals(0, middle, middle.size - 1, 2))
        assertFalse(segmented == ByteString(bytes.copyOf(bytes.size - 1)))
    }

    @Test
    fun takesOnlyByteCountAndSharesTheSegments() {
        val buffer = buffer(bytes.copyOfRange(0, 4), bytes.copyOfRange(4, 10))
        // Only 7 of the 10 bytes are taken: all 4 of the first segment and 3 of the 6 of the
        // second.
        val prefix = SegmentedByteString(buffer, 7)
        assertEquals(ByteString(bytes.copyOfRange(0, 7)), prefix)
        // Both source segments end up marked shared, since the byte string points at their arrays.
        assertTrue(buffer.head!!.shared && buffer.head!!.next.shared)
        try {
            // 11 asks for more than the 10 bytes held and fails with
            // ArrayIndexOutOfBoundsException.
            SegmentedByteString(buffer, 11)
            fail()
        } catch (expected: ArrayIndexOutOfBoundsException) {
        }
        try {
            // A leading empty segment trips an assertion.
            SegmentedByteString(buffer(ByteArray(0), bytes), bytes.size)
            fail()
        } catch (expected: AssertionError) {
        }
    }

    @Test
    fun writesBackToABufferAsSharedSegments() {
        val out = Buffer()
        flat.write(out)
        segmented().write(out)
        assertEquals(2L * bytes.size, out.size)
        // head is flat's single segment, so next is the first one written by the segmented string,
        // which is shared and not owned.
        val segment = out.head!!.next
        assertTrue(segment.shared && !segment.owner)
        assertEquals(ByteString(bytes + bytes), SegmentedByteString(out, 2 * bytes.size))
    }

    @Test
    fun segmentWriteToShareAndPop() {
        val source = Segment()
        source.limit = 300
        val sink = Segment()
        sink.pos = 8000
        sink.limit = 8100
        source.writeTo(sink, 200)
        // 8100 + 200 would pass the segment's end, so the sink's 100 bytes first move to the
        // front: pos 0, limit 100 + 200 = 300, and the source advances to pos 200.
        assertEquals(listOf(0, 300, 200), listOf(sink.pos, sink.limit, source.pos))
        try {
            // Writing into a share of the source is refused.
            source.writeTo(source.share(), 1)
            fail()
        } catch (expected: IllegalArgumentException) {
        }
        // Built with both flags true, this sink is refused as well, although pos 100 leaves room
        // that compacting could free.
        val shared = Segment(ByteArray(Segment.SIZE), 100, Segment.SIZE, true, true)
        try {
            source.writeTo(shared, 1)
            fail()
        } catch (expected: IllegalArgumentException) {
        }
        source.next = source
        source.prev = source
        // push returns the segment it inserted after source, which is the one pop on source then
        // returns.
        val second = source.push(Segment())
        assertSame(second, source.pop())
        // second is alone after the pop, so its own pop gives null.
        assertNull(second.pop())
    }

    @Test
    fun poolKeepsEightUnsharedSegmentsAndHandsThemOutEmpty() {
        // The pool is global, so it is emptied first to make the counts independent of earlier
        // tests.
        SegmentPool.head = null
        SegmentPool.byteCount = 0
        repeat(9) { SegmentPool.recycle(Segment().apply { limit = 10 }) }
        // Nine unshared segments and one shared one are offered; byteCount stops at MAX_SIZE, so
        // the extra and the shared one are not kept.
        SegmentPool.recycle(Segment().apply { shared = true })
        assertEquals(SegmentPool.MAX_SIZE, SegmentPool.byteCount)
        val taken = SegmentPool.take()
        // The segment came back with limit 10 but is handed out with pos and limit at 0.
        assertEquals(listOf(0, 0), listOf(taken.pos, taken.limit))
        assertEquals(SegmentPool.MAX_SIZE - Segment.SIZE, SegmentPool.byteCount)
        try {
            // A segment still linked to another is rejected.
            SegmentPool.recycle(Segment().apply { next = this })
            fail()
        } catch (expected: IllegalArgumentException) {
        }
    }
}
