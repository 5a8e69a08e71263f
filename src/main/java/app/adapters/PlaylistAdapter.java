/*
 * Lists TV playlists by name in a RecyclerView. Each row's root view opens its playlist through an
 * ItemClickListener built from the row binding and the playlist. Rows are inflated with the
 * parent's own context, and the list passed in is read directly for the count, the ids and each
 * bind.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.ActivityShowEpisodesBinding;
import app.handlers.ItemClickListener;
import com.pellenex.livecricketmatch.models.TvPlaylist;

import java.util.List;

public final class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.PlaylistViewHolder> {
    public final List<TvPlaylist> playlists;

    public final class PlaylistViewHolder extends RecyclerView.ViewHolder {
        public final ActivityShowEpisodesBinding binding;

        public PlaylistViewHolder(ActivityShowEpisodesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public PlaylistAdapter(List<TvPlaylist> tvPlaylist) {
        this.playlists = tvPlaylist;
    }

    @Override
    public long getItemId(int i) {
        // The item id is the playlist id widened to long.
        return ((long) this.playlists.get(i).getId());
    }

    @Override
    public int getItemCount() {
        return this.playlists.size();
    }

    @Override
    public void onBindViewHolder(PlaylistViewHolder holder, int i) {
        TvPlaylist tvPlaylist = this.playlists.get(i);
        ActivityShowEpisodesBinding binding = holder.binding;
        ((TextView) binding.title).setText(tvPlaylist.getName());
        // The listener is set on every bind, so a recycled row acts on the playlist it now shows.
        binding.getRoot().setOnClickListener(new ItemClickListener(binding, tvPlaylist));
    }

    @Override
    public PlaylistViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is not attached to the parent here; RecyclerView adds it itself.
        ActivityShowEpisodesBinding binding = ActivityShowEpisodesBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new PlaylistViewHolder(binding);
    }
}
