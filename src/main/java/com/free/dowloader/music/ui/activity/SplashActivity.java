/*
 * Shows the splash layout with its title text, then after a delay starts MainActivity with no
 * transition animation and finishes itself.
 */
package com.free.dowloader.music.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.free.dowloader.music.R;

public class SplashActivity extends AppCompatActivity {
    Handler handler = new Handler();
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        TextView stitle = findViewById(R.id.stitle);
        stitle.setText("TubeMP3");

        context = this;

        // launchTask runs on this handler after 2000 ms; context is set just above, before the
        // task can use it.
        handler.postDelayed(launchTask, 2000);

    }

    Runnable launchTask = new Runnable() {
        public void run() {

            Intent openMainActivity = new Intent(context, MainActivity.class);
            startActivity(openMainActivity);
            overridePendingTransition(0, 0);
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        // Dropping the pending task means a splash closed within the delay never opens the main
        // screen.
        handler.removeCallbacks(launchTask);
        super.onDestroy();

    }

}
