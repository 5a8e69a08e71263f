package app.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.playdesitv.desitvserialapp.R;

/** Views of item_playlist, one playlist row. */
public final class ActivityShowEpisodesBinding {
    public View root;
    public Object title;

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
}
