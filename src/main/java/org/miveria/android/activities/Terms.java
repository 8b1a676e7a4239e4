package org.miveria.android.activities;

import android.os.Bundle;
import android.webkit.WebView;

import b.b.c.h_2;

import org.miveria.android.R;

public class Terms extends h_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);

        WebView termsWebView = (WebView) findViewById(R.id.web_terms);
        termsWebView.loadUrl(Home.websiteUrl + "/privacy.html");
    }

}
