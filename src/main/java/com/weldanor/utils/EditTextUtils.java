package com.weldanor.utils;

import android.os.Build;
import android.text.Html;
import android.widget.TextView;

public class EditTextUtils {

    /** Shows the text with its HTML markup (e.g. &lt;b&gt;) rendered. */
    public static void setTextFormHtml(TextView textView, String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        else
            textView.setText(Html.fromHtml(html));
    }
}
