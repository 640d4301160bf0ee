/*
 * Drives ConfigureActivity under Robolectric with native graphics through the steps of setting up
 * a widget: picking pictures, moving sliders, flipping the preview, choosing an interval and a
 * link, saving and reopening. The helpers answer the activity's outgoing requests with
 * receiveResult, so the picker and link screens never run. Each helper then uses waitUntil to wait
 * until the background work has reached the view model or the binding before the test asserts.
 */
package com.qihuan.photowidget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ClipData
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterViewFlipper
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.appcompat.app.AlertDialog
import app.widget.db.appDatabase
import com.qihuan.photowidget.bean.LinkInfo
import com.qihuan.photowidget.bean.LinkType
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ConfigureActivityTest {
    /**
     * sizes defaults to one 40×40 picture per colour.
     */
    private fun pickPictures(activity: ConfigureActivity, vararg colors: Int, sizes: List<Pair<Int, Int>> = colors.map { 40 to 40 }) {
        // Tapping the preview must start a GET_CONTENT request, which the next line takes from the
        // shadow.
        activity.binding.ivPreview.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        val uris = colors.mapIndexed { i, color -> picture(activity.externalCacheDir ?: activity.cacheDir, "picked$i.png", color, sizes[i].first, sizes[i].second) }
        // The first URI creates the ClipData and the rest are added as items, which is the shape a
        // multi-select result has.
        val clip = ClipData.newRawUri(null, uris[0]).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().apply { clipData = clip })
        // Loading runs asynchronously; the wait ends once the view model lists one item per URI.
        waitUntil { activity.viewModel.itemList.value!!.size == uris.size }
    }

    /**
     * Clicks the entry at position in the most recent AlertDialog.
     */
    private fun chooseInDialog(position: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, position, position.toLong())
    }

    private fun setLink(activity: ConfigureActivity, linkInfo: LinkInfo) {
        activity.binding.layoutSelectType.performClick()
        // Entry 0 of the link-type dialog leads to the web-address screen and entry 1 to the app
        // list, as the next assertion checks.
        chooseInDialog(if (linkInfo.type == LinkType.OPEN_URL) 0 else 1)
        val request = shadowOf(activity).nextStartedActivityForResult
        val screen = if (linkInfo.type == LinkType.OPEN_URL) UrlInputActivity::class.java else InstalledAppActivity::class.java
        assertEquals(screen.name, request.intent.component!!.className)
        // The LinkInfo travels as a Serializable extra under "linkInfo", the same key
        // InstalledAppActivity uses.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("linkInfo", linkInfo))
        // The card updates through data binding, so the wait ends once no bindings are pending.
        waitUntil { !activity.binding.hasPendingBindings() }
    }

    private fun save(activity: ConfigureActivity) {
        activity.binding.fabAdd.performClick()
        // Saving is complete when the activity begins finishing.
        waitUntil { activity.isFinishing }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun opensWithPreviewDefaultsAndBlurredPanel() {
        val activity = openConfigureScreen()
        val binding = activity.binding
        assertTrue(binding.layoutPhotoWidget.vfPicture.isShown)
        assertEquals(0f, binding.sliderVerticalPadding.value)
        assertTrue(binding.switchEnabled.isChecked)
        assertEquals(View.VISIBLE, binding.flContent.visibility)
        // The link card stays hidden until a link is chosen.
        assertEquals(View.GONE, (binding as app.ui.databinding.ActivityConfigureBindingImpl).linkInfoLayout.visibility)
        assertEquals(View.GONE, binding.loadingProgress.visibility)
        assertEquals(View.VISIBLE, binding.scrollViewInfo.visibility)
        // The panel's background becomes a BitmapDrawable only after it is made in the background,
        // hence the wait.
        waitUntil { binding.scrollViewInfo.background is BitmapDrawable }
        binding.scrollViewInfo.scrollTo(0, binding.scrollViewInfo.getChildAt(0).height)
        val sliderBottom = IntArray(2).also { binding.sliderRadius.getLocationInWindow(it) }[1] + binding.sliderRadius.height
        // Scrolled to the end, the radius slider's bottom must sit at or above the top of the
        // button, so the button never covers it.
        assertTrue(sliderBottom <= IntArray(2).also { binding.fabAdd.getLocationInWindow(it) }[1])
        ViewCompat.dispatchApplyWindowInsets(binding.fabAdd, insets(navigationBottom = 48))
        // A 48-pixel navigation inset becomes a bottom margin of 48 + 16.
        assertEquals(48 + 16, (binding.fabAdd.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin)
    }

    @Test
    fun pickedPicturesShowInListAndFlipper() {
        val activity = openConfigureScreen()
        pickPictures(activity, Color.RED, Color.BLUE)
        waitUntil { activity.binding.rvPreviewList.adapter!!.itemCount == 2 }
        assertEquals(2, activity.binding.layoutPhotoWidget.vfPicture.adapter.count)
        // Picked pictures are copied into cacheDir/widget_<id> under four-digit names numbered
        // from 0000.
        val working = File(activity.cacheDir, "widget_${activity.appWidgetId}").list()!!.sorted()
        assertEquals(listOf("0000", "0001"), working)
    }

    /** For each picture in the preview's flipper, whether it is drawn with its corner rounded away. */
    private fun roundedPreviewCorners(flipper: AdapterViewFlipper) = List(flipper.adapter.count) {
        // Each child is shown in turn, and the wait for layout makes its view current before it is
        // checked.
        flipper.displayedChild = it
        waitUntil { !flipper.isLayoutRequested }
        cornerRoundedAway((flipper.currentView as ViewGroup).getChildAt(0) as ImageView)
    }

    @Test
    fun slidersSetViewModelAndPreview() {
        val activity = openConfigureScreen()
        // One wide and one tall picture, so rounding is checked for both orientations.
        pickPictures(activity, Color.RED, Color.BLUE, sizes = listOf(60 to 30, 30 to 60))
        val binding = activity.binding
        binding.sliderHorizontalPadding.value = 8f
        binding.sliderVerticalPadding.value = 4f
        binding.sliderRadius.value = 12f
        assertEquals(8f, activity.viewModel.horizontalPadding.get())
        assertEquals(4f, activity.viewModel.verticalPadding.get())
        assertEquals(12f, activity.viewModel.widgetRadius.get())
        val preview = binding.layoutPhotoWidget.root
        // Horizontal padding sets left and right, vertical sets top and bottom.
        assertEquals(listOf(8, 4, 8, 4), listOf(preview.paddingLeft, preview.paddingTop, preview.paddingRight, preview.paddingBottom))
        assertEquals(12, ConfigureActivity.getPhotoAdapter(activity).radius)
        val flipper = binding.layoutPhotoWidget.vfPicture
        assertEquals(listOf(true, true), roundedPreviewCorners(flipper))
        binding.sliderRadius.value = 0f
        // Setting the radius back to 0 leaves every corner drawn.
        assertEquals(listOf(false, false), roundedPreviewCorners(flipper))
    }

    @Test
    fun leftAndRightAreasFlipThePreview() {
        val activity = openConfigureScreen()
        pickPictures(activity, Color.RED, Color.GREEN, Color.BLUE)
        val flipper = activity.binding.layoutPhotoWidget.vfPicture
        val areas = activity.binding.layoutPhotoWidget.infoBinding
        areas.flRight.performClick()
        assertEquals(1, flipper.displayedChild)
        areas.flLeft.performClick()
        areas.flLeft.performClick()
        // From index 1, one step left gives 0 and another wraps to the last of three, index 2.
        assertEquals(2, flipper.displayedChild)
    }

    @Test
    fun intervalAndReEditSwitchSetViewModel() {
        val activity = openConfigureScreen()
        activity.binding.layoutInfo.performClick()
        // The third entry of the interval dialog is 5000 ms, shown as "Auto-play: 5 s" and set as
        // the flipper's flipInterval.
        chooseInDialog(2)
        // Idling the main looper delivers the LiveData change before the checks.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(5000, activity.viewModel.autoPlayInterval.value)
        assertEquals("Auto-play: 5 s", activity.binding.tvAutoPlayInterval.text.toString())
        assertEquals(5000, activity.binding.layoutPhotoWidget.vfPicture.flipInterval)
        // The switch starts checked, so one click turns reEdit off.
        activity.binding.switchEnabled.performClick()
        assertFalse(activity.viewModel.reEdit.get())
    }

    @Test
    fun chosenLinkShowsInTheLinkCard() {
        val activity = openConfigureScreen()
        val binding = activity.binding as app.ui.databinding.ActivityConfigureBindingImpl
        setLink(activity, LinkInfo(LinkType.OPEN_APP, "Clock", "com.example.clock", "package:com.example.clock"))
        // Choosing a link hides flContent and shows the link card with its title, description and
        // an app icon.
        assertEquals(View.GONE, binding.flContent.visibility)
        assertEquals(View.VISIBLE, binding.linkInfoLayout.visibility)
        assertEquals("Clock", binding.tvLinkTitle.text.toString())
        assertEquals("com.example.clock", binding.tvLinkDescription.text.toString())
        assertEquals(R.drawable.ic_round_apps_24, shadowOf(binding.tvLinkTitle.compoundDrawables[0]).createdFromResId)
        // A second choice replaces the first, and the icon changes to the link icon.
        setLink(activity, LinkInfo(LinkType.OPEN_URL, "example.com", "https://example.com", "https://example.com"))
        assertEquals(R.drawable.ic_round_link_24, shadowOf(binding.tvLinkTitle.compoundDrawables[0]).createdFromResId)
    }

    @Test
    fun saveStoresTheWidgetAndFinishesWithItsId() {
        val activity = openConfigureScreen()
        pickPictures(activity, Color.RED, Color.BLUE)
        activity.binding.sliderVerticalPadding.value = 6f
        activity.binding.fabAdd.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // One idle pass is enough to show the progress indicator while saving is still running.
        assertEquals(View.VISIBLE, activity.binding.loadingProgress.visibility)
        waitUntil { activity.isFinishing }
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // The result returns the widget id under EXTRA_APPWIDGET_ID.
        assertEquals(activity.appWidgetId, result.resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
        val bean = activity.appDatabase.widgetDao.findWidgetBean(activity.appWidgetId)!!
        assertEquals(6f, bean.widgetInfo.verticalPadding)
        val stored = File(activity.filesDir, "widget_${activity.appWidgetId}")
        // Stored pictures move to filesDir/widget_<id> under the same names as the working copies,
        // and are kept as file URIs.
        assertEquals(listOf("0000", "0001").map { Uri.fromFile(File(stored, it)) }, bean.imageList.map { it.imageUri })
        assertTrue(bean.imageList.all { File(it.imageUri.path!!).length() > 0 })
    }

    @Test
    fun reopeningAStoredWidgetFillsEverySetting() {
        val first = openConfigureScreen()
        pickPictures(first, Color.RED, Color.BLUE)
        first.binding.sliderVerticalPadding.value = 3f
        first.binding.sliderHorizontalPadding.value = 5f
        first.binding.sliderRadius.value = 9f
        first.binding.switchEnabled.performClick()
        // The interval is set on the view model directly rather than through the dialog.
        first.viewModel.autoPlayInterval.value = 10000
        setLink(first, LinkInfo(LinkType.OPEN_URL, "example.com", "https://example.com/a", "https://example.com/a"))
        save(first)

        val again = openConfigureScreen(first.appWidgetId)
        // Pictures and interval load asynchronously, so both must arrive before checking.
        waitUntil { again.viewModel.itemList.value!!.size == 2 && again.viewModel.autoPlayInterval.value != null }
        val binding = again.binding as app.ui.databinding.ActivityConfigureBindingImpl
        assertEquals(listOf(3f, 5f, 9f), listOf(binding.sliderVerticalPadding.value, binding.sliderHorizontalPadding.value, binding.sliderRadius.value))
        assertFalse(binding.switchEnabled.isChecked)
        assertEquals(10000, again.viewModel.autoPlayInterval.value)
        assertEquals("example.com", binding.tvLinkTitle.text.toString())
        assertEquals(View.VISIBLE, binding.linkInfoLayout.visibility)
        assertEquals(2, again.binding.layoutPhotoWidget.vfPicture.adapter.count)

        // This third screen, opened the same way as the first, starts with radius 0, no link and
        // no pictures.
        val unknown = openConfigureScreen()
        assertEquals(0f, unknown.binding.sliderRadius.value)
        assertNull(unknown.viewModel.openUrl.get())
        assertTrue(unknown.viewModel.itemList.value!!.isEmpty())
    }
}
