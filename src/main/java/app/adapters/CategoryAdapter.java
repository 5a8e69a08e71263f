/*
 * Binds each Category to a tile that shows its name. A tap opens SearchFragment with arguments
 * asking for shows limited to that category name, replaces the R.id.home container with it and
 * adds the step to the back stack.
 */
package app.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pellenex.livecricketmatch.models.Category;
import com.playdesitv.desitvserialapp.R;

import java.util.List;

import app.home.SearchFragment;

/** Grid of category tiles, each showing the category name; a tap lists the category's shows. */
public final class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    public final Context context;
    public final List<Category> categories;

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public CategoryViewHolder(View itemView) {
            super(itemView);
        }
    }

    public CategoryAdapter(Context context, List<Category> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        // The name is read once per bind and captured by the click lambda, so a tap always uses
        // the category bound at that moment.
        String name = categories.get(position).getName();
        ((TextView) holder.itemView.findViewById(R.id.category_name)).setText(name);
        // The category's shows in the search screen, which takes the tab's place until Back.
        holder.itemView.setOnClickListener(v -> {
            Bundle args = new Bundle();
            args.putString("search_for", "shows");
            args.putString("show_only", name);
            // The context must be a FragmentActivity holding the R.id.home container; a tap from
            // any other context fails at the cast below.
            SearchFragment search = new SearchFragment();
            search.setArguments(args);
            ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                    .replace(R.id.home, search).addToBackStack(null).commit();
        });
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row itself.
        return new CategoryViewHolder(LayoutInflater.from(context).inflate(R.layout.item_category, parent, false));
    }
}
