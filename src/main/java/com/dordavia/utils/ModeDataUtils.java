package com.dordavia.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Blocking fetches of the template server's lists; call them off the main thread.
 */
public final class ModeDataUtils {

    private ModeDataUtils() {
    }

    /**
     * POSTs the list query for one category of the given type (the same appkey, os, ver, type and
     * category form the app's other list requests send) and returns the response body, or null
     * when the request fails or the server answers with an error.
     */
    public static String getModeDatastatusCat(String url, String type, String category) {
        HttpURLConnection connection = null;
        try {
            String form = "appkey=YOUR_APP_KEY&os=android&ver=130"
                    + "&type=" + URLEncoder.encode(type, "UTF-8")
                    + "&category=" + URLEncoder.encode(category, "UTF-8");
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    body.write(buffer, 0, n);
                }
                return body.toString("UTF-8");
            }
        } catch (IOException e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
