/*
 * Shows one fixed site in a WebView and swaps in an offline panel when there is no active network
 * or the main-frame load fails. load() checks connectivity, sets which view is visible through
 * showOffline, and loads URL only when online; the retry button calls load() again, while
 * pull-to-refresh reloads the WebView directly. The chrome client drives the progress bar and
 * passes page camera requests on to the runtime permission dialog, keeping the request in
 * cameraRequest until onRequestPermissionsResult answers it. File downloads go to the system
 * DownloadManager.
 */
package com.calnebex.app;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.calnebex.app.databinding.ActivityMainBinding;

public class MainActivity extends Activity {
    static final String URL = "https://calnebex.com/";

    ActivityMainBinding binding;
    /**
     * Holds the pending web request from onPermissionRequest until the dialog result arrives; only
     * one is kept, so a second request before the answer replaces the first.
     */
    private PermissionRequest cameraRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and before inflation, so the inflated views pick
        // it up.
        setTheme(R.style.Theme_CalneBex);
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        WebView webView = binding.webView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only main-frame failures switch to the offline view; a failing image or iframe
                // leaves the page shown.
                if (request.isForMainFrame()) {
                    showOffline(true);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Stops the spinner that the swipe gesture started; this runs for every finished
                // page, not just refreshes.
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.progressBar.setProgress(newProgress);
                // The bar stays visible below 100, e.g. at 40, and is hidden once the page reports
                // 100.
                binding.progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                cameraRequest = request;
                requestPermissions(new String[] {Manifest.permission.CAMERA}, 0);
            }
        });
        // The file name comes from the Content-Disposition header, the URL or the MIME type, e.g.
        // attachment; filename="report.pdf" gives report.pdf in the public Downloads folder.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            getSystemService(DownloadManager.class).enqueue(new DownloadManager.Request(Uri.parse(url))
                    .setMimeType(mimeType)
                    .addRequestHeader("User-Agent", userAgent)
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                            URLUtil.guessFileName(url, contentDisposition, mimeType)));
            Toast.makeText(this, R.string.download_started, Toast.LENGTH_SHORT).show();
        });
        // A refresh reloads the current page without load()'s connectivity check, so the offline
        // view then appears only through onReceivedError.
        binding.swipeRefreshLayout.setOnRefreshListener(webView::reload);
        binding.retryButton.setOnClickListener(v -> load());
        load();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array, as when the dialog is dismissed, counts as a denial; the request
        // code is not checked.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Grants every resource the page asked for, not only the camera.
            cameraRequest.grant(cameraRequest.getResources());
        } else {
            cameraRequest.deny();
            Toast.makeText(this, R.string.camera_permission_required, Toast.LENGTH_SHORT).show();
        }
    }

    private void load() {
        // getActiveNetworkInfo returns null when there is no default network, which is treated as
        // offline.
        NetworkInfo network = getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        boolean online = network != null && network.isConnected();
        showOffline(!online);
        if (online) {
            binding.webView.loadUrl(URL);
        }
    }

    private void showOffline(boolean offline) {
        // The two views are always set to opposite visibility, so exactly one of them shows.
        binding.offlineView.setVisibility(offline ? View.VISIBLE : View.GONE);
        binding.webView.setVisibility(offline ? View.GONE : View.VISIBLE);
    }
}
