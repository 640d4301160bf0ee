/*
 * Shows the web-address screen, gathers its root, action button, text field and toolbar into a
 * ConfigureBarViews, and hands toolbar navigation and button clicks to UrlInputClickListener under
 * the codes 0 and 1.
 */
package com.qihuan.photowidget

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import app.ui.databinding.ConfigureBarViews
import app.widget.config.NavAndImeInsetsListener

/** Asks for a web address and returns it as the widget's link. */
class UrlInputActivity : AppCompatActivity() {
    lateinit var binding: ConfigureBarViews

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_url_input)
        binding = ConfigureBarViews(
            findViewById(R.id.root_layout), findViewById(R.id.fab_action),
            findViewById(R.id.et_open_url), findViewById(R.id.toolbar)
        )
        binding.toolbar.setNavigationOnClickListener(UrlInputClickListener(0, this))
        binding.fabAction.setOnClickListener(UrlInputClickListener(1, this))
        // Converts 16 dp to pixels; at density 2.0 this is 32, and at 1.0 it is 16.
        val extraBottomMargin = (16 * resources.displayMetrics.density).toInt()
        // The listener gets the margin to use with the navigation bar and keyboard insets.
        ViewCompat.setOnApplyWindowInsetsListener(binding.fabAction, NavAndImeInsetsListener(extraBottomMargin))
    }
}
