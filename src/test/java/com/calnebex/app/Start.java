package com.calnebex.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: Robolectric, the app's host here, launches it as the launcher does and prints the screen. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    static MainActivity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<?> type = Class.forName(intent.getComponent().getClassName());
        return (MainActivity) Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
    }

    @Test
    public void start() throws Exception {
        MainActivity activity = launch();
        WebView webView = activity.findViewById(R.id.webView);
        System.out.println("title: " + activity.getTitle() + "\ntheme: "
                + activity.getResources().getResourceEntryName(activity.getThemeResId())
                + "\nloads: " + shadowOf(webView).getLastLoadedUrl()
                + "\nshows: " + (webView.isShown() ? "web view" : "offline view"));
    }
}
