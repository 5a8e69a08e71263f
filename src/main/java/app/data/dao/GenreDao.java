/*
 * Declares the genre storage: insertAll saves the backend's list, and getGenreName looks up one
 * genre's name by its id.
 */
package app.data.dao;

import com.pellenex.livecricketmatch.models.Genre;

import java.util.List;

/**
 * The backend's genres, stored so a movie's genre id can be shown by name.
 */
public interface GenreDao {
    /**
     * The name of the genre, or null when no stored genre has this id.
     */
    String getGenreName(int id);
    void insertAll(List<Genre> genres);
}
