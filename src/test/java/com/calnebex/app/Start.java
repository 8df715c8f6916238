/*
 * launch() builds MainActivity from the package's launch intent and runs it through Robolectric's
 * full setup lifecycle to a visible, resumed state, then returns it; MainActivityTest starts every
 * case through it.
 */
package com.calnebex.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The start: Robolectric launches the app as the launcher does and prints its screen.
@RunWith(RobolectricTestRunner.class)
public class Start {
    static MainActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(MainActivity.class,
                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).setup().get();
    }

    @Test
    public void start() {
        MainActivity activity = launch();
        // The theme is printed by its resource entry name rather than its numeric id.
        System.out.println("title: " + activity.getTitle() + "\ntheme: "
                + activity.getResources().getResourceEntryName(activity.getThemeResId())
                + "\nloads: " + shadowOf(activity.binding.webView).getLastLoadedUrl()
                + "\nshows: " + (activity.binding.webView.isShown() ? "web view" : "offline view"));
    }
}
