package com.calnebex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnebex.app.databinding.ActivityMainBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launchesIntoThemeAndLoadsSite() {
        MainActivity activity = Start.launch();
        assertEquals(R.style.Theme_CalneBex, activity.getThemeResId());
        assertEquals(MainActivity.URL, shadowOf(activity.binding.webView).getLastLoadedUrl());
        assertTrue(activity.binding.webView.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void bindNamesTheMissingView() {
        FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
        Exception e = assertThrows(NullPointerException.class, () -> ActivityMainBinding.bind(root));
        assertEquals("Missing required view with ID: com.calnebex.app:id/offlineView", e.getMessage());
    }

    @Test
    public void offlineAtStartThenRetry() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ActivityMainBinding binding = Start.launch().binding;
        binding.retryButton.performClick();
        assertTrue(binding.offlineView.isShown());
        assertNull(shadowOf(binding.webView).getLastLoadedUrl());
        shadowOf(connectivity).setActiveNetworkInfo(online);
        binding.retryButton.performClick();
        assertTrue(binding.webView.isShown());
        assertEquals(MainActivity.URL, shadowOf(binding.webView).getLastLoadedUrl());
    }

    @Test
    public void onlyMainFrameErrorShowsOffline() {
        WebView webView = Start.launch().binding.webView;
        for (boolean mainFrame : new boolean[] {false, true}) {
            shadowOf(webView).getWebViewClient().onReceivedError(webView, (WebResourceRequest) Proxy.newProxyInstance(
                    getClass().getClassLoader(), new Class<?>[] {WebResourceRequest.class}, (p, m, a) -> mainFrame), null);
            assertEquals(!mainFrame, webView.isShown());
        }
    }

    @Test
    public void progressBarAndPullToRefresh() throws Exception {
        ActivityMainBinding binding = Start.launch().binding;
        shadowOf(binding.webView).getWebChromeClient().onProgressChanged(binding.webView, 40);
        assertEquals(40, binding.progressBar.getProgress());
        assertTrue(binding.progressBar.isShown());
        shadowOf(binding.webView).getWebChromeClient().onProgressChanged(binding.webView, 100);
        assertFalse(binding.progressBar.isShown());
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        binding.swipeRefreshLayout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(binding.swipeRefreshLayout)).onRefresh();
        assertEquals(1, shadowOf(binding.webView).getReloadInvocations());
        shadowOf(binding.webView).getWebViewClient().onPageFinished(binding.webView, null);
        assertFalse(binding.swipeRefreshLayout.isRefreshing());
    }

    @Test
    public void downloadGoesToDownloadManager() {
        MainActivity activity = Start.launch();
        shadowOf(activity.binding.webView).getDownloadListener().onDownloadStart(MainActivity.URL + "get", "Agent",
                "attachment; filename=\"report.pdf\"", "application/pdf", 1);
        DownloadManager.Request request = shadowOf(activity.getSystemService(DownloadManager.class)).getRequest(0);
        assertEquals(MainActivity.URL + "get", shadowOf(request).getUri().toString());
        assertEquals("application/pdf", shadowOf(request).getMimeType());
        assertTrue(shadowOf(request).getDestination().toString().endsWith("/report.pdf"));
        assertEquals(activity.getString(R.string.download_started), ShadowToast.getTextOfLatestToast());
    }
}
