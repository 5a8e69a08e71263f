/*
 * Declares the favourites storage that AppPreferences uses: listing, adding, removing and checking
 * movie and show cards, each keyed by its int id. FavouriteRoomDao implements it over Room.
 */
package app.data.dao;

import com.pellenex.livecricketmatch.models.Movie;
import com.pellenex.livecricketmatch.models.Show;

import java.util.List;

/**
 * The favourite movies and shows, each kept as the card it was added from.
 */
public interface FavouriteDao {
    List<Movie> getMovies();
    List<Show> getShows();
    void insertMovie(Movie movie);
    void insertShow(Show show);
    void deleteMovie(int id);
    void deleteShow(int id);
    boolean isFavouriteMovie(int id);
    boolean isFavouriteShow(int id);
}
