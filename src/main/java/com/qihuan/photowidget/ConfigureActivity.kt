/*
 * Runs the configuration screen for the widget id read from the launching intent. onCreate builds
 * the binding, wires the preview flipper, sliders and preview list, then observes the view model:
 * saved and loading go to ConfigureResultObserver, the picture list refills the preview list, and
 * the auto-play interval drives the flipper. The stored widget is loaded only on a fresh create.
 * The pickers, dialogs and save all act through the view model with the same widget id.
 */
package com.qihuan.photowidget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ui.databinding.ActivityConfigureBinding
import app.ui.databinding.ActivityConfigureBindingImpl
import app.widget.config.BlurBackgroundRunnable
import app.widget.config.BottomInsetsMarginListener
import app.widget.config.ConfigureViewModel
import app.widget.config.adapter.BindingAdapters
import app.widget.config.adapter.PreviewPhotoAdapter
import app.widget.config.adapter.WidgetPhotoAdapter
import app.widget.config.loadWidget
import app.widget.config.saveWidget
import com.qihuan.photowidget.bean.LinkInfo
import kotlinx.coroutines.launch

/**
 * The widget's configuration screen, which the launcher opens with the widget's id when the widget
 * is added, and the widget with its stored id for re-editing.
 */
class ConfigureActivity : AppCompatActivity() {
    /**
     * updateUIState shows progress for LOADING and the settings for SHOW_CONTENT.
     */
    enum class UIState { LOADING, SHOW_CONTENT }

    /**
     * Set from the intent in onCreate; stays INVALID_APPWIDGET_ID when none is passed.
     */
    @JvmField
    var appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID
    /**
     * The factory gives ConfigureViewModel its Application; the provider keeps the same instance
     * across recreation.
     */
    val viewModel by lazy { ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(ConfigureViewModel::class.java) }
    lateinit var binding: ActivityConfigureBinding
    private val photoAdapter by lazy { WidgetPhotoAdapter(this) }
    private val previewAdapter = PreviewPhotoAdapter()
    /**
     * Read by position alongside auto_play_interval_names, so the two arrays are used index for
     * index.
     */
    private val intervalValues by lazy { resources.getIntArray(R.array.auto_play_interval_values) }

    /**
     * An empty pick still calls addImages, which then only lists the working folder again.
     */
    private val pickPictures = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        lifecycleScope.launch { viewModel.addImages(appWidgetId, uris) }
    }
    private val pickLink = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val linkInfo = result.data?.getSerializableExtra("linkInfo") as LinkInfo?
        if (result.resultCode == RESULT_OK && linkInfo != null) {
            viewModel.openUrl.set(linkInfo)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        // The binding is built over a freshly inflated layout and set as content before any view
        // below is used.
        binding = ActivityConfigureBindingImpl(null, layoutInflater.inflate(R.layout.activity_configure, null))
        setContentView(binding.root)
        binding.setActivity(this)
        binding.setViewModel(viewModel)

        val flipperViews = binding.layoutPhotoWidget
        flipperViews.vfPicture.adapter = photoAdapter
        flipperViews.infoBinding.flLeft.setOnClickListener(FlipperClickListener(0, this))
        flipperViews.infoBinding.flRight.setOnClickListener(FlipperClickListener(1, this))
        binding.rvPreviewList.adapter = previewAdapter
        binding.sliderHorizontalPadding.addOnChangeListener { _, value, _ -> ConfigureLambda(0, this).invoke(value) }
        binding.sliderVerticalPadding.addOnChangeListener { _, value, _ -> ConfigureLambda(1, this).invoke(value) }
        binding.sliderRadius.addOnChangeListener { _, value, _ -> ConfigureLambda(2, this).invoke(value) }
        ViewCompat.setOnApplyWindowInsetsListener(binding.fabAdd, BottomInsetsMarginListener(dp(16)))
        // post defers the runnable to the view's message queue, but previewBitmap draws now.
        binding.scrollViewInfo.post(BlurBackgroundRunnable(binding.scrollViewInfo, this, previewBitmap()))

        viewModel.saved.observe(this, ConfigureResultObserver<Boolean>(0, this))
        viewModel.loading.observe(this, ConfigureResultObserver<Boolean>(1, this))
        viewModel.itemList.observe(this) {
            previewAdapter.submitList(it)
            // Reapplies the current radius after each list change, with the same index 2 the
            // radius slider uses.
            ConfigureLambda(2, this).invoke(viewModel.widgetRadius.get())
        }
        viewModel.autoPlayInterval.observe(this) { interval ->
            val name = resources.getStringArray(R.array.auto_play_interval_names)[intervalValues.indexOf(interval ?: 0)]
            binding.tvAutoPlayInterval.text = getString(R.string.auto_play_interval, name)
            if (interval == null) {
                flipperViews.vfPicture.stopFlipping()
            } else {
                // The interval is set before flipping starts so the first flip already uses it.
                flipperViews.vfPicture.flipInterval = interval
                flipperViews.vfPicture.startFlipping()
            }
        }
        // After recreation the retained view model still holds the loaded state, so loading again
        // is skipped.
        if (savedInstanceState == null) {
            lifecycleScope.launch { viewModel.loadWidget(appWidgetId) }
        }
    }

    fun selectAutoPlayInterval() {
        // which indexes the values array; an entry whose value is 0 stores null and stops
        // auto-play.
        AlertDialog.Builder(this).setItems(R.array.auto_play_interval_names) { _, which ->
            viewModel.autoPlayInterval.value = intervalValues[which].takeIf { it > 0 }
        }.show()
    }

    fun selectLinkType() {
        // The first link type opens UrlInputActivity, any other InstalledAppActivity; the result
        // returns through pickLink.
        AlertDialog.Builder(this).setItems(R.array.link_types) { _, which ->
            val screen = if (which == 0) UrlInputActivity::class.java else InstalledAppActivity::class.java
            pickLink.launch(Intent(this, screen))
        }.show()
    }

    fun addPictures() = pickPictures.launch("image/*")

    fun saveWidget() {
        lifecycleScope.launch { viewModel.saveWidget(appWidgetId) }
    }

    /** The preview image at the size of the screen: the picture behind the settings panel. */
    private fun previewBitmap(): Bitmap {
        val metrics = resources.displayMetrics
        val bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888)
        // A new drawable from the constant state is drawn, so setBounds here leaves the one shown
        // in ivPreview untouched.
        val drawable = binding.ivPreview.drawable.constantState!!.newDrawable(resources)
        drawable.setBounds(0, 0, bitmap.width, bitmap.height)
        drawable.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * E.g. density 2.75 turns 16 into 44 pixels; fractions are truncated.
     */
    private fun dp(value: Int) = (value * resources.displayMetrics.density).toInt()

    companion object {
        @JvmStatic
        fun getPhotoAdapter(activity: ConfigureActivity) = activity.photoAdapter

        /** Shows the progress while loading or saving, the settings otherwise. */
        @JvmStatic
        fun updateUIState(activity: ConfigureActivity, state: UIState) {
            val loading = state == UIState.LOADING
            BindingAdapters.setVisible(activity.binding.loadingProgress, loading)
            // INVISIBLE keeps the settings' space in the layout while hidden; the add button stays
            // disabled during loading.
            activity.binding.scrollViewInfo.visibility = if (loading) android.view.View.INVISIBLE else android.view.View.VISIBLE
            activity.binding.fabAdd.isEnabled = !loading
        }
    }
}
