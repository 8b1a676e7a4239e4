/*
 * Shows a message screen whose title, body and button label come from the launching intent's
 * "titulo", "texto" and "boton" extras. Pressing the button opens the "url" extra with an
 * ACTION_VIEW intent.
 */
package org.miveria.android.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.miveria.android.R;

public class Message extends Activity {

    public String url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);

        String titulo = getIntent().getStringExtra("titulo");
        String texto = getIntent().getStringExtra("texto");
        String boton = getIntent().getStringExtra("boton");
        // Kept in a field because buttonMessage reads it later, on the button press.
        url = getIntent().getStringExtra("url");

        TextView titleTextView = findViewById(R.id.msg_title);
        TextView textoTextView = findViewById(R.id.msg_text);
        Button botonButton = findViewById(R.id.msg_accept);

        titleTextView.setText(titulo);
        textoTextView.setText(texto);
        botonButton.setText(boton);
    }

    public void buttonMessage(View view) {
        Intent visitarLink = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(visitarLink);
    }
}
