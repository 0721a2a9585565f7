/*
 * Sets up the Application. It publishes itself through the static instance field and installs a
 * Picasso singleton that caches downloads on disk through OkHttp.
 */
package com.sybero.tribune;

import android.app.Application;
import android.content.Context;

import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

public class App extends Application {

    /**
     * Holds the application context. It is null until onCreate runs.
     */
    public static Context instance;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This is set before the Picasso setup, so instance is available even when that setup
        // throws.
        instance = this;

        try{
            Picasso.Builder builder = new Picasso.Builder(this);
            // 50 * 1000 * 1000 = 50,000,000 bytes of disk cache in the app cache directory.
            builder.downloader(new OkHttp3Downloader(getCacheDir(), 50 * 1000 * 1000));
            Picasso picasso = builder.build();
            // Indicators tint each image by where Picasso loaded it from: the network, the disk or
            // memory.
            picasso.setIndicatorsEnabled(true);
            // Picasso throws if a singleton already exists; the catch only logs that case.
            Picasso.setSingletonInstance(picasso);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
