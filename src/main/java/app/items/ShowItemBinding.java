/*
 * Looks up the item_show views once per card, so an adapter can keep and reuse them. inflate
 * creates the layout and wraps it.
 */
package app.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.playdesitv.desitvserialapp.R;

/** Views of item_show, the card of a show or a video. */
public final class ShowItemBinding {
    public final View root;
    /**
     * Stored as Object, so users cast each field to its view type. An id missing from the layout
     * leaves its field null.
     */
    public final Object title;
    public final Object poster;
    public final Object premiumIcon;
    public final Object remainingShows;
    public final Object progressBar;
    public final Object badge;
    public final Object lockIcon;

    public ShowItemBinding(View root) {
        this.root = root;
        this.title = root.findViewById(R.id.title);
        this.poster = root.findViewById(R.id.poster);
        this.premiumIcon = root.findViewById(R.id.premium_icon);
        this.remainingShows = root.findViewById(R.id.remaining_shows);
        this.progressBar = root.findViewById(R.id.progress_bar);
        this.badge = root.findViewById(R.id.badge);
        this.lockIcon = root.findViewById(R.id.lock_icon);
    }

    public static ShowItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, LayoutInflater returns parent itself, so root and every lookup
        // then refer to parent.
        return new ShowItemBinding(inflater.inflate(R.layout.item_show, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
