/*
 * Click handler for the link entry screen. Action 0 passes to the activity's back handling. Action
 * 1 trims the typed text, shows a toast if it is blank, and otherwise returns it as a link info
 * extra with RESULT_OK and closes the screen.
 */
package com.qihuan.photowidget;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import app.util.Utils;

import kotlin.text.StringsKt;

public final class UrlInputClickListener implements View.OnClickListener {
    /** 0 goes back, 1 returns the entered link. */
    public final int action;
    public final Object target;

    public UrlInputClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        if (action != 0) {
            if (action != 1) {
                // Any other action throws a NullPointerException on click.
                throw null;
            }
            UrlInputActivity activity = (UrlInputActivity) this.target;
            AppCompatEditText etInput = activity.getBinding().etInput;
            String url = StringsKt.trim(String.valueOf(etInput.getText())).toString();
            // Text that was only whitespace is empty after trimming, so the blank check catches it
            // and keeps the screen open for another try.
            if (StringsKt.isBlank(url)) {
                Toast.makeText(activity, R.string.warn_url_empty, Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent();
                intent.putExtra("linkInfo", Utils.createLinkInfo(url));
                // The caller receives the entered link as "linkInfo".
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
            return;
        }
        ((UrlInputActivity) this.target).onBackPressed();
    }
}
