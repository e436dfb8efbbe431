/*
 * Binds the pref_custom row layout, a LinearLayout holding title and summary text and a
 * widget_frame container. All three children are found by framework ids from android.R.id rather
 * than the app's own R. This gives the row the same child ids that a stock preference row uses.
 * inflate and bind work the same way as in the other bindings: the first missing id ends in an
 * exception.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;

public final class PrefCustomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView summary;

    @NonNull
    public final TextView title;

    @NonNull
    public final LinearLayout widgetFrame;

    private PrefCustomBinding(@NonNull LinearLayout rootView, @NonNull TextView summary,
            @NonNull TextView title, @NonNull LinearLayout widgetFrame) {
        this.rootView = rootView;
        this.summary = summary;
        this.title = title;
        this.widgetFrame = widgetFrame;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrefCustomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrefCustomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent for layout params only; the root is added to parent by hand, and
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.pref_custom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrefCustomBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its resource id for the error message below.
        int id;
        missingId: {
            // These ids belong to the platform, so if one is missing, getResourceName below
            // reports it under the android package, not the app's.
            id = android.R.id.summary;
            TextView summary = ViewBindings.findChildViewById(rootView, id);
            if (summary == null) {
                break missingId;
            }

            id = android.R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = android.R.id.widget_frame;
            LinearLayout widgetFrame = ViewBindings.findChildViewById(rootView, id);
            if (widgetFrame == null) {
                break missingId;
            }

            // Built only after summary, title and widget_frame have all been found; the root is
            // cast to LinearLayout here.
            return new PrefCustomBinding((LinearLayout) rootView, summary, title, widgetFrame);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
