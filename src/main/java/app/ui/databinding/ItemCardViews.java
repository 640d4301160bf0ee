/*
 * Groups a card, its cover image and its name and description text views into final fields set
 * once in the constructor, with no null checks.
 */
package app.ui.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class ItemCardViews {

    public final CardView cardView;
    public final ImageView ivCover;
    public final TextView tvName;
    public final TextView tvDesc;

    public ItemCardViews(CardView cardView, ImageView ivCover, TextView tvName,
                         TextView tvDesc) {
        this.cardView = cardView;this.ivCover = ivCover;
        this.tvName = tvName;this.tvDesc = tvDesc;
    }
}
