/*
 * Groups the views of a bar layout, its root, an action button, a text input and a toolbar, into
 * final fields set once in the constructor, with no behaviour of its own.
 */
package app.ui.databinding;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

public final class ConfigureBarViews {

    public final ConstraintLayout rootLayout;
    public final FloatingActionButton fabAction;
    public final TextInputEditText etInput;
    public final Toolbar toolbar;

    /**
     * Every argument is stored as given, with no null checks.
     */
    public ConfigureBarViews(ConstraintLayout rootLayout, FloatingActionButton fabAction,
                             TextInputEditText etInput, Toolbar toolbar) {
        this.rootLayout = rootLayout;this.fabAction = fabAction;
        this.etInput = etInput;this.toolbar = toolbar;
    }
}
