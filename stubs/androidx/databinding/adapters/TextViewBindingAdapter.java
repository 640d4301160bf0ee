package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

/** Stand-in for databinding-adapters' TextViewBindingAdapter (not served). */
public final class TextViewBindingAdapter {
    private TextViewBindingAdapter() {
    }

    /** Sets only a changed text. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (TextUtils.equals(text, oldText) || (text == null && oldText.length() == 0)) {
            return;
        }
        view.setText(text);
    }
}
