/*
 * Shows videos as show cards. Each bind sets the title and the badge or lock icon, loads the
 * banner with Picasso and attaches an ActionClickListener for the video. Flags fixed at
 * construction decide the icons, and when showLockIcon is set the lock appears only for
 * non-subscribers.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pellenex.livecricketmatch.models.Video;
import com.playdesitv.desitvserialapp.R;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

import app.handlers.ActionClickListener;
import app.items.ShowItemBinding;
import app.data.AppPreferences;

/**
 * Grid of videos built on the show card layout. It has an optional badge and a lock icon for
 * non-subscribers.
 */
public final class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {
    public final Context context;
    public final List<Video> videos;
    public final String storageType;
    public final boolean showBadge;
    public final boolean showLockIcon;
    public final boolean isSubscribed;

    public static final class VideoViewHolder extends RecyclerView.ViewHolder {
        public final ShowItemBinding binding;

        public VideoViewHolder(ShowItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public VideoAdapter(Context context, List<Video> videos, String storageType, boolean showBadge, boolean showLockIcon) {
        this.context = context;
        this.videos = videos;
        this.storageType = storageType;
        this.showBadge = showBadge;
        this.showLockIcon = showLockIcon;
        // Subscription status is read once, here. A later change is only seen by a newly built
        // adapter.
        this.isSubscribed = new AppPreferences(context).isSubscribed();
    }

    // Every episode of a show: the lock follows the PREMIER_SHOW extra of the screen it is shown in.
    public VideoAdapter(Context context, List<Video> videos, String storageType) {
        // This form needs an Activity as context. The lock flag comes from its intent's
        // PREMIER_SHOW extra, false when that is absent, and the badge is off.
        this(context, videos, storageType, false, ((Activity) context).getIntent().getBooleanExtra("PREMIER_SHOW", false));
    }

    @Override
    public long getItemId(int i) {
        // The int id is widened to long; RecyclerView uses it only when stable ids are turned on.
        return ((long) this.videos.get(i).getId());
    }

    @Override
    public int getItemCount() {
        return this.videos.size();
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        Video video = this.videos.get(position);
        ShowItemBinding binding = holder.binding;
        ((TextView) binding.title).setText(video.getTitle());
        if (this.showBadge) {
            ((ImageView) holder.binding.badge).setVisibility(View.VISIBLE);
        }
        // The lock takes precedence over the badge. For non-subscribers with showLockIcon set, the
        // badge is hidden even when showBadge is true.
        if (this.showLockIcon && !this.isSubscribed) {
            ((ImageView) binding.badge).setVisibility(View.GONE);
            ((ImageView) binding.lockIcon).setVisibility(View.VISIBLE);
        }
        // Each bind loads the banner again: NO_CACHE skips reading Picasso's memory cache and
        // NO_STORE skips writing to it.
        RequestCreator creator = Picasso.get().load(video.getBanner());
        creator.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
        // The background colour fills the poster both while the banner loads and when the load
        // fails.
        creator.placeholder(R.color.background);
        creator.error(R.color.background);
        // The callback is handed both the request and this card's binding.
        creator.into((ImageView) binding.poster, new VideoPosterCallback(creator, binding));
        // ActionClickListener receives this adapter and the video bound at this position.
        binding.getRoot().setOnClickListener(new ActionClickListener(this, video));
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated from the show card layout and not attached, since RecyclerView adds the root
        // itself.
        ShowItemBinding binding = ShowItemBinding.inflate(LayoutInflater.from(this.context), viewGroup, false);
        return new VideoViewHolder(binding);
    }

}
