package app.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.pellenex.livecricketmatch.MoviePlayerActivity;
import com.pellenex.livecricketmatch.YoutubePlayerActivity;
import com.pellenex.livecricketmatch.models.Video;

import app.adapters.VideoAdapter2;

/**
 * One click listener for two screens; kind says which: 0 plays a video card's video (kind 1, the
 * voucher sheet's redeem, is written with the payments screens).
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object target;

    public ActionClickListener(VideoAdapter2 adapter, Video video) {
        this.kind = 0;
        this.owner = adapter;
        this.target = video;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            VideoAdapter2 adapter = (VideoAdapter2) owner;
            Video video = (Video) target;
            // A locked video (premium show) plays for subscribers only.
            if (adapter.showLockIcon && !adapter.isSubscribed) {
                Toast.makeText(adapter.context, "This content is only available for premium users", Toast.LENGTH_LONG).show();
                return;
            }
            Class<?> player = "youtube".equals(adapter.storageType) ? YoutubePlayerActivity.class : MoviePlayerActivity.class;
            adapter.context.startActivity(new Intent(adapter.context, player)
                    .putExtra("URL", video.getUrl()).putExtra("TITLE", video.getTitle()));
        }
    }
}
