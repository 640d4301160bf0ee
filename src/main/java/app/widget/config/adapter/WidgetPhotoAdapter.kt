/*
 * Feeds the preview flipper its pictures through BaseAdapter. Callers fill the public itemList and
 * radius fields; getView reuses a convertView when given one and decodes the picture at that
 * position with the radius current at that moment.
 */
package app.widget.config.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import app.util.Utils
import com.qihuan.photowidget.R

/** The widget preview's pictures for its flipper, rounded by [radius] as on the home screen. */
class WidgetPhotoAdapter(private val context: Context) : BaseAdapter() {
    @JvmField
    val itemList = mutableListOf<Uri>()

    @JvmField
    var radius = 0

    override fun getCount() = itemList.size

    override fun getItem(position: Int) = itemList[position]

    /**
     * The position serves as the item id.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = (convertView ?: LayoutInflater.from(context).inflate(R.layout.item_widget_photo, parent, false)) as ImageView
        view.setImageBitmap(Utils.createWidgetBitmap(context, itemList[position], radius))
        return view
    }
}
