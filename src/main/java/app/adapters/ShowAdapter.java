/*
 * Shows show cards in a RecyclerView with a title, a banner image, a premium icon and a progress
 * bar that the image-load callback hides. As in MovieAdapter, a nonzero remainingCount makes the
 * last position a separate view type whose label reads "+N more". CardClickListener uses that
 * count and label to open the full show list. setShows swaps the contents and count on the list
 * object the adapter was given.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pellenex.livecricketmatch.models.Show;
import com.playdesitv.desitvserialapp.R;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

import app.items.ShowItemBinding;

public final class ShowAdapter extends RecyclerView.Adapter<ShowAdapter.ShowViewHolder> {
    public final Context context;
    public final List<Show> shows;
    public int remainingCount;

    public static final class ShowViewHolder extends RecyclerView.ViewHolder {
        public final ShowItemBinding binding;

        public ShowViewHolder(ShowItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    public ShowAdapter(Context context, List shows, int remainingCount, int defaultsMask) {
        // bit 4 of the mask means remainingCount was left out and defaults to 0
        int count = (defaultsMask & 4) != 0 ? 0 : remainingCount;
        this.context = context;
        this.shows = shows;
        this.remainingCount = count;
    }

    public ShowAdapter(Context context, List<Show> shows, int remainingCount) {
        this.context = context;
        this.shows = shows;
        this.remainingCount = remainingCount;
    }

    @Override
    public long getItemId(int i) {
        return ((long) this.shows.get(i).getId());
    }

    @Override
    public int getItemViewType(int position) {
        // For example, 4 shows with remainingCount 9 make position 3 type 1 and positions 0 to 2
        // type 0. With remainingCount 0, every position is type 0.
        return (this.remainingCount == 0 || position != getItemCount() - 1) ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return this.shows.size();
    }

    @Override
    public void onBindViewHolder(ShowViewHolder holder, int position) {
        Show show = this.shows.get(position);
        ShowItemBinding binding = holder.binding;
        ((TextView) binding.title).setText(show.getTitle());
        // Show cards load the banner, not the poster, into the poster view, skipping Picasso's
        // memory cache for both reads and writes.
        RequestCreator creator = Picasso.get().load(show.getBanner());
        creator.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
        creator.placeholder(R.color.background);
        creator.error(R.color.background);
        creator.into((ImageView) binding.poster, new ShowPosterCallback(creator, binding));
        if (show.isPremium()) {
            ((ImageView) binding.premiumIcon).setVisibility(View.VISIBLE);
        } else {
            ((ImageView) binding.premiumIcon).setVisibility(View.GONE);
        }
        // Any card that fails this test has its label hidden here, unlike in the movie adapter.
        if (this.remainingCount != 0 && ((TextView) binding.remainingShows).getVisibility() == 0) {
            ((TextView) binding.remainingShows).setText("+" + this.remainingCount + " more");
        } else {
            ((TextView) binding.remainingShows).setVisibility(View.GONE);
        }
        // The click goes on the root view, the same view passed to the view holder.
        binding.getRoot().setOnClickListener(new CardClickListener(this, binding, show));
    }

    @Override
    public ShowViewHolder onCreateViewHolder(ViewGroup viewGroup, int key) {
        // key is the view type. Type 1 cards start with the label visible, and that visibility is
        // what onBindViewHolder tests before writing the count.
        ShowItemBinding binding = ShowItemBinding.inflate(LayoutInflater.from(this.context), viewGroup, false);
        if (key == 1) {
            ((TextView) binding.remainingShows).setVisibility(View.VISIBLE);
        }
        return new ShowViewHolder(binding);
    }


    public final void setShows(List<Show> showsList, int remainingCount) {
        this.remainingCount = remainingCount;
        // An empty list keeps the current shows and only updates the count.
        if (!showsList.isEmpty()) {
            this.shows.clear();
        }
        this.shows.addAll(showsList);
        notifyDataSetChanged();
    }
}
