/*
 * Shows installed apps in a RecyclerView and reports the one tapped. submitList replaces the whole
 * list and rebinds every row. onCreateViewHolder inflates a card and looks up its cover, name and
 * description views once, so onBindViewHolder only fills them from the app at that position.
 */
package app.widget.config.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.ui.databinding.ItemCardViews
import com.qihuan.photowidget.R
import com.qihuan.photowidget.bean.InstalledAppInfo

/** The launchable apps, each with its icon, name and package; a tap picks one. */
class InstalledAppAdapter(private val onPick: (InstalledAppInfo) -> Unit) :
    RecyclerView.Adapter<InstalledAppAdapter.ViewHolder>() {
    private var itemList: List<InstalledAppInfo> = emptyList()

    fun submitList(list: List<InstalledAppInfo>) {
        itemList = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = itemList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val card = LayoutInflater.from(parent.context).inflate(R.layout.item_installed_app, parent, false) as CardView
        return ViewHolder(ItemCardViews(card, card.findViewById(R.id.iv_cover), card.findViewById(R.id.tv_name), card.findViewById(R.id.tv_desc)))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val app = itemList[position]
        holder.views.ivCover.setImageDrawable(app.icon)
        holder.views.tvName.text = app.appName
        holder.views.tvDesc.text = app.packageName
        // Set on every bind, so a recycled card reports the app it now shows.
        holder.views.cardView.setOnClickListener { onPick(app) }
    }

    class ViewHolder(val views: ItemCardViews) : RecyclerView.ViewHolder(views.cardView)
}
