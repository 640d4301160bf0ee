/*
 * Window insets listener that sets a view's bottom margin to the navigation bar height plus a
 * fixed extra amount, keeping the other three margins as they were.
 */
package app.widget.config

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class BottomInsetsMarginListener(private val extraBottomMargin: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val navigationBars = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
        // The view's layout params must be margin params, or this cast throws.
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        // With a 48 px nav bar and an extra of 16, the bottom margin becomes 64 px.
        layoutParams.setMargins(
            layoutParams.leftMargin,
            layoutParams.topMargin,
            layoutParams.rightMargin,
            navigationBars.bottom + extraBottomMargin
        )
        view.layoutParams = layoutParams
        // Returns the insets unconsumed, so other listeners and child views still receive them.
        return windowInsets
    }
}
