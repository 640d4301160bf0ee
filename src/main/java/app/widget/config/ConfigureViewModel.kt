package app.widget.config

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.event.SingleLiveEvent
import app.util.Utils
import app.widget.db.WidgetBeanRepository
import app.widget.db.WidgetInfoDao
import app.widget.db.appDatabase
import com.qihuan.photowidget.bean.LinkInfo
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The settings of the widget being configured. The pictures are kept in the widget's working
 * folder under the cache dir until the widget is saved, then copied to its folder under the files
 * dir.
 */
class ConfigureViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * This is the application, so it outlives the activity that created this model.
     */
    val context: Context = application
    val widgetInfoDao: WidgetInfoDao = application.appDatabase.widgetInfoDao
    val widgetBeanRepository: WidgetBeanRepository = application.appDatabase.widgetDao

    val loading = MutableLiveData(false)
    val saved = SingleLiveEvent(false)

    /**
     * Java callers, the bindings among them, see this getter by its JvmName and not as
     * getVerticalPadding.
     */
    @get:JvmName("getVerticalObservable")
    val verticalPadding = ObservableFloat(0f)

    @get:JvmName("getHorizontalObservable")
    val horizontalPadding = ObservableFloat(0f)

    @get:JvmName("getRadiusObservable")
    val widgetRadius = ObservableFloat(0f)

    @get:JvmName("getEnabledObservable")
    val reEdit = ObservableBoolean(true)

    @get:JvmName("getLinkObservable")
    val openUrl = ObservableField<LinkInfo>()

    /** Milliseconds between pictures; null plays nothing. */
    val autoPlayInterval = MutableLiveData<Int?>(null)

    /** The pictures in the working folder, in order. */
    val itemList = MutableLiveData<List<Uri>>(emptyList())

    /** Copies picked pictures into the working folder, after those already there. */
    suspend fun addImages(widgetId: Int, uris: List<Uri>) = withContext(Dispatchers.IO) {
        val workingDir = workingDir(context.cacheDir, widgetId).apply { mkdirs() }
        // New files are numbered after those already there, padded to four digits so that name
        // order is pick order: with 3 files the next is "0003".
        var index = workingDir.list().orEmpty().size
        for (uri in uris) {
            // A uri that can't be opened is skipped and uses no number.
            context.contentResolver.openInputStream(uri)?.use { input ->
                File(workingDir, "%04d".format(index++)).outputStream().use { input.copyTo(it) }
            }
        }
        // postValue, since this runs on an IO thread.
        itemList.postValue(listPictures(workingDir))
    }

    /** Puts a stored widget's pictures in its working folder, in place of what was there. */
    fun prepareWidgetFiles(cacheDir: File, imagesDir: File, widgetId: Int) {
        val workingDir = workingDir(cacheDir, widgetId)
        // Emptied first so that files left from an earlier session don't mix with the stored ones.
        workingDir.deleteRecursively()
        widgetDir(imagesDir, widgetId).copyRecursively(workingDir)
        itemList.postValue(listPictures(workingDir))
    }

    /** Replaces the widget's stored pictures with those listed; returns the copies, in order. */
    fun copyWidgetImages(cacheDir: File, imagesDir: File, widgetId: Int): List<Uri> {
        val widgetDir = widgetDir(imagesDir, widgetId)
        // The stored folder is emptied first, so copyTo below finds no file in its way; copyTo
        // throws when the target exists.
        widgetDir.deleteRecursively()
        widgetDir.mkdirs()
        return itemList.value.orEmpty().map {
            // itemList holds file uris from listPictures, so the last segment is the file name and
            // keeps the order.
            val copy = File(widgetDir, it.lastPathSegment!!)
            File(workingDir(cacheDir, widgetId), copy.name).copyTo(copy)
            Uri.fromFile(copy)
        }
    }

    /** A stored link back to its LinkInfo, web or app. */
    fun toLinkInfo(link: String): LinkInfo {
        if (!link.startsWith(Utils.APP_LINK_PREFIX)) {
            return Utils.createLinkInfo(link)
        }
        val packageName = link.removePrefix(Utils.APP_LINK_PREFIX)
        val packageManager = context.packageManager
        // If the app is no longer installed, the lookup throws and the package name becomes the
        // title.
        val appName = runCatching {
            packageManager.getApplicationInfo(packageName, 0).loadLabel(packageManager).toString()
        }.getOrDefault(packageName)
        return Utils.createAppLinkInfo(appName, packageName)
    }

    /**
     * Sorting by name follows the four-digit numbers; a missing folder gives an empty list.
     */
    private fun listPictures(dir: File) = dir.listFiles().orEmpty().sortedBy { it.name }.map { Uri.fromFile(it) }
}

/** The folder under the files dir that holds a saved widget's pictures. */
fun widgetDir(imagesDir: File, widgetId: Int) = File(imagesDir, "widget_$widgetId")

/** The folder under the cache dir where a widget's pictures are worked on until they are saved. */
fun workingDir(cacheDir: File, widgetId: Int) = widgetDir(cacheDir, widgetId)
