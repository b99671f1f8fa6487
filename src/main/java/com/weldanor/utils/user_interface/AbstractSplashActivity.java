package com.weldanor.utils.user_interface;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Splash screen: the subclass sets its content in onCreate; once that content is on screen, the
 * intent from createOnSuccesIntent is started and the splash finishes.
 */
public abstract class AbstractSplashActivity extends AppCompatActivity {

    protected abstract Intent createOnSuccesIntent();

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Posted to the decor view, so it runs after the window is attached and the splash is
        // drawn, i.e. after the subclass's onCreate has done its work.
        getWindow().getDecorView().post(() -> {
            if (!isFinishing()) {
                startActivity(createOnSuccesIntent());
                finish();
            }
        });
    }
}
