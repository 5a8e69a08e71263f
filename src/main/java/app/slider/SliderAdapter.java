/*
 * Turns a holder-style create/bind pair into PagerAdapter's page calls. instantiateItem makes and
 * fills a fresh holder for each page and adds its view, and that view is the key the pager later
 * hands back. Subclasses supply the count and the two holder methods.
 */
package app.slider;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Pages of the slider view: each page is a holder made by createViewHolder and filled by
 * bindViewHolder when the pager shows it.
 */
public abstract class SliderAdapter extends PagerAdapter {

    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract ViewHolder createViewHolder(ViewGroup parent);

    public abstract void bindViewHolder(ViewHolder viewHolder, int position);

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ViewHolder holder = createViewHolder(container);
        bindViewHolder(holder, position);
        container.addView(holder.itemView);
        // Returning the view as the key lets isViewFromObject compare by identity and lets
        // destroyItem remove it directly.
        return holder.itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
