package app.widget.blur

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

/**
 * The part of [bitmap] at ([x], [y], [width], [height]), scaled down by [scale], blurred with a
 * box of [radius] pixels each way and covered with [maskColor]. The part is kept inside the bitmap.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun createBlurBitmap(
    bitmap: Bitmap,
    x: Int,
    y: Int,
    width: Int,
    height: Int,
    maskColor: Int,
    scale: Float,
    context: Context,
    radius: Int
): Bitmap = withContext(Dispatchers.Default) {
    // The origin is clamped to a real pixel, and the size to between 1 and what remains: on a
    // bitmap 100 wide, x = 150 and width = 50 give left 99 and width 1.
    val left = x.coerceIn(0, bitmap.width - 1)
    val top = y.coerceIn(0, bitmap.height - 1)
    val part = Bitmap.createBitmap(
        bitmap, left, top,
        width.coerceIn(1, bitmap.width - left), height.coerceIn(1, bitmap.height - top)
    )
    // Dividing by scale shrinks the part, so scale 4 turns 200x100 into 50x25, never below 1x1;
    // the copy is mutable, so setPixels and Canvas can write to it.
    val small = Bitmap.createScaledBitmap(
        part, (part.width / scale).roundToInt().coerceAtLeast(1), (part.height / scale).roundToInt().coerceAtLeast(1), true
    ).copy(Bitmap.Config.ARGB_8888, true)
    val pixels = IntArray(small.width * small.height)
    small.getPixels(pixels, 0, small.width, 0, 0, small.width, small.height)
    // A horizontal pass and then a vertical one amount to a square box of (2 * radius + 1) squared
    // pixels.
    boxBlur(pixels, small.width, small.height, radius, horizontal = true)
    boxBlur(pixels, small.width, small.height, radius, horizontal = false)
    small.setPixels(pixels, 0, small.width, 0, 0, small.width, small.height)
    // drawColor blends over the blur, so maskColor's alpha decides how much of the blur shows
    // through.
    Canvas(small).drawColor(maskColor)
    small
}

/** Averages each pixel with [radius] neighbours on each side along one direction, edges clamped. */
private fun boxBlur(pixels: IntArray, width: Int, height: Int, radius: Int, horizontal: Boolean) {
    val length = if (horizontal) width else height
    val lines = if (horizontal) height else width
    val line = IntArray(length)
    for (l in 0 until lines) {
        // Maps a position along the line to its index in the row-major pixel array.
        val index = { i: Int -> if (horizontal) l * width + i else i * width + l }
        // The line is copied first, so each average reads unblurred values and not ones already
        // written in this pass.
        for (i in 0 until length) line[i] = pixels[index(i)]
        for (i in 0 until length) {
            var a = 0; var r = 0; var g = 0; var b = 0
            for (k in -radius..radius) {
                // Clamping repeats the edge pixel: with radius 1 at i = 0, the pixels read are
                // line[0], line[0] and line[1].
                val p = line[(i + k).coerceIn(0, length - 1)]
                // ushr keeps alpha from sign-extending; shr and `and` apply left to right, so each
                // colour channel stays in 0..255.
                a += p ushr 24; r += p shr 16 and 0xFF; g += p shr 8 and 0xFF; b += p and 0xFF
            }
            // n counts the repeated edge pixels too, so every average divides by 2 * radius + 1;
            // radius 0 leaves the pixels as they were.
            val n = 2 * radius + 1
            pixels[index(i)] = (a / n shl 24) or (r / n shl 16) or (g / n shl 8) or (b / n)
        }
    }
}
