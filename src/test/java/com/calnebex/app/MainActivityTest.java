/*
 * Robolectric tests launch MainActivity through Start.launch and then drive its callbacks directly
 * through shadows. The WebView shadow returns the registered clients and listeners and records
 * loaded URLs and reloads, so each test fires a callback as the WebView would and checks the
 * visible outcome: views shown, URL loaded, DownloadManager request, or toast text.
 */
package com.calnebex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.webkit.PermissionRequest;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnebex.app.databinding.ActivityMainBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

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
    public void offlineAtStartThenRetry() {
        // Keeps the real network info so it can be restored before the second retry.
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network makes load() treat launch as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ActivityMainBinding binding = Start.launch().binding;
        // A retry while still offline must keep the offline view and load nothing, so the last
        // loaded URL stays null.
        binding.retryButton.performClick();
        assertTrue(binding.offlineView.isShown());
        assertNull(shadowOf(binding.webView).getLastLoadedUrl());
        // With the network restored, the next click passes the check and loads URL.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        binding.retryButton.performClick();
        assertTrue(binding.webView.isShown());
        assertEquals(MainActivity.URL, shadowOf(binding.webView).getLastLoadedUrl());
    }

    @Test
    public void progressBarAndPullToRefresh() {
        ActivityMainBinding binding = Start.launch().binding;
        // The chrome client is called as the WebView would call it; 40 is below 100, so the bar
        // must show.
        shadowOf(binding.webView).getWebChromeClient().onProgressChanged(binding.webView, 40);
        assertEquals(40, binding.progressBar.getProgress());
        assertTrue(binding.progressBar.isShown());
        shadowOf(binding.webView).getWebChromeClient().onProgressChanged(binding.webView, 100);
        assertFalse(binding.progressBar.isShown());
        // Refreshing is set first so that the reset done by onPageFinished can be observed.
        binding.swipeRefreshLayout.setRefreshing(true);
        // The refresh listener is read by reflection from the private field mListener and invoked
        // as a swipe would invoke it.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(binding.swipeRefreshLayout, "mListener").onRefresh();
        assertEquals(1, shadowOf(binding.webView).getReloadInvocations());
        // The URL can be null because onPageFinished ignores it.
        shadowOf(binding.webView).getWebViewClient().onPageFinished(binding.webView, null);
        assertFalse(binding.swipeRefreshLayout.isRefreshing());
    }

    @Test
    public void downloadGoesToDownloadManager() {
        MainActivity activity = Start.launch();
        // The filename in the disposition header is what guessFileName picks, which is why the
        // destination must end in /report.pdf.
        shadowOf(activity.binding.webView).getDownloadListener().onDownloadStart(MainActivity.URL + "get", "Agent",
                "attachment; filename=\"report.pdf\"", "application/pdf", 1);
        // Index 0 is the first request enqueued.
        DownloadManager.Request request = shadowOf(activity.getSystemService(DownloadManager.class)).getRequest(0);
        assertEquals(MainActivity.URL + "get", shadowOf(request).getUri().toString());
        assertEquals("application/pdf", shadowOf(request).getMimeType());
        assertTrue(shadowOf(request).getDestination().toString().endsWith("/report.pdf"));
        assertEquals(activity.getString(R.string.download_started), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cameraAskedThenDeniedOrGranted() {
        MainActivity activity = Start.launch();
        StringBuilder answers = new StringBuilder();
        // The fake request records each answer in order; getResources returns null, which grant
        // receives unchanged.
        shadowOf(activity.binding.webView).getWebChromeClient().onPermissionRequest(new PermissionRequest() {
            @Override public Uri getOrigin() { return null; }
            @Override public String[] getResources() { return null; }
            @Override public void grant(String[] resources) { answers.append("granted"); }
            @Override public void deny() { answers.append("denied "); }
        });
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // The activity ignores the permissions array, so null is enough; this denial appends
        // "denied " and shows the toast.
        activity.onRequestPermissionsResult(0, null, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(activity.getString(R.string.camera_permission_required), ShadowToast.getTextOfLatestToast());
        // The same stored request is answered again, now granted, which gives "denied granted".
        activity.onRequestPermissionsResult(0, null, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals("denied granted", answers.toString());
    }
}
