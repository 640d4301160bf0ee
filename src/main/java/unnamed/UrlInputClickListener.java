package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import app.util.Utils;

import com.qihuan.photowidget.R;
import com.qihuan.photowidget.UrlInputActivity;

import kotlin.text.StringsKt;

/**
 * One listener serves both buttons; target must be a UrlInputActivity.
 */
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
                // Any other action throws a NullPointerException on click, not at construction.
                throw null;
            }
            UrlInputActivity activity = (UrlInputActivity) this.target;
            int classInitMarker = UrlInputActivity.classInitMarker;
            AppCompatEditText etOpenUrl = activity.getBinding().etInput;
            String n = StringsKt.trim(String.valueOf(etOpenUrl.getText())).toString();
            // Blank or whitespace-only input shows a warning and leaves the screen open.
            if (StringsKt.isBlank(n)) {
                Toast.makeText((UrlInputActivity) this.target, R.string.warn_url_empty, Toast.LENGTH_SHORT).show();
            } else {
                Activity resultActivity = (UrlInputActivity) this.target;
                Intent intent = new Intent();
                intent.putExtra("linkInfo", Utils.createLinkInfo(n));
                // -1 is Activity.RESULT_OK; the caller receives the entered text as "linkInfo".
                resultActivity.setResult(-1, intent);
                ((UrlInputActivity) this.target).finish();
            }
            return;
        }
        ((UrlInputActivity) this.target).onBackPressed();
    }
}
