package com.weldanor.utils.db.embeded;

import android.content.Context;

/**
 * Brings the embedded database up to the version shipped with the app. Stand-in for the online
 * update: there is no update server, the SQL files in the assets are the newest data, so an update
 * makes the database anew from them.
 */
public class UpdateService {

    /**
     * Receives what an action hands over, e.g. the fragment to open.
     */
    public interface Callback<T> {
        void callback(T t);
    }

    public static void update(Context context) {
        EmbeddedDatabase.getInstance(context).refresh(context);
    }
}
