/*
 * Shows the page from the "url" extra in a WebView, with the URL itself as the toolbar title. The
 * up arrow closes the screen.
 */
package com.almelix.comunicapp;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.almelix.aemoda.R;

/**
 * Muestra dentro de la app la pagina web del extra "url".
 */
public class WebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        // Without the extra, url is null: the toolbar title stays empty and no page is loaded.
        String url = getIntent().getStringExtra("url");
        Toolbar toolbar = (Toolbar) findViewById(R.id.web_view_tool_bar);
        toolbar.setTitle(url);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);

        WebView webView = (WebView) findViewById(R.id.web_view);
        // Los enlaces se siguen abriendo en esta misma vista
        webView.setWebViewClient(new WebViewClient());
        // JavaScript is enabled, so pages that rely on scripts run inside the view.
        webView.getSettings().setJavaScriptEnabled(true);
        if (url != null) webView.loadUrl(url);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
