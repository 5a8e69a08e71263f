/*
 * Handles progress in the same way as ShowPosterCallback, on the same ShowItemBinding. Success and
 * error both hide the card's progress bar, leaving whatever image or error drawable Picasso placed
 * in the view.
 */
package app.adapters;

import android.view.View;
import android.widget.ProgressBar;

import com.squareup.picasso.Callback;
import com.squareup.picasso.RequestCreator;

import app.items.ShowItemBinding;

public final class VideoPosterCallback implements Callback {
    public final RequestCreator creator;
    public final ShowItemBinding binding;

    public VideoPosterCallback(RequestCreator creator, ShowItemBinding showItemBinding) {
        this.creator = creator;
        this.binding = showItemBinding;
    }

    @Override
    public void onSuccess() {
        RequestCreator request = this.creator;
        ((ProgressBar) this.binding.progressBar).setVisibility(View.GONE);
    }

    @Override
    public void onError(Exception exc) {
        RequestCreator request = this.creator;
        ((ProgressBar) this.binding.progressBar).setVisibility(View.GONE);
    }
}
