/*
 * Shows the privacy page in a WebView, loading websiteUrl followed by "/privacy.html" when the
 * screen is created.
 */
package org.miveria.android.activities;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import org.miveria.android.R;

public class Terms extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);

        WebView termsWebView = findViewById(R.id.web_terms);
        termsWebView.loadUrl(Home.websiteUrl + "/privacy.html");
    }

}
