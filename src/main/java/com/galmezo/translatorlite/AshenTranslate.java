/*
 * Sends one text to the translation service as a form-encoded POST and returns the first
 * translated string from the JSON reply. The service address is read at each call and the key is
 * fixed at construction. Every failure on the way, whether connection, error status or JSON, ends
 * as a null return.
 */
package com.galmezo.translatorlite;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Client of the translation service at MainActivity.ashenMobAuth, the service path from the
 * database; it speaks the Cloud Translation API v2 with the key it is given.
 */
public class AshenTranslate {

    private String mKey;

    public AshenTranslate(String key) {
        mKey = key;
    }

    /**
     * Returns text translated from one language code to the other, or null on any failure. It
     * waits for the network, so the caller runs it off the UI thread.
     */
    public String translate(String text, String from, String to) {
        try {
            String body = "key=" + URLEncoder.encode(mKey, "UTF-8")
                    + "&q=" + URLEncoder.encode(text, "UTF-8")
                    + "&source=" + URLEncoder.encode(from, "UTF-8")
                    + "&target=" + URLEncoder.encode(to, "UTF-8")
                    + "&format=text";
            // The static address is read here rather than in the constructor, so a value set later
            // (the tests point it at a local server) reaches objects that were already built.
            HttpURLConnection connection = (HttpURLConnection) new URL(MainActivity.ashenMobAuth).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();

            // For an error status HttpURLConnection throws here, so an error reply goes to the
            // catch and gives null.
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                answer.write(buffer, 0, n);
            }
            in.close();
            // Expects data.translations[0].translatedText; a missing field or an empty array
            // throws JSONException, which becomes null below.
            return new JSONObject(answer.toString("UTF-8")).getJSONObject("data")
                    .getJSONArray("translations").getJSONObject(0).getString("translatedText");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
