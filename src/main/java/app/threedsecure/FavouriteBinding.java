/*
 * Holds the views for either the movie card or the favourites screen. Each constructor fills only
 * its own group of fields and leaves the other group null, so a user must read the group that
 * matches how the binding was made.
 */
package app.threedsecure;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.playdesitv.desitvserialapp.R;

// Binds either of two layouts: a movie card (item_movie) or the favourites screen (fragment_favourite)
public final class FavouriteBinding {
    /**
     * The card fields are typed Object even though the constructor takes typed views, so each must
     * be cast back before use.
     */
    public Object card;
    public Object movieImage;
    public Object movieName;
    public Object premiumContent;
    public Object progressBar;
    public Object remainingMovies;

    public View root;
    public RecyclerView rvMovies;
    public RecyclerView rvShows;
    public View moviesLayout;
    public View showsLayout;
    public View noFavoriteMovie;

    public FavouriteBinding(CardView card, ImageView movieImage, TextView movieName, ImageView premiumContent,
                            ProgressBar progressBar, TextView remainingMovies) {
        this.card = card;
        this.movieImage = movieImage;
        this.movieName = movieName;
        this.premiumContent = premiumContent;
        this.progressBar = progressBar;
        this.remainingMovies = remainingMovies;
    }

    public FavouriteBinding(View root) {
        this.root = root;
        // Lookups run on the given root; an id absent from that layout leaves its field null.
        this.rvMovies = root.findViewById(R.id.rv_movies);
        this.rvShows = root.findViewById(R.id.rv_shows);
        this.moviesLayout = root.findViewById(R.id.movies_layout);
        this.showsLayout = root.findViewById(R.id.shows_layout);
        this.noFavoriteMovie = root.findViewById(R.id.no_favorite_movie);
    }

    public static FavouriteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates fragment_favourite, so the card form comes only from the six-view
        // constructor. With attachToParent true, the root is parent itself.
        return new FavouriteBinding(inflater.inflate(R.layout.fragment_favourite, parent, attachToParent));
    }
}
