/*
 * An auto-complete text field that works with an enclosing TextInputLayout. It finds that layout
 * by walking up its parents, takes the layout's hint when the layout provides one, and under an
 * AT_MOST width widens itself to fit the dropdown items plus the layout's end icon. A separate
 * modal ListPopupWindow, kept in step with the adapter by setAdapter, replaces the built-in
 * dropdown when touch exploration is on. Outside a TextInputLayout the lookup returns null, and
 * the hint and width logic fall back to the plain behaviour.
 */
package ui.dropdown;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Filterable;
import android.widget.ListAdapter;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.ListPopupWindow;

import com.google.android.material.textfield.TextInputLayout;
import com.playdesitv.desitvserialapp.R;

import java.util.Locale;

import app.theme.ThemeOverlays;
import com.google.android.material.internal.ThemeEnforcement;

public class MaterialAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    /**
     * Passing false for filter sets the text without running the adapter's filter, so choosing an
     * item does not start a new round of suggestions.
     */
    public static void updateSelectedText(MaterialAutoCompleteTextView materialAutoCompleteTextView, Object selectedItem) {
        materialAutoCompleteTextView.setText(
                materialAutoCompleteTextView.convertSelectionToString(selectedItem), false);
    }

    public final AccessibilityManager accessibilityManager;
    public final Rect backgroundPadding;

    public final ListPopupWindow popup;

    /**
     * Returns the nearest TextInputLayout ancestor, or null when the view is not inside one; it
     * walks the parents again on every call and caches nothing.
     */
    public final TextInputLayout textInputLayout() {

        ViewParent parent = getParent();
        while (parent != null) {
            if (parent instanceof TextInputLayout) {
                return (TextInputLayout) parent;
            }
            parent = parent.getParent();
        }
        return null;
    }

    public MaterialAutoCompleteTextView(Context context, AttributeSet attributeSet) {
        super(ThemeOverlays.wrapWithOverlay(context, attributeSet, R.attr.autoCompleteTextViewStyle, 0),
                attributeSet, R.attr.autoCompleteTextViewStyle);
        backgroundPadding = new Rect();
        // getContext() returns the overlay-wrapped context given to super, so the attributes, the
        // accessibility service and the popup below all use it.
        Context context1 = getContext();
        TypedArray styledAttributes = ThemeEnforcement.obtainStyledAttributes(context1, attributeSet, R.styleable.MaterialAutoCompleteTextView, R.attr.autoCompleteTextViewStyle, R.style.Widget_AppCompat_AutoCompleteTextView);
        // When the styleable's first attribute is present and equals 0, the key listener is
        // removed, so keyboard input no longer edits the text.
        if (styledAttributes.hasValue(0) && styledAttributes.getInt(0, 0) == 0) {
            setKeyListener(null);
        }
        // May be null; showDropDown treats null the same as touch exploration being off.
        this.accessibilityManager = (AccessibilityManager) context1.getSystemService(Context.ACCESSIBILITY_SERVICE);
        this.popup = new ListPopupWindow(context1, null, R.attr.listPopupWindowStyle, 0);
        this.popup.setModal(true);
        this.popup.setAnchorView(this);
        // Mode 2 is INPUT_METHOD_NOT_NEEDED, so the popup does not need to interact with the soft
        // keyboard.
        this.popup.setInputMethodMode(2);
        // The adapter may still be null at this point; setAdapter copies each later adapter to the
        // popup.
        this.popup.setAdapter(getAdapter());
        this.popup.setOnItemClickListener(new DropdownItemClickListener(this));
        styledAttributes.recycle();
    }

    @Override // android.widget.TextView
    public CharSequence getHint() {
        TextInputLayout inputLayout = textInputLayout();
        // When inputLayout.isProvidingHint() is true, the layout's hint wins over this view's own.
        return (inputLayout == null || !inputLayout.isProvidingHint()) ? super.getHint() : inputLayout.getHint();
    }

    @Override // android.view.View
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        TextInputLayout inputLayout = textInputLayout();
        // super.getHint() bypasses this class's override, so the test sees only the view's own
        // hint and not the layout's.
        if (inputLayout != null && inputLayout.isProvidingHint() && super.getHint() == null && Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).equals("meizu")) {
            setHint("");
        }
    }

    @Override // android.widget.TextView, android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With an AT_MOST width, grow to fit the dropdown content up to the allowed size
        if (View.MeasureSpec.getMode(widthMeasureSpec) == Integer.MIN_VALUE) {
            // Example: a measured width of 200, content of 260 and a limit of 240 give
            // min(max(200, 260), 240) = 240, and the height is kept as measured.
            int min = Math.min(Math.max(getMeasuredWidth(), measureContentWidth()), View.MeasureSpec.getSize(widthMeasureSpec));
            setMeasuredDimension(min, getMeasuredHeight());
        }
    }

    @Override // android.widget.AutoCompleteTextView
    public <T extends ListAdapter & Filterable> void setAdapter(T adapter) {
        super.setAdapter(adapter);
        this.popup.setAdapter(getAdapter());
    }

    @Override
    public void showDropDown() {
        AccessibilityManager accessibilityManager = this.accessibilityManager;
        if (accessibilityManager == null || !accessibilityManager.isTouchExplorationEnabled()) {
            super.showDropDown();
        } else {
            this.popup.show();
        }
    }

    // Widest of up to 15 items around the current selection, plus popup padding and the end icon
    private int measureContentWidth() {
        ListAdapter listAdapter = getAdapter();
        TextInputLayout textInputLayout = textInputLayout();
        int maxWidth = 0;
        // Without an adapter or an enclosing layout there is nothing to measure, so the width
        // gains nothing.
        if (listAdapter == null || textInputLayout == null) {
            return 0;
        }
        // Mode 0 is UNSPECIFIED, so each item measures at its natural width.
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(getMeasuredWidth(), 0);
        int makeMeasureSpec2 = View.MeasureSpec.makeMeasureSpec(getMeasuredHeight(), 0);
        // Starts at the selected row only when the popup is showing; otherwise at 0. Example: 40
        // items, row 30 gives rows 25 to 39.
        int max = Math.max(0, this.popup.isShowing() ? this.popup.getSelectedItemPosition() : -1);
        // With the popup hidden the window starts at row 0, so with 6 items it covers rows 0 to 5.
        int min = Math.min(listAdapter.getCount(), max + 15);
        int start = Math.max(0, min - 15);
        View view = null;
        int viewType = 0;
        for (int position = start; position < min; position++) {
            int itemViewType = listAdapter.getItemViewType(position);
            // A recycled view is passed back only while the view type stays the same; a new type
            // resets it to null so the adapter builds a matching view.
            if (itemViewType != viewType) {
                viewType = itemViewType;
                view = null;
            }
            view = listAdapter.getView(position, view, textInputLayout);
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
            }
            view.measure(makeMeasureSpec, makeMeasureSpec2);
            maxWidth = Math.max(maxWidth, view.getMeasuredWidth());
        }
        // Example: a widest item of 180 with background padding of 8 on the left and 8 on the
        // right gives 196 before the end icon width is added.
        Drawable background = this.popup.getBackground();
        if (background != null) {
            background.getPadding(this.backgroundPadding);
            Rect rect = this.backgroundPadding;
            maxWidth += rect.left + rect.right;
        }
        return textInputLayout.findViewById(R.id.text_input_end_icon).getMeasuredWidth() + maxWidth;
    }
}
