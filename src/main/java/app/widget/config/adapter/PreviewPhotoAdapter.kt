/*
 * Lists the picked pictures in a RecyclerView, one ImageView each. submitList swaps the whole list
 * and rebinds every row.
 */
package app.widget.config.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.util.Utils
import com.qihuan.photowidget.R

/** The picked pictures in the preview list. */
class PreviewPhotoAdapter : RecyclerView.Adapter<PreviewPhotoAdapter.ViewHolder>() {
    private var itemList: List<Uri> = emptyList()

    fun submitList(list: List<Uri>) {
        itemList = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = itemList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_preview_photo, parent, false) as ImageView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Decodes the picture again on every bind, on the calling thread; radius 0 leaves the
        // corners square.
        holder.imageView.setImageBitmap(Utils.createWidgetBitmap(holder.imageView.context, itemList[position], 0))
    }

    class ViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)
}
