/*
 * Binds each Channel's name into a row and gives the row an ItemClickListener holding the channel
 * and this adapter. launchPlayer is the way out to a player screen and passes the url and name as
 * extras.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pellenex.livecricketmatch.models.Channel;
import com.playdesitv.desitvserialapp.R;

import java.util.List;

import app.data.AppPreferences;
import app.handlers.ItemClickListener;

/**
 * Channel rows; a click goes to ItemClickListener, which routes the channel by its source. The
 * context is the ChannelsActivity the list is shown in.
 */
public final class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.ChannelViewHolder> {
    public final Context context;
    public final List<Channel> channels;
    public final boolean isPremiumUser;

    public static final class ChannelViewHolder extends RecyclerView.ViewHolder {
        public ChannelViewHolder(View itemView) {
            super(itemView);
        }
    }

    public ChannelAdapter(Context context, List<Channel> channels) {
        this.context = context;
        this.channels = channels;
        // The subscription state is read from preferences once, when the adapter is built; a later
        // change needs a new adapter.
        this.isPremiumUser = new AppPreferences(context).isSubscribed();
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    @Override
    public void onBindViewHolder(ChannelViewHolder holder, int position) {
        Channel channel = channels.get(position);
        ((TextView) holder.itemView.findViewById(R.id.channel_name)).setText(channel.getName());
        // A fresh listener on every bind keeps the click tied to the channel now shown in this
        // recycled row.
        holder.itemView.setOnClickListener(new ItemClickListener(channel, this));
    }

    @Override
    public ChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChannelViewHolder(LayoutInflater.from(context).inflate(R.layout.item_channel, parent, false));
    }

    /** Plays the channel's url in the given player screen. */
    public void launchPlayer(Class<?> player, Channel channel) {
        // The player class picks the screen, which gets the stream under URL and the label under
        // TITLE; a channel named News sends TITLE=News.
        context.startActivity(new Intent(context, player).putExtra("URL", channel.getUrl()).putExtra("TITLE", channel.getName()));
    }
}
