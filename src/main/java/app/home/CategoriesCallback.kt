/*
 * Responds to the category request by laying the returned categories out in a grid inside the
 * given CategoriesFragment's binding. The grid's column count comes from the screen's real width
 * in dp. The loader is then hidden and the list shown, whatever the response held. On a network
 * failure only the loader is hidden.
 */
package app.home

import android.app.Activity
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.CategoryAdapter
import com.pellenex.livecricketmatch.models.ServerResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CategoriesCallback(private val home: CategoriesFragment) : Callback<ServerResponse> {
	override fun onResponse(call: Call<ServerResponse>, response: Response<ServerResponse>) {
		try {
			if (response.isSuccessful) {
				val categories = response.body()?.categories
				// A null body, a null list or an empty list all skip the grid setup, so the
				// RecyclerView keeps whatever layout manager and adapter it had.
				if (!categories.isNullOrEmpty()) {
					val context = home.requireContext()
					val display = (home.context as Activity).windowManager.defaultDisplay
					val outMetrics = DisplayMetrics()
					display.getRealMetrics(outMetrics)
					val density = home.resources.displayMetrics.density
					// Column count from the screen width in dp
					val screenWidth = (outMetrics.widthPixels / density).toInt()
					// For example, 1080 px at density 2.75 gives 392 dp, which falls in 0..480 and
					// so gives 3 columns; any width above 720 dp gives 6.
					val screenSize = if ((screenWidth in 0..480)) 3 else if ((screenWidth in 481..640)) 4 else if ((screenWidth in 641..720)) 5 else 6
					val layoutManager = GridLayoutManager(context, screenSize, RecyclerView.VERTICAL, false)
					val adapter = CategoryAdapter(home.requireContext(), categories)

					home.binding!!.recyclerView.layoutManager = layoutManager
					home.binding!!.recyclerView.adapter = adapter
				}
			}
			// This runs for unsuccessful responses too, so the list is revealed even when nothing
			// was loaded into it.
			home.binding!!.loader.visibility = View.GONE
			home.binding!!.recyclerView.visibility = View.VISIBLE
		} catch (ex: Exception) { }
	}

	/**
	 * The RecyclerView's visibility is left unchanged here.
	 */
	override fun onFailure(call: Call<ServerResponse>, t: Throwable) {
		home.binding!!.loader.visibility = View.GONE
	}
}
