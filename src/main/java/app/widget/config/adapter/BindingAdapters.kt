package app.widget.config.adapter

import android.view.View
import androidx.databinding.InverseBindingListener
import com.google.android.material.slider.Slider

/** The binding adapters the generated bindings call. */
object BindingAdapters {
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        // GONE frees the view's space, unlike INVISIBLE.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun getSliderValue(slider: Slider): Float = slider.value

    /** Calls the inverse listener on each change of the slider's value. */
    @JvmStatic
    fun setSliderListener(slider: Slider, listener: InverseBindingListener) {
        // Fires on every change, whether it came from the user or from code.
        slider.addOnChangeListener { _, _, _ -> listener.onChange() }
    }
}
