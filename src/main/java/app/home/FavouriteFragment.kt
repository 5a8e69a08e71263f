/*
 * Shows the user's favourite movies and shows, read from AppPreferences, in two grids sized from
 * the screen width. onViewCreated works out the column count, builds both adapters and hides any
 * section whose list is empty. Each later onResume rereads the favourites and pushes trimmed lists
 * into the existing adapters, so changes made elsewhere appear on return. The shows grid always
 * uses one column fewer than the movies grid, and each list is cut to two rows. columnCount and
 * dataSource must be set by onViewCreated before onResume refreshes anything.
 */
package app.home

import android.app.Activity
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.MovieAdapter
import app.adapters.ShowAdapter
import app.data.AppPreferences
import app.threedsecure.FavouriteBinding
import com.pellenex.livecricketmatch.models.Movie

class FavouriteFragment : Fragment() {
	
	/**
	 * This is non-null only between onCreateView and onDestroyView, and every access below uses !!
	 * inside that window.
	 */
	var binding: FavouriteBinding? = null
	/**
	 * Set on the first resume so that only the second and later resumes reload the lists.
	 */
	private var resumedOnce: Boolean = false
	private lateinit var dataSource: AppPreferences
	/**
	 * This holds 3 to 6 columns once onViewCreated has run; the shows grid uses this value minus
	 * one.
	 */
	private var columnCount: Int = 0

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = FavouriteBinding.inflate(layoutInflater, container, false)
		return binding!!.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		binding = null
	}

	override fun onResume() {
		super.onResume()
		// The first resume follows onViewCreated, which already filled the lists
		if (resumedOnce) {
			// An adapter exists only if that list was non-empty in onViewCreated, so a section
			// that started empty is not refilled here.
			val moviesAdapter = binding!!.rvMovies.adapter
			val showsAdapter = binding!!.rvShows.adapter
			if (moviesAdapter != null) {
				val favMovies = dataSource.favoriteMovies()
				if (favMovies.isNotEmpty()) {
					// With columnCount 3 and 10 favourites, the cap is 6, so start is 10 - 6 = 4
					// and end is 6; with 4 favourites, start is 0 and end is 4.
					val start: Int = if (favMovies.size > (columnCount * 2)) favMovies.size - (columnCount * 2) else 0
					val end: Int = if (favMovies.size > (columnCount * 2)) (columnCount * 2) else favMovies.size
					val movies = favMovies.subList(0, end)
					(moviesAdapter as MovieAdapter).setMovies(movies, start)
					binding!!.moviesLayout.visibility = View.VISIBLE
				} else {
					binding!!.moviesLayout.visibility = View.GONE
				}
			}
			if (showsAdapter != null) {
				val favShows = dataSource.favoriteShows()
				if (favShows.isNotEmpty()) {
					// The cap here is two rows of columnCount - 1. With columnCount 3 that is 4,
					// so 7 shows give start 3 and end 4.
					val start: Int = if (favShows.size > ((columnCount - 1) * 2)) favShows.size - ((columnCount - 1) * 2) else 0
					val end: Int = if (favShows.size > ((columnCount - 1) * 2)) ((columnCount - 1) * 2) else favShows.size
					val shows = favShows.subList(0, end)
					(showsAdapter as ShowAdapter).setShows(shows, start)
					binding!!.showsLayout.visibility = View.VISIBLE
				} else {
					binding!!.showsLayout.visibility = View.GONE
				}
			}
			// This reads the visibilities set just above, so the empty message appears only when
			// both sections ended up hidden.
			if ((binding!!.moviesLayout.visibility == View.GONE) && (binding!!.showsLayout.visibility == View.GONE)) {
				binding!!.noFavoriteMovie.visibility = View.VISIBLE
			} else {
				binding!!.noFavoriteMovie.visibility = View.GONE
			}
		} else {
			resumedOnce = true
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		val sharedPreferences: AppPreferences = AppPreferences(requireContext())
		dataSource = sharedPreferences
		val display = (context as Activity).windowManager.defaultDisplay
		val outMetrics = DisplayMetrics()
		display.getRealMetrics(outMetrics)
		val density = resources.displayMetrics.density
		// Column count from the screen width in dp
		val screenWidth = (outMetrics.widthPixels / density).toInt()
		// This uses the same dp bands as the category grid. For example, a 600 dp width gives 4
		// movie columns and 3 show columns.
		columnCount = if ((screenWidth in 0..480)) 3 else if ((screenWidth in 481..640)) 4 else if ((screenWidth in 641..720)) 5 else 6
		val favMovies = dataSource.favoriteMovies()
		val favShows = dataSource.favoriteShows()
		if (favMovies.isNotEmpty()) {
			// These give the same start and end as in onResume: end becomes the smaller of the
			// list size and two rows of columns.
			val start = if (favMovies.size > columnCount * 2) favMovies.size - columnCount * 2 else 0
			var end = columnCount * 2
			if (favMovies.size <= end) end = favMovies.size

			// The sublist is copied into its own list before it is handed to the adapter.
			val movies: MutableList<Movie> = favMovies.subList(0, end).toMutableList()
			val favoriteMoviesAdapter = MovieAdapter(requireContext(), movies, start)
			binding!!.rvMovies.layoutManager = GridLayoutManager(requireContext(), columnCount, RecyclerView.VERTICAL, false)
			binding!!.rvMovies.adapter = favoriteMoviesAdapter
		} else {
			binding!!.moviesLayout.visibility = View.GONE
		}

		if (favShows.isNotEmpty()) {
			val start = if (favShows.size > (columnCount - 1) * 2) favShows.size - (columnCount - 1) * 2 else 0
			var end = (columnCount - 1) * 2
			if (favShows.size <= end) {
				end = favShows.size
			}
			val showsList = favShows.subList(0, end).toMutableList()
			val showAdapter = ShowAdapter(requireContext(), showsList, start)
			binding!!.rvShows.layoutManager = GridLayoutManager(requireContext(), columnCount - 1, RecyclerView.VERTICAL, false)
			binding!!.rvShows.adapter = showAdapter
		} else {
			binding!!.showsLayout.visibility = View.GONE
		}

		// This only ever turns the message on; leaving it hidden otherwise relies on the layout's
		// default.
		if ((favShows.isEmpty()) && (favMovies.isEmpty())) {
			binding!!.noFavoriteMovie.visibility = View.VISIBLE
		}
	}
}
