/*
 * Checks, under Robolectric, the two screens that pick a link and hand it back in the "linkInfo"
 * result extra. The address screen trims the typed text and returns a web link, or warns and stays
 * when the text is blank. The apps screen lists the launcher apps found in the shadow package
 * manager and returns the tapped one. The tests rely on waitUntil and insets from TestSupport, and
 * on the apps screen's view model state choosing between the progress bar and the list.
 */
package com.qihuan.photowidget

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import android.widget.TextView
import android.widget.ImageButton
import app.ui.databinding.InstalledAppsBindingImpl
import com.qihuan.photowidget.bean.LinkInfo
import com.qihuan.photowidget.bean.LinkType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LinkScreensTest {
    @Test
    fun typedAddressComesBackAsAWebLink() {
        val activity = Robolectric.buildActivity(UrlInputActivity::class.java).setup().get()
        // The spaces around the address check that it is trimmed: the expected URL below has none.
        activity.binding.etInput.setText("  https://example.com/page ")
        // The navigation bar is 48 high and the keyboard 300, so the two insets can be told apart
        // in the margin.
        ViewCompat.dispatchApplyWindowInsets(activity.binding.fabAction, insets(navigationBottom = 48, imeBottom = 300))
        // The expected margin is built on the keyboard's 300, giving 316, not on the navigation
        // bar's 48.
        assertEquals(300 + 16, (activity.binding.fabAction.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin)
        activity.binding.fabAction.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val url = "https://example.com/page"
        // The second field holds the host alone, and the last two both hold the trimmed URL.
        assertEquals(LinkInfo(LinkType.OPEN_URL, "example.com", url, url), shadowOf(activity).resultIntent.getSerializableExtra("linkInfo"))
    }

    @Test
    fun blankAddressWarnsAndStaysAndBackCloses() {
        val activity = Robolectric.buildActivity(UrlInputActivity::class.java).setup().get()
        activity.binding.etInput.setText("   ")
        activity.binding.fabAction.performClick()
        // A blank address after trimming must raise the warn_url_empty toast and leave the screen
        // open.
        assertEquals(activity.getString(R.string.warn_url_empty), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        val toolbar = activity.binding.toolbar
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    @Test
    fun appsScreenListsLaunchableAppsAndReturnsThePickedOne() {
        // Each app is registered for the launcher query (ACTION_MAIN with CATEGORY_LAUNCHER), and
        // its label comes from nonLocalizedLabel, so no resources are needed.
        val packageManager = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        for ((packageName, label) in listOf("com.example.clock" to "Clock", "com.example.notes" to "Notes")) {
            packageManager.addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), ResolveInfo().apply {
                activityInfo = ActivityInfo().apply {
                    this.packageName = packageName
                    name = "$packageName.Main"
                    applicationInfo = ApplicationInfo().apply { this.packageName = packageName }
                }
                nonLocalizedLabel = label
            })
        }
        val activity = Robolectric.buildActivity(InstalledAppActivity::class.java).setup().get()
        val root = activity.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        // The generated binding is kept as a tag on the content's first child, which gives access
        // to the list, the progress bar and the view model.
        val binding = root.getTag(R.id.dataBinding) as InstalledAppsBindingImpl
        // The list loads off the main thread, so the wait covers both the item count and the
        // laid-out rows. findViewHolderForAdapterPosition only finds holders that have been laid
        // out.
        waitUntil { binding.recyclerView.adapter!!.itemCount == 2 && binding.recyclerView.childCount == 2 }
        assertEquals(View.VISIBLE, binding.recyclerView.visibility)
        assertEquals(View.GONE, binding.progressBar.visibility)
        val notes = binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Notes", notes.requireViewById<TextView>(R.id.tv_name).text.toString())
        notes.performClick()
        assertTrue(activity.isFinishing)
        // An app link carries the label as title, the package name, and the package name again
        // with a "package:" prefix.
        val expected = LinkInfo(LinkType.OPEN_APP, "Notes", "com.example.notes", "package:com.example.notes")
        assertEquals(expected, shadowOf(activity).resultIntent.getSerializableExtra("linkInfo"))

        // Setting the state directly must swap the list for the progress bar. The binding reruns
        // in a task posted to the main looper, so the check waits.
        binding.viewModel.state.set(InstalledAppActivity.UiState.LOADING)
        waitUntil { binding.progressBar.visibility == View.VISIBLE }
        assertEquals(View.GONE, binding.recyclerView.visibility)
    }
}
