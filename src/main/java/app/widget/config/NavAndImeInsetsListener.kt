package app.widget.config

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Like the bottom-insets listener, but also lifts the view above the keyboard.
 */
class NavAndImeInsetsListener(private val extraBottomMargin: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val navigationBars = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
        // The keyboard inset is 0 while the keyboard is hidden, leaving only nav bar plus extra;
        // while it is shown it already covers the nav bar.
        val imeBottom = windowInsets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        // Nav 48, extra 16, keyboard 800 gives a bottom margin of 816 px.
        layoutParams.setMargins(
            layoutParams.leftMargin,
            layoutParams.topMargin,
            layoutParams.rightMargin,
            maxOf(navigationBars.bottom, imeBottom) + extraBottomMargin
        )
        view.layoutParams = layoutParams
        return windowInsets
    }
}
