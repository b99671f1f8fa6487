package com.weldanor.utils.user_interface;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.weldanor.utils.R;
import com.weldanor.utils.db.model.Banner;

/**
 * Activity with a small advert banner (the view with id banner in its layout), targeted by the
 * drug or drug group being viewed.
 */
public class BaseActivity extends AppCompatActivity {

    /** Name of the drug or group the advert is aimed at; null when none is viewed. */
    private String drugForAdvert;

    public void setDrugForAdvert(String drug) {
        drugForAdvert = drug;
    }

    public String getDrugForAdvert() {
        return drugForAdvert;
    }

    /**
     * Hook that builds the small advert; subclasses pick the banner. Without one the banner view
     * is hidden.
     */
    protected View getSmallAdvert() {
        return advertFromBitmap(null);
    }

    /** Shows the advert again, e.g. after the drug for the advert changed. */
    public void reloadAdvert() {
        // getSmallAdvert fills or hides the banner view itself, through advertFromBitmap.
        getSmallAdvert();
    }

    /** A banner without a target; a targeted one is hidden, as no drug is given. */
    public View advertFromBitmap(Banner banner) {
        return advertFromBitmap(banner, false, null);
    }

    /**
     * Puts the banner's image into the banner view and returns that view, or null when the layout
     * has none. The image is shown when the banner has no target, when its target is the drug
     * (ignoring case) or when anyTarget is set; otherwise, and for a null banner, the view is
     * hidden.
     */
    public View advertFromBitmap(Banner banner, boolean anyTarget, String drug) {
        ImageView bannerView = findViewById(R.id.banner);
        if (bannerView == null)
            return null;
        boolean show = banner != null && banner.getImage() != null
                && (anyTarget || banner.getTarget() == null || banner.getTarget().equalsIgnoreCase(drug));
        if (show) {
            bannerView.setImageBitmap(banner.getImage());
            bannerView.setVisibility(View.VISIBLE);
        } else {
            bannerView.setImageDrawable(null);
            bannerView.setVisibility(View.GONE);
        }
        return bannerView;
    }

    /** Whether the soft keyboard is shown over this activity's window. */
    public boolean isKeyboardVisible() {
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(getWindow().getDecorView());
        return insets != null && insets.isVisible(WindowInsetsCompat.Type.ime());
    }
}
