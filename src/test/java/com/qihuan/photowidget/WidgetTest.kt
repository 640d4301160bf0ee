/*
 * Checks the photo widget end to end: savedWidget stores a WidgetBean through widgetDao and draws
 * it with updateWidget, and the tests then read the drawn view from the shadow AppWidgetManager.
 * PartialUpdateShadow makes partial updates change that same view, so clicks that flip pictures
 * can be observed. The tests cover padding, flip interval, picture order and rounded corners
 * through WidgetPhotoService's factory, a redraw from storage on the update broadcast, the three
 * click areas and the info button, and cleanup of rows and folders when a widget is deleted.
 */
package com.qihuan.photowidget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.AdapterViewFlipper
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RemoteViews
import app.widget.config.updateWidget
import app.widget.db.appDatabase
import com.qihuan.photowidget.bean.WidgetBean
import com.qihuan.photowidget.bean.WidgetImage
import com.qihuan.photowidget.bean.WidgetInfo
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAppWidgetManager

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [WidgetTest.PartialUpdateShadow::class])
class WidgetTest {
    /** Robolectric's AppWidgetManager, which also applies partial updates to the widget's view. */
    @Implements(AppWidgetManager::class)
    class PartialUpdateShadow : ShadowAppWidgetManager() {
        @Implementation
        fun partiallyUpdateAppWidget(appWidgetId: Int, views: RemoteViews) {
            // The actions in the RemoteViews are applied onto the view already drawn for the
            // widget, so clicks on the widget can change what it shows.
            views.reapply(RuntimeEnvironment.getApplication(), getViewFor(appWidgetId))
        }
    }

    private val context = RuntimeEnvironment.getApplication()
    private val manager = AppWidgetManager.getInstance(context)
    private val repository = context.appDatabase.widgetDao

    /** A widget stored and drawn as the configuration screen's save does it. */
    private fun savedWidget(verticalPadding: Float, reEdit: Boolean, link: String?): WidgetBean {
        val widgetId = addWidget()
        // The pictures go under filesDir in widget_<id>, the folder that the deletion test expects
        // to disappear.
        val dir = File(context.filesDir, "widget_$widgetId").apply { mkdirs() }
        // Two pictures are made: picture 0 is red and 60 by 30, and picture 1 is blue and 30 by
        // 60. They are named "0000" and "0001".
        val images = listOf(Color.RED, Color.BLUE).mapIndexed { i, color -> WidgetImage(null, widgetId, picture(dir, "000$i", color, 60 - 30 * i, 30 + 30 * i), 0L) }
        val bean = WidgetBean(WidgetInfo(widgetId, verticalPadding, 10f, 4f, 3000, reEdit, link), images)
        runBlocking { repository.save(bean) }
        // Drawing the stored bean through the manager is what lets widgetView find a view for the
        // id.
        updateWidget(context, manager, bean)
        return bean
    }

    private fun widgetView(widgetId: Int) = shadowOf(manager).getViewFor(widgetId)

    private fun broadcast(intent: Intent) {
        context.sendBroadcast(intent.setComponent(ComponentName(context, PhotoWidgetProvider::class.java)))
        // The wait holds at once, so it only idles the main looper once, which lets the receiver
        // run.
        waitUntil { true }
    }

