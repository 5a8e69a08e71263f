/*
 * Hides a show card's progress bar when Picasso finishes loading its banner, on success and on
 * error alike. The bar is therefore visible only while the request is pending. ShowAdapter creates
 * one per bind with that bind's request creator and card binding.
 */
package app.adapters;

import android.view.View;
import android.widget.ProgressBar;

import com.squareup.picasso.Callback;
import com.squareup.picasso.RequestCreator;

import app.items.ShowItemBinding;

public final class ShowPosterCallback implements Callback {
    public final RequestCreator creator;
    public final ShowItemBinding binding;

    public ShowPosterCallback(RequestCreator creator, ShowItemBinding showItemBinding) {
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
