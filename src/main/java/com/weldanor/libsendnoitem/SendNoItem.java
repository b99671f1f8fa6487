package com.weldanor.libsendnoitem;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.weldanor.utils.api.ApiTokenValues;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Sends a request for a missing drug or calculator to the request server and tells the user the
 * outcome. The request is an HTTP POST of the form fields name, type, email and app (the package
 * of the asking app); the server answers with the name of an ApiTokenValues constant.
 */
public class SendNoItem {

    private static final int TIMEOUT_MS = 15000;

    private final Context context;
    private final String name;
    private final NoItemTypes type;
    private final String email;

    public SendNoItem(Activity activity, String name, NoItemTypes type, String email) {
        // The application context outlives the screen, so the answer can still be shown.
        this.context = activity.getApplicationContext();
        this.name = name;
        this.type = type;
        this.email = email;
    }

    /**
     * Sends the request on a background thread; the outcome is shown on the main thread.
     */
    public void startAsync(final String url) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            final ApiTokenValues result = send(url);
            mainHandler.post(() -> showResult(result));
        }, "SendNoItem").start();
    }

    private ApiTokenValues send(String url) {
        HttpURLConnection connection = null;
        try {
            byte[] body = ("name=" + encode(name) + "&type=" + encode(type.name()) + "&email=" + encode(email)
                    + "&app=" + encode(context.getPackageName())).getBytes("UTF-8");
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            connection.setFixedLengthStreamingMode(body.length);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            String answer = in != null ? read(in).trim() : "";
            try {
                return ApiTokenValues.valueOf(answer);
            } catch (IllegalArgumentException e) {
                return fromHttpCode(code);
            }
        } catch (IOException e) {
            return ApiTokenValues.NO_INTERNET_CONNECTION;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Used when the body holds no known answer.
     */
    private static ApiTokenValues fromHttpCode(int code) {
        if (code == HttpURLConnection.HTTP_OK || code == HttpURLConnection.HTTP_CREATED) {
            return ApiTokenValues.SUCCESS_TOKEN;
        } else if (code == HttpURLConnection.HTTP_BAD_REQUEST) {
            return ApiTokenValues.BAD_REQUEST_TOKEN;
        } else if (code == HttpURLConnection.HTTP_UNAUTHORIZED) {
            return ApiTokenValues.UNAUTHORIZED_TOKEN;
        } else if (code == HttpURLConnection.HTTP_FORBIDDEN) {
            return ApiTokenValues.FORBIDDEN_TOKEN;
        } else if (code == HttpURLConnection.HTTP_CONFLICT) {
            return ApiTokenValues.ALREADY_SENDED_TOKEN;
        } else if (code >= 500) {
            return ApiTokenValues.SERVER_ERROR_TOKEN;
        }
        return ApiTokenValues.UNKNOWN_ERROR_TOKEN;
    }

    private void showResult(ApiTokenValues result) {
        int message;
        switch (result) {
            case SUCCESS_TOKEN:
                message = R.string.noItemSent;
                break;
            case ALREADY_SENDED_TOKEN:
                message = R.string.noItemAlreadySent;
                break;
            case NO_INTERNET_CONNECTION:
                message = R.string.noItemNoConnection;
                break;
            case SERVER_ERROR_TOKEN:
                message = R.string.noItemServerError;
                break;
            case BAD_REQUEST_TOKEN:
                message = R.string.noItemBadRequest;
                break;
            case UNAUTHORIZED_TOKEN:
            case FORBIDDEN_TOKEN:
                message = R.string.noItemForbidden;
                break;
            default:
                message = R.string.noItemUnknownError;
                break;
        }
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    private static String encode(String value) throws UnsupportedEncodingException {
        return URLEncoder.encode(value != null ? value : "", "UTF-8");
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
