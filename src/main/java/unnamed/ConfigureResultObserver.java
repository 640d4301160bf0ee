package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.qihuan.photowidget.ConfigureActivity;

/**
 * target must be a ConfigureActivity. Any mode other than 0 or 1 throws a NullPointerException
 * when a value arrives.
 */
public final class ConfigureResultObserver<T> implements Observer {
    /** 0 finishes with the widget id, 1 switches between loading and content. */
    public final int mode;
    public final Object target;

    public ConfigureResultObserver(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onChanged(Object o) {
        int mode = this.mode;
        if (mode != 0) {
            if (mode != 1) {
                throw null;
            }
            Boolean loading = (Boolean) o;
            // A null value is ignored, leaving the current UI state unchanged.
            if (loading != null) {
                ConfigureActivity activity;
                ConfigureActivity.UIState state;
                if (loading) {
                    activity = (ConfigureActivity) this.target;
                    state = ConfigureActivity.UIState.LOADING;
                } else {
                    activity = (ConfigureActivity) this.target;
                    state = ConfigureActivity.UIState.SHOW_CONTENT;
                }
                ConfigureActivity.updateUIState(activity, state);
            }
            return;
        }
        Boolean success = (Boolean) o;
        // Only a non-null true finishes the screen; false or null leaves it open.
        if (success != null && success) {
            Activity activity = (ConfigureActivity) this.target;
            Intent intent = new Intent();
            intent.putExtra("appWidgetId", ((ConfigureActivity) this.target).appWidgetId);
            // -1 is Activity.RESULT_OK, returned with the widget id under "appWidgetId".
            activity.setResult(-1, intent);
            ((ConfigureActivity) this.target).finish();
        }
    }
}
