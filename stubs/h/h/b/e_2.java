package h.h.b;

import android.database.Cursor;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * Stand-in for static methods the minifier merged into h.h.b.e_2: Room's CursorUtil column look-ups
 * and databinding's TextViewBindingAdapter.setText.
 */
public final class e_2 {
    private e_2() {
    }

    /** getColumnIndexOrThrow */
    public static int p(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }

    /** getColumnIndex: -1 when the column is absent. */
    public static int o(Cursor cursor, String name) {
        return cursor.getColumnIndex(name);
    }

    /** TextViewBindingAdapter.setText: sets only a changed text. */
    public static void H(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (TextUtils.equals(text, oldText) || (text == null && oldText.length() == 0)) {
            return;
        }
        view.setText(text);
    }
}
