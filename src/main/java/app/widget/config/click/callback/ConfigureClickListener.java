package app.widget.config.click.callback;

import android.view.View;

/** A click listener that hands its view's id to the binding, which routes it. */
public final class ConfigureClickListener implements View.OnClickListener {
    final ConfigureContract mListener;
    final int mSourceId;

    public ConfigureClickListener(ConfigureContract listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        // Passes the fixed source id, so one contract can route the clicks of many views.
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface ConfigureContract {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
