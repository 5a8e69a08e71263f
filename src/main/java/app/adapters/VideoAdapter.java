package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pellenex.livecricketmatch.models.Video;

import java.util.List;

/**
 * Every episode of a show, as video cards: the rows, the lock and the clicks are VideoAdapter2's.
 * The lock follows the PREMIER_SHOW extra of the screen it is shown in.
 */
public final class VideoAdapter extends RecyclerView.Adapter<VideoAdapter2.VideoViewHolder> {
    public final VideoAdapter2 cards;

    public VideoAdapter(Context context, List<Video> videos, String storageType) {
        boolean locked = ((Activity) context).getIntent().getBooleanExtra("PREMIER_SHOW", false);
        this.cards = new VideoAdapter2(context, videos, storageType, false, locked);
    }

    @Override
    public int getItemCount() {
        return cards.getItemCount();
    }

    @Override
    public void onBindViewHolder(VideoAdapter2.VideoViewHolder holder, int position) {
        cards.onBindViewHolder(holder, position);
    }

    @Override
    public VideoAdapter2.VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return cards.onCreateViewHolder(parent, viewType);
    }
}
