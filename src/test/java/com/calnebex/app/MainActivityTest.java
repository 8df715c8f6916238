package com.calnebex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.calnebex.app.databinding.ActivityMainBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launchesIntoThemeAndLoadsSite() throws Exception {
        MainActivity activity = Start.launch();
        WebView webView = activity.findViewById(R.id.webView);
        assertEquals(R.style.Theme_CalneBex, activity.getThemeResId());
        assertEquals(MainActivity.URL, shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, MainActivity.URL + "a"));
    }

    @Test
    public void bindNamesTheMissingView() throws Exception {
        View root = Start.launch().getLayoutInflater().inflate(R.layout.activity_main, null);
        View retryButton = root.findViewById(R.id.retryButton);
        ((ViewGroup) retryButton.getParent()).removeView(retryButton);
        NullPointerException e = assertThrows(NullPointerException.class, () -> ActivityMainBinding.bind(root));
        assertEquals("Missing required view with ID: com.calnebex.app:id/retryButton", e.getMessage());
    }
}
