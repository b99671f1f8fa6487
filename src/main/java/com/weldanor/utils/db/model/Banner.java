package com.weldanor.utils.db.model;

import android.graphics.Bitmap;

/**
 * A banner of the embedded database: its picture and the drug or group name it is aimed at.
 */
public class Banner {

    private final Bitmap image;
    private final String target;

    public Banner(Bitmap image, String target) {
        this.image = image;
        this.target = target;
    }

    public Bitmap getImage() {
        return image;
    }

    /**
     * The drug or group name the banner is aimed at, or null when it fits any.
     */
    public String getTarget() {
        return target;
    }
}
