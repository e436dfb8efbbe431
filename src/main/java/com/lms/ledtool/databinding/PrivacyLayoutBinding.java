/*
 * Binds privacy_layout, a LinearLayout holding a Toolbar and a WebView, to typed fields. bind
 * looks up the toolbar first, then the web view, and throws on the first one it cannot find,
 * naming the missing id. The binding only holds these references; configuring the toolbar or
 * loading content into the WebView is left to whoever uses it.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;

public final class PrivacyLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar mToolBar;

    /**
     * WebView found by the id wv_prorocol; the binding only keeps the reference and loads nothing
     * into it.
     */
    @NonNull
    public final WebView wvProrocol;

    private PrivacyLayoutBinding(@NonNull LinearLayout rootView, @NonNull Toolbar mToolBar,
            @NonNull WebView wvProrocol) {
        this.rootView = rootView;
        this.mToolBar = mToolBar;
        this.wvProrocol = wvProrocol;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrivacyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrivacyLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent, while attaching happens below and only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.privacy_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrivacyLayoutBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its resource id for the error message below.
        int id;
        missingId: {
            id = R.id.mToolBar;
            Toolbar mToolBar = ViewBindings.findChildViewById(rootView, id);
            if (mToolBar == null) {
                break missingId;
            }

            id = R.id.wv_prorocol;
            WebView wvProrocol = ViewBindings.findChildViewById(rootView, id);
            if (wvProrocol == null) {
                break missingId;
            }

            // Both children were found, so the LinearLayout cast of the root is the last step that
            // can fail.
            return new PrivacyLayoutBinding((LinearLayout) rootView, mToolBar, wvProrocol);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
