/*
 * A worker thread raises progress by 5 every 50 ms and posts a ViewTaskRunnable to the main thread
 * after each step, then posts a DispatchRunnable with the store.
 */
package com.pellenex.livecricketmatch;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import app.data.AppPreferences;
import app.dispatch.DispatchRunnable;
import app.dispatch.ViewTaskRunnable;
import base.BaseActivity;
import views.SplashBinding;

/**
 * The launcher: the progress bar fills while a worker thread counts up, then the local store is
 * loaded and the main screen opens.
 */
public final class SplashActivity extends BaseActivity {
    public static final int splashCount = 0;
    public SplashBinding binding;
    public int progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SplashBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        AppPreferences dataSource = new AppPreferences(this);
        Handler handler = new Handler(Looper.getMainLooper());
        // Starting from 0, the loop runs 20 times to reach 100, so the wait is about one second.
        new Thread(() -> {
            while (progress < 100) {
                progress += 5;
                handler.post(new ViewTaskRunnable(this));
                SystemClock.sleep(50);
            }
            // The handler runs posts in the order they were made, so this comes after every
            // progress update.
            handler.post(new DispatchRunnable(dataSource, this));
        }).start();
    }
}