    @Test
    fun showsStoredPaddingIntervalAndPicturesInOrder() {
        val widgetId = savedWidget(6f, true, null).widgetInfo.widgetId
        val view = widgetView(widgetId)
        // Left and right padding come from the 10f in savedWidget, and top and bottom padding come
        // from verticalPadding.
        assertEquals(listOf(10, 6, 10, 6), listOf(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom))
        val flipper = view.requireViewById<AdapterViewFlipper>(R.id.vf_picture)
        assertEquals(3000, flipper.flipInterval)
        assertTrue(flipper.isAutoStart)

        val service = Robolectric.setupService(WidgetPhotoService::class.java)
        val factory = service.onGetViewFactory(Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId))
        // The factory is told the data changed so that it loads the widget's pictures before count
        // is read.
        factory.onDataSetChanged()
        assertEquals(2, factory.count)
        val pictures = (0 until factory.count).map {
            (factory.getViewAt(it).apply(context, FrameLayout(context)) as ImageView).apply { layout(0, 0, 200, 200) }
        }
        // The centre pixel of each bitmap must give red, then blue, the order in which the
        // pictures were saved.
        val colors = pictures.map { (it.drawable as BitmapDrawable).bitmap.let { bitmap -> bitmap.getPixel(bitmap.width / 2, bitmap.height / 2) } }
        assertEquals(listOf(Color.RED, Color.BLUE), colors)
        assertTrue(pictures.all { cornerRoundedAway(it) })
    }

    @Test
    fun updateBroadcastRedrawsFromStorage() {
        val bean = savedWidget(6f, true, null)
        val widgetId = bean.widgetInfo.widgetId
        // Only storage changes here, so the drawn view shows the new padding only if the update
        // broadcast reloads from the database.
        runBlocking { repository.save(bean.copy(widgetInfo = bean.widgetInfo.copy(verticalPadding = 2f, reEdit = false))) }
        broadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(widgetId)))
        val view = widgetView(widgetId)
        assertEquals(2, view.paddingTop)
        // With reEdit now false, the info button must be hidden.
        assertEquals(View.GONE, view.requireViewById<View>(R.id.iv_info).visibility)
    }

    @Test
    fun areasFlipOpenTheLinkAndReEdit() {
        val widgetId = savedWidget(0f, true, "https://example.com").widgetInfo.widgetId
        val view = widgetView(widgetId)
        val flipper = view.requireViewById<AdapterViewFlipper>(R.id.vf_picture)
        // Three items give the flipper room to move and to wrap: right goes 0→1, then left twice
        // goes 1→0→2.
        flipper.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, listOf("a", "b", "c"))
        view.requireViewById<View>(R.id.area_right).performClick()
        waitUntil { flipper.displayedChild == 1 }
        view.requireViewById<View>(R.id.area_left).performClick()
        view.requireViewById<View>(R.id.area_left).performClick()
        waitUntil { flipper.displayedChild == 2 }

        // With a web link stored, the centre area must open it with ACTION_VIEW.
        view.requireViewById<View>(R.id.area_center).performClick()
        val opened = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse("https://example.com"), opened.data)

        // The info button must open the configuration screen for this same widget id.
        view.requireViewById<View>(R.id.iv_info).performClick()
        val configure = shadowOf(context).nextStartedActivity
        assertEquals(ConfigureActivity::class.java.name, configure.component!!.className)
        assertEquals(widgetId, configure.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
    }

    @Test
    fun centreStartsAStoredApp() {
        // The launcher query is narrowed to the one package, so the widget can find that app's
        // main activity.
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.notes")
        shadowOf(context.packageManager).addResolveInfoForIntent(launcher, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply {
                packageName = "com.example.notes"
                name = "com.example.notes.Main"
                applicationInfo = ApplicationInfo().apply { packageName = "com.example.notes" }
            }
        })
        // The link takes the same "package:" form as the apps screen returns.
        val widgetId = savedWidget(0f, false, "package:com.example.notes").widgetInfo.widgetId
        widgetView(widgetId).requireViewById<View>(R.id.area_center).performClick()
        assertEquals("com.example.notes.Main", shadowOf(context).nextStartedActivity.component!!.className)
    }

    @Test
    fun deletingTheWidgetRemovesItsRowsAndPictures() {
        val other = savedWidget(0f, true, null).widgetInfo.widgetId
        val widgetId = savedWidget(0f, true, null).widgetInfo.widgetId
        val reEdit = openConfigureScreen(widgetId)
        // The configuration screen is open with both pictures loaded before the widget is deleted.
        waitUntil { reEdit.viewModel.itemList.value!!.size == 2 }
        broadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId))
        assertNull(repository.findWidgetBean(widgetId))
        assertFalse(File(context.filesDir, "widget_$widgetId").exists())
        // Both the files folder and a cache folder of the same name must be gone.
        assertFalse(File(context.cacheDir, "widget_$widgetId").exists())
        assertEquals(2, repository.findWidgetBean(other)!!.imageList.size)
        // The other widget's row, with its two pictures, and its files must survive.
        assertEquals(2, File(context.filesDir, "widget_$other").list()!!.size)
        // Storing a fresh info row under the deleted id shows that no image rows were left behind
        // for it.
        runBlocking { repository.insertInfo(WidgetInfo(widgetId, 0f, 0f, 0f, null, true, null)) }
        assertTrue(repository.findWidgetBean(widgetId)!!.imageList.isEmpty())
    }
}
