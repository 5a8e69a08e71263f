package app.ads;

import com.adcolony.sdk.r0_2;

import org.json.JSONObject;

// Two roles under one name: AdColony app options here (the Object fields hold a JSONObject, a String
// and a String[]), the playlist row elsewhere
public final class ActivityShowEpisodesBinding {
    public Object metadata;
    public Object appId;
    public Object zoneIds;

    /**
     * AdColony app options: the consent options, then the app and zone ids handed to configure. The
     * id names the merged role.
     */
    public ActivityShowEpisodesBinding(int id) {
        this.metadata = new JSONObject();
    }

    public void setOption(String key, String value) {
        r0_2.e((JSONObject) metadata, key, value);
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setZoneIds(String[] zoneIds) {
        this.zoneIds = zoneIds;
    }
}
