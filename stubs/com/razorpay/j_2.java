package com.razorpay;

import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.checkout.web.HttpResponse;

/** Stand-in for the Razorpay checkout's HTTP client: a GET on a background thread, answered on the main thread. */
public final class j_2 {

    public static void a(String url, f_2 callback) {
        new Thread(() -> {
            HttpResponse response;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                int status = connection.getResponseCode();
                InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                String body = in == null ? null : new String(in.readAllBytes(), "UTF-8");
                // Header names are matched whatever their case.
                Map<String, List<String>> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
                for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                    if (header.getKey() != null) {
                        headers.put(header.getKey(), header.getValue());
                    }
                }
                response = new HttpResponse(body, status, headers);
            } catch (Exception e) {
                response = new HttpResponse(null, -1, new TreeMap<>());
            }
            HttpResponse result = response;
            new Handler(Looper.getMainLooper()).post(() -> callback.a(result));
        }).start();
    }
}
