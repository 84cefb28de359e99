package com.brisavio.mathscalculationboosterapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * "Get Pro App" offer screen: the pro features of the paid Pro app and a button that opens its
 * Play Store page. Opened from About, History, MainActivity and the solutions upsell; its theme
 * (proAppActivityTheme) comes from the manifest.
 */
public class ProAppActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_app);

        TextView btnBack = findViewById(R.id.btnBack);
        Button btnGetProApp = findViewById(R.id.btnGetProApp);

        btnGetProApp.setOnClickListener(v -> {
            // startActivity throws if no app can open the link; the error is only logged.
            try {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.mathscalculationboosterapppro");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        btnBack.setOnClickListener(v -> finish());
    }
}
