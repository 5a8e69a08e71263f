/*
 * Turns a row click in the view's popup into a click on the view's own item listener, then closes
 * the popup.
 */
package ui.dropdown;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;

/**
 * Click on a row of the view's own popup: sets the picked item as the text (without filtering
 * again), passes the click on to the view's OnItemClickListener and closes the popup.
 */
public final class DropdownItemClickListener implements AdapterView.OnItemClickListener {
    public final MaterialAutoCompleteTextView view;

    public DropdownItemClickListener(MaterialAutoCompleteTextView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
        ListPopupWindow popup = view.popup;
        // A negative position means the click came from the keyboard: take the selected row.
        Object item = position < 0 ? popup.getSelectedItem() : view.getAdapter().getItem(position);
        MaterialAutoCompleteTextView.updateSelectedText(view, item);
        AdapterView.OnItemClickListener listener = view.getOnItemClickListener();
        if (listener != null) {
            // A keyboard pick or a missing row is replaced by the popup's selected row, position
            // and id, so the listener gets a real row. For a touch at position 3, the given values
            // pass through unchanged.
            if (row == null || position < 0) {
                row = popup.getSelectedView();
                position = popup.getSelectedItemPosition();
                id = popup.getSelectedItemId();
            }
            // The popup's list view, not the incoming parent, is passed as the parent.
            listener.onItemClick(popup.getListView(), row, position, id);
        }
        // Runs even when no listener is set, so the popup always closes once the text is updated.
        popup.dismiss();
    }
}
