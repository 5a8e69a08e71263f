/*
 * Fills the live TV list in one of three modes read from the arguments. A non-null URL downloads
 * and parses an m3u file, a non-zero playlist id loads that playlist's channels, and otherwise the
 * playlists are loaded. Factory.newInstance packs the bundle, onCreateView inflates the layout,
 * and onViewCreated reads the bundle, picks the mode and sets the list's adapter when the answer
 * arrives. The URL is checked first, so it wins over a playlist id.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellenex.livecricketmatch.models.Channel;
import com.pellenex.livecricketmatch.models.ServerResponse;
import com.playdesitv.desitvserialapp.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.adapters.ChannelAdapter;
import app.adapters.PlaylistAdapter;
import app.util.Api;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Live TV: the playlists (no arguments), the channels of a playlist, or the channels of an m3u
 * playlist file at a URL.
 */
public final class ChannelsFragment extends Fragment {
    public static final Factory FACTORY = new Factory();

    public static final class Factory {
        /** Bit i of mask set: parameter i is left at its default (0, null, null). */
        public static ChannelsFragment newInstance(Factory factory, int playlistId, String playlistName, String url, int mask) {
            Bundle args = new Bundle();
            // Example: mask 5 (bits 0 and 2) stores id 0 and a null URL but keeps the name, so the
            // fragment lists the playlists under that title.
            args.putInt("PLAYLIST_ID", (mask & 1) != 0 ? 0 : playlistId);
            args.putString("PLAYLIST_NAME", (mask & 2) != 0 ? null : playlistName);
            args.putString("URL", (mask & 4) != 0 ? null : url);
            ChannelsFragment fragment = new ChannelsFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_channels, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // With no arguments, an empty bundle gives id 0 and a null name and URL, which selects the
        // playlists mode.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        ((TextView) view.findViewById(R.id.channels_title)).setText(args.getString("PLAYLIST_NAME"));
        RecyclerView list = view.findViewById(R.id.channels_list);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        String url = args.getString("URL");
        if (url != null) {
            // OkHttp delivers this callback on a background thread, so the adapter is set through
            // list.post on the main thread. A failure leaves the list without an adapter.
            new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new okhttp3.Callback() {
                @Override
                public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                    List<Channel> channels = parseM3u(response.body().string());
                    list.post(() -> list.setAdapter(new ChannelAdapter(requireActivity(), channels)));
                }

                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                }
            });
            return;
        }
        // Retrofit on Android calls back on the main thread, so the adapter is set directly. A
        // null getActivity() means the fragment has left its activity, and the answer is then
        // dropped.
        Callback<ServerResponse> fill = new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                ServerResponse body = response.body();
                if (body != null && getActivity() != null) {
                    // An answer carrying a playlist list shows playlists; otherwise its channels
                    // are shown.
                    list.setAdapter(body.getPlaylist() != null ? new PlaylistAdapter(body.getPlaylist())
                            : new ChannelAdapter(getActivity(), body.getChannels()));
                }
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
            }
        };
        int playlistId = args.getInt("PLAYLIST_ID");
        (playlistId != 0 ? Api.service().channels(playlistId) : Api.service().playlists()).enqueue(fill);
    }

    /** The entries of an m3u file: each "#EXTINF:...,Name" line names the URL line after it. */
    static List<Channel> parseM3u(String text) {
        List<Channel> channels = new ArrayList<>();
        String name = null;
        // Each line is trimmed after splitting on line feeds, which also strips a trailing
        // carriage return.
        for (String line : text.split("\n")) {
            line = line.trim();
            if (line.startsWith("#EXTINF")) {
                // The name is the text after the last comma, so "#EXTINF:-1,News" gives "News". A
                // comma inside the name itself cuts it short.
                name = line.substring(line.lastIndexOf(',') + 1);
            } else if (!line.isEmpty() && !line.startsWith("#")) {
                // Any non-empty line not starting with # is a URL. It takes the pending name, or
                // the URL itself when there is none, and its number is its position (0, 1, 2, and
                // so on). Clearing the name afterwards stops it carrying over to the next URL.
                channels.add(new Channel(channels.size(), name == null ? line : name, "", "", line, false));
                name = null;
            }
        }
        return channels;
    }
}
