/*
 * Binds the views of the edit_text_with_clear layout: a LinearLayout root holding an EditText and
 * an ImageButton, looked up by id. Callers either inflate the layout through inflate, which then
 * calls bind, or pass an existing view straight to bind; either way they get typed fields instead
 * of repeated findViewById calls.
 */
package com.weldanor.libedittextwithclear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.libedittextwithclear.R;

public final class EditTextWithClearBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final EditText etText;

    public final ImageButton ibClear;

    public final LinearLayout viewContent;

    private EditTextWithClearBinding(LinearLayout linearLayout, EditText editText, ImageButton imageButton, LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.etText = editText;
        this.ibClear = imageButton;
        this.viewContent = linearLayout2;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static EditTextWithClearBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static EditTextWithClearBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The layout is always inflated unattached and added by hand, so when z is true viewGroup
        // must be non-null.
        View inflate = layoutInflater.inflate(R.layout.edit_text_with_clear, viewGroup, false);
        if (z)
            viewGroup.addView(inflate);
        return bind(inflate);
    }

    /**
     * The text field is looked up before the button, so when both are missing, only etText is
     * named in the NullPointerException.
     */
    public static EditTextWithClearBinding bind(View paramView) {
        EditText editText = (EditText) ViewBindings.findChildViewById(paramView, R.id.etText);
        if (editText != null) {
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(paramView, R.id.ibClear);
            if (imageButton != null) {
                LinearLayout linearLayout = (LinearLayout) paramView;
                // The root is cast to LinearLayout and passed twice, so viewContent and getRoot
                // return the same view.
                return new EditTextWithClearBinding(linearLayout, editText, imageButton, linearLayout);
            }
            String resourceName = paramView.getResources().getResourceName(R.id.ibClear);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        String resourceName = paramView.getResources().getResourceName(R.id.etText);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
