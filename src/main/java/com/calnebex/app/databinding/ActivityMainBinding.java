package com.calnebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnebex.app.R;

/**
 * A view binding for {@link android.view.View}s in which a {@code bind} method can be called once
 * to create an instance with all the views assigned.
 * Use {@link ActivityMainBinding#inflate(LayoutInflater)} or
 * {@link ActivityMainBinding#inflate(LayoutInflater, ViewGroup, boolean)} to create an instance of
 * this binding class.
 * <p>
 * A <strong>ViewBinding</strong> provides a direct reference to each {@link android.view.View} in a
 * {@link android.view.ViewGroup}, based on the layout XML file it was created from.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * The root view of the layout XML file.
     */
    @NonNull
    private final SwipeRefreshLayout rootView;

    /**
     * A reference to the {@link android.view.View} identified by the {@code offlineView} ID value.
     */
    @NonNull
    public final LinearLayout offlineView;

    /**
     * A reference to the {@link android.view.View} identified by the {@code progressBar} ID value.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * A reference to the {@link android.view.View} identified by the {@code retryButton} ID value.
     */
    @NonNull
    public final Button retryButton;

    /**
     * A reference to the {@link android.view.View} identified by the {@code swipeRefreshLayout} ID value.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * A reference to the {@link android.view.View} identified by the {@code webView} ID value.
     */
    @NonNull
    public final WebView webView;

    /**
     * Fields are stored as given; when built through bind, rootView and swipeRefreshLayout hold
     * the same object.
     */
    private ActivityMainBinding(
            @NonNull SwipeRefreshLayout rootView,
            @NonNull LinearLayout offlineView,
            @NonNull ProgressBar progressBar,
            @NonNull Button retryButton,
            @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.offlineView = offlineView;
        this.progressBar = progressBar;
        this.retryButton = retryButton;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.webView = webView;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates {@link ActivityMainBinding} using the provided
     * {@link LayoutInflater}.
     *
     * @param inflater The LayoutInflater used to inflate the binding class.
     * @return A new instance of this binding class.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so no LayoutParams are generated for the root view from its layout
        // attributes.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@link ActivityMainBinding} using the provided
     * {@link LayoutInflater} and optional parent {@link ViewGroup}s.
     *
     * @param inflater The LayoutInflater used to inflate the binding class.
     * @param parent Additional {@link ViewGroup} used for generating the binding class layout
     * parameters.
     * @param attachToParent {@code true} to try to attach the newly inflated view to the parent ViewGroup.
     * @return A new instance of this binding class.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build LayoutParams; attaching happens below, so bind always
        // receives the inflated root.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds all child views contained within the provided root view.
     *
     * @param rootView The root view containing all the view elements to bind.
     * @return Binds all the views found in the rootView to a new instance of this binding class.
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id still set to that view's ID, so the error names
        // the first missing view in lookup order.
        missingId: {
            id = R.id.offlineView;
            // findChildViewById searches under rootView for the ID; null means the layout lacks
            // that view.
            LinearLayout offlineView = ViewBindings.findChildViewById(rootView, id);
            if (offlineView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.retryButton;
            Button retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }

            // The root itself must be a SwipeRefreshLayout; otherwise this cast throws
            // ClassCastException instead of the missing-view error.
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Only reached when every child lookup above found its view.
            return new ActivityMainBinding((SwipeRefreshLayout) rootView, offlineView, progressBar,
                    retryButton, swipeRefreshLayout, webView);
        }
        // For example, if offlineView and progressBar were found but retryButton was not, id is
        // R.id.retryButton here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
