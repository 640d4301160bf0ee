/*
 * Runs as one test that opens ConfigureActivity with a configure intent, lets the main looper
 * drain, then prints the view tree and saves the window as an image.
 */
package com.qihuan.photowidget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the configuration screen the way the launcher does when a widget is added, then prints
 * the views it shows and draws it to target/configure-screen.png. Run: mvn test -Dtest=LauncherStart
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class LauncherStart {
    @Test
    fun start() {
        // A WIDGET_ID that is not a number makes toInt throw; with no variable set, id 1 is used.
        val widgetId = System.getenv("WIDGET_ID")?.toInt() ?: 1
        val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        // setup takes the activity through create, start, resume and becoming visible.
        val activity = Robolectric.buildActivity(ConfigureActivity::class.java, intent).setup().get()
        // Fifty rounds of idling and 20 ms sleeps, about one second, let background work post its
        // results before the snapshot.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val root = activity.window.decorView
        print(root, "")
        // The bitmap matches the decor view, which is 411 dp wide at xxhdpi's factor 3, about 1233
        // pixels.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and the target folder must already exist
        // or opening the file fails.
        File("target/configure-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Drawn to target/configure-screen.png")
    }

    private fun print(view: View, indent: String) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.visibility != View.VISIBLE) return
        // Views without an id print an empty name, since resources have no entry name for NO_ID.
        val name = if (view.id != View.NO_ID) view.resources.getResourceEntryName(view.id) else ""
        val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
        println("$indent${view.javaClass.simpleName} $name$text")
        // Children print depth-first, indented two more spaces per level.
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
    }
}
