package com.calnebex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnebex.app.databinding.ActivityMainBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launchesIntoThemeAndLoadsSite() throws Exception {
        MainActivity activity = Start.launch();
        assertEquals(R.style.Theme_CalneBex, activity.getThemeResId());
        assertEquals(MainActivity.URL, shadowOf(activity.binding.webView).getLastLoadedUrl());
        assertTrue(activity.binding.webView.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void bindNamesTheMissingView() throws Exception {
        View root = Start.launch().getLayoutInflater().inflate(R.layout.activity_main, null);
        View retryButton = root.findViewById(R.id.retryButton);
        ((ViewGroup) retryButton.getParent()).removeView(retryButton);
        NullPointerException e = assertThrows(NullPointerException.class, () -> ActivityMainBinding.bind(root));
        assertEquals("Missing required view with ID: com.calnebex.app:id/retryButton", e.getMessage());
    }

    @Test
    public void offlineAtStartThenRetry() throws Exception {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ActivityMainBinding binding = Start.launch().binding;
        assertTrue(binding.offlineView.isShown());
        binding.retryButton.performClick();
        assertTrue(binding.offlineView.isShown());
        assertNull(shadowOf(binding.webView).getLastLoadedUrl());
        shadowOf(connectivity).setActiveNetworkInfo(online);
        binding.retryButton.performClick();
        assertEquals(MainActivity.URL, shadowOf(binding.webView).getLastLoadedUrl());
        assertTrue(binding.webView.isShown());
    }

    @Test
    public void onlyMainFrameErrorShowsOffline() throws Exception {
        WebView webView = Start.launch().binding.webView;
        shadowOf(webView).getWebViewClient().onReceivedError(webView, request(false), null);
        assertTrue(webView.isShown());
        shadowOf(webView).getWebViewClient().onReceivedError(webView, request(true), null);
        assertFalse(webView.isShown());
    }

    private static WebResourceRequest request(boolean mainFrame) {
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> mainFrame);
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
        shadowOf(binding.webView).getWebViewClient().onPageFinished(binding.webView, MainActivity.URL);
        assertFalse(binding.swipeRefreshLayout.isRefreshing());
    }
}
