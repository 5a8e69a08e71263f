/*
 * Tests the read-only MaterialAutoCompleteTextView: it measures to its widest item, and it picks
 * an item through its own popup when touch exploration is on. dropdown places a new view in a
 * TextInputLayout as the activity's whole content and counts every filtering call. That count
 * shows that picking an item never triggers filtering.
 */
package ui.dropdown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DropdownTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own activity.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    /**
     * Incremented by the overridden performFiltering, which does nothing else, so the adapter is
     * never filtered.
     */
    private int filterings;

    // The dropdown in a TextInputLayout, read-only as inputType "none" makes it.
    private MaterialAutoCompleteTextView dropdown(String... items) {
        // The attribute set gives inputType "none", which is what makes the field read-only.
        MaterialAutoCompleteTextView view = new MaterialAutoCompleteTextView(activity,
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.inputType, "none").build()) {
            @Override
            protected void performFiltering(CharSequence text, int keyCode) {
                filterings++;
            }
        };
        // Each call replaces the activity's content, so only the latest dropdown is attached.
        TextInputLayout layout = new TextInputLayout(activity);
        layout.addView(view);
        activity.setContentView(layout);
        view.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items));
        return view;
    }

    @Test
    public void measuresToTheWidestItem() {
        // Width may be up to 500 and height is free, so the width depends on the items' text.
        int at500 = View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.AT_MOST);
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        MaterialAutoCompleteTextView narrow = dropdown("a");
        narrow.measure(at500, unspecified);
        MaterialAutoCompleteTextView wide = dropdown("a", "a much longer item than the other one");
        wide.measure(at500, unspecified);
        assertTrue(wide.getMeasuredWidth() > narrow.getMeasuredWidth());
        // An AT_MOST limit smaller than the widest item wins, and the width is cut to exactly 20.
        wide.measure(View.MeasureSpec.makeMeasureSpec(20, View.MeasureSpec.AT_MOST), unspecified);
        assertEquals(20, wide.getMeasuredWidth());
    }

    @Test
    public void showsItsPopupUnderTouchExplorationAndSetsThePickedItem() {
        MaterialAutoCompleteTextView view = dropdown("one", "two");
        // With inputType "none" there is no key listener, so typing cannot change the text.
        assertNull(view.getKeyListener());
        // Touch exploration is enabled through the view's own accessibilityManager field, which is
        // the one the view reads.
        shadowOf(view.accessibilityManager).setTouchExplorationEnabled(true);
        view.showDropDown();
        assertTrue(view.popup.isShowing());
        // The separate popup is open while the AutoCompleteTextView's built-in dropdown stays
        // closed.
        assertFalse(view.isPopupShowing());

        view.popup.performItemClick(1);
        assertEquals("two", view.getText().toString());
        assertFalse(view.popup.isShowing());
        // Setting the picked item's text did not start any filtering.
        assertEquals(0, filterings);
    }
}
