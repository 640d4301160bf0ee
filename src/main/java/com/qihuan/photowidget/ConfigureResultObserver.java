/*
 * Observer callbacks for the configuration screen, with mode choosing the effect. In mode 0 a true
 * value sets RESULT_OK with the widget id and closes the screen. In mode 1 a boolean switches the
 * screen between its loading and content states.
 */
package com.qihuan.photowidget;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;

import androidx.lifecycle.Observer;

public final class ConfigureResultObserver<T> implements Observer {
    /** 0 finishes with the widget id, 1 switches between loading and content. */
    public final int mode;
    /**
     * Always cast to ConfigureActivity, and a mode other than 0 or 1 throws a NullPointerException
     * on each change.
     */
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
            // A null value leaves the UI state as it is.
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
        // A null or false value leaves the screen open with no result set.
        if (success != null && success) {
            ConfigureActivity activity = (ConfigureActivity) this.target;
            Intent intent = new Intent();
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, activity.appWidgetId);
            // The launcher adds the widget only on RESULT_OK with the widget id.
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
