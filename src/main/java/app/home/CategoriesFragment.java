/*
 * Shows the categories screen. onCreateView inflates the layout, binds its list and loader, and
 * sends the categories request, whose callback is handed this fragment. The binding is set before
 * the request is sent, so the callback can reach the views through it.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.playdesitv.desitvserialapp.R;

import app.util.Api;

/** Categories tab: a grid of the backend's categories. */
public final class CategoriesFragment extends Fragment {
    /**
     * Null from onDestroyView until the next onCreateView, so anything holding the fragment must
     * check it before touching the views.
     */
    public Binding binding;

    /** Views of fragment_categories. */
    public static final class Binding {
        public final RecyclerView recyclerView;
        public final View loader;

        Binding(View root) {
            recyclerView = root.findViewById(R.id.recycler_view);
            loader = root.findViewById(R.id.loader);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_categories, container, false);
        binding = new Binding(root);
        Api.service().categories().enqueue(new CategoriesCallback(this));
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
