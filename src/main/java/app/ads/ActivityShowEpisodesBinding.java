/*
 * Serves two uses. The int constructor starts AdColony options with an empty JSON metadata object,
 * which setOption fills and the setters complete. inflate builds a playlist row from item_playlist
 * and finds its title view.
 */
package app.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.adcolony.sdk.r0_2;
import com.playdesitv.desitvserialapp.R;

import org.json.JSONObject;

// Two roles under one name: AdColony app options (the Object fields metadata, appId, zoneIds hold a
// JSONObject, a String and a String[]), and the playlist row item_playlist (root, title)
public final class ActivityShowEpisodesBinding {
    public Object metadata;
    public Object appId;
    public Object zoneIds;

    public View root;
    public Object title;

    /**
     * AdColony app options: the consent options, then the app and zone ids handed to configure. The
     * id names the merged role.
     */
    public ActivityShowEpisodesBinding(int id) {
        // Only metadata is set here; appId and zoneIds stay null until their setters run.
        this.metadata = new JSONObject();
    }

    /** A playlist row. */
    public ActivityShowEpisodesBinding(View root) {
        this.root = root;
        this.title = root.findViewById(R.id.title);
    }

    public static ActivityShowEpisodesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ActivityShowEpisodesBinding(inflater.inflate(R.layout.item_playlist, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }

    public void setOption(String key, String value) {
        // metadata is a JSONObject only in an instance built by the int constructor; in a row
        // built from a View it is null.
        r0_2.e((JSONObject) metadata, key, value);
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setZoneIds(String[] zoneIds) {
        this.zoneIds = zoneIds;
    }
}
