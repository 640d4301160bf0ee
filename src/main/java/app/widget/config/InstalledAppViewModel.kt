/*
 * Loads the list of launchable apps for a picker screen. Creating the view model starts the load,
 * which sets the state to LOADING and queries the package manager off the main thread. It then
 * publishes the list in installedApps and switches the state to SHOW_CONTENT. The message and
 * loading fields are exposed but not changed here.
 */
package app.widget.config

import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.qihuan.photowidget.InstalledAppActivity.UiState as LoadState
import com.qihuan.photowidget.bean.InstalledAppInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InstalledAppViewModel(application: Application) : AndroidViewModel(application) {

    private val packageManager: PackageManager by lazy {
        application.packageManager
    }

    val installedApps: MutableLiveData<List<InstalledAppInfo>> by lazy {
        MutableLiveData(ArrayList())
    }

    val message: MutableLiveData<String> by lazy {
        MutableLiveData()
    }

    val loading: MutableLiveData<Boolean> by lazy {
        MutableLiveData(false)
    }

    /**
     * Callers on the Java side and in data binding see this getter as getUiState instead of
     * getState.
     */
    @get:JvmName("getUiState")
    val state: ObservableField<LoadState> by lazy {
        ObservableField(LoadState.LOADING)
    }

    init {
        loadInstalledApp()
    }

    fun loadInstalledApp() {
        // Runs in viewModelScope, so the load is cancelled when the view model is cleared; calling
        // it again starts another load.
        viewModelScope.launch {
            state.set(LoadState.LOADING)
            installedApps.value = withContext(Dispatchers.IO) {
                queryInstalledApps()
            }
            state.set(LoadState.SHOW_CONTENT)
        }
    }

    // Lists the launchable activities of the installed packages.
    private fun queryInstalledApps(): List<InstalledAppInfo> {
        val launcherIntent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // Builds one entry per launcher activity, so a package with several launcher activities
        // appears several times. Loading each label and icon is the slow part that runs on the IO
        // dispatcher.
        return packageManager.queryIntentActivities(launcherIntent, 0).map {
            InstalledAppInfo(
                it.activityInfo.packageName,
                it.loadLabel(packageManager).toString(),
                it.loadIcon(packageManager)
            )
        }
    }
}
