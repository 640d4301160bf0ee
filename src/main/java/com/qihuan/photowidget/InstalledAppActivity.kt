/*
 * Shows the launchable apps in a list and, when one is tapped, finishes with RESULT_OK and a
 * "linkInfo" extra made by Utils.createAppLinkInfo from that app's name and package. The view
 * model's installedApps LiveData feeds the adapter through submitList, so the list fills whenever
 * the view model publishes; the toolbar arrow goes back without setting a result.
 */
package com.qihuan.photowidget

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.ui.databinding.InstalledAppsBindingImpl
import app.util.Utils
import app.widget.config.InstalledAppViewModel
import app.widget.config.adapter.InstalledAppAdapter

/** Lists the launchable apps and returns the one picked as the widget's link. */
class InstalledAppActivity : AppCompatActivity() {
    enum class UiState { LOADING, SHOW_CONTENT }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = InstalledAppsBindingImpl(null, layoutInflater.inflate(R.layout.activity_installed_apps, null))
        setContentView(binding.root)
        val viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(InstalledAppViewModel::class.java)
        binding.setViewModel(viewModel)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        // The callback sets the result before finish(), so the caller receives the link for the
        // tapped row.
        val adapter = InstalledAppAdapter { app ->
            setResult(RESULT_OK, Intent().putExtra("linkInfo", Utils.createAppLinkInfo(app.appName, app.packageName)))
            finish()
        }
        binding.recyclerView.adapter = adapter
        viewModel.installedApps.observe(this) { adapter.submitList(it) }
    }
}
