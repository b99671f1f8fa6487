package com.weldanor.utils.db.embeded;

import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;

import com.weldanor.utils.db.model.Banner;
import com.weldanor.utils.user_interface.BaseActivity;

import java.util.HashSet;
import java.util.Set;

/**
 * Base of an app's database: the embedded SQLite database made from the SQL files shipped in the
 * assets folder "sql" (see EmbeddedDatabase). Besides the app's own queries it reads the special
 * groups and the banners, which every app database holds.
 * Process-wide instance; the app's subclass keeps its own one over the same database file.
 */
public class DB {

    private static DB instance = null;

    protected final EmbeddedDatabase db;

    protected DB(Context context) {
        db = EmbeddedDatabase.getInstance(context);
    }

    public static DB getInstance(Context context) {

        if (instance == null) {
            instance = new DB(context);
        }

        return instance;
    }

    /**
     * Runs a query, opening the database for this context first. The caller closes the cursor.
     */
    public Cursor execute(Context context, String sql, String... args) {
        return db.open(context).rawQuery(sql, args);
    }

    /**
     * The gids of the special groups, which the lists star and show first.
     */
    public Set<Integer> getSpecialGids(Context context) {
        Set<Integer> gids = new HashSet<>();
        try (Cursor cursor = execute(context, "SELECT gid FROM special_groups")) {
            while (cursor.moveToNext()) {
                gids.add(cursor.getInt(0));
            }
        }
        return gids;
    }

    /**
     * A small banner: one aimed at the drug or group the activity shows when there is one,
     * otherwise one aimed at no drug (a random one of several). Null when none fits.
     */
    public Banner getSmallAdvert(Context context) {
        String drug = null;
        if (context instanceof BaseActivity) {
            drug = ((BaseActivity) context).getDrugForAdvert();
        }

        try (Cursor cursor = execute(context, "SELECT image, target FROM banner"
                        + " WHERE target IS NULL OR target = ? COLLATE NOCASE"
                        + " ORDER BY target IS NULL, RANDOM() LIMIT 1",
                drug == null ? "" : drug)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            byte[] image = cursor.getBlob(0);
            return new Banner(BitmapFactory.decodeByteArray(image, 0, image.length), cursor.getString(1));
        }
    }
}
