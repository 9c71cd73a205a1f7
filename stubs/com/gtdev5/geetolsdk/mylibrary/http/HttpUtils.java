/*
 * Stand-in for the maker's SDK backend client (com.gtdev5.geetolsdk.mylibrary.http.HttpUtils),
 * which is not served anywhere. Written from its callers in this app. It talks to the backend
 * stand-in under stubs/server (backend.BackendServer), whose base URL is read from the Java
 * system property "backend.url".
 */
package com.gtdev5.geetolsdk.mylibrary.http;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import callnumber.gtdev5.com.analogTelephone.bean.GetNewBean;
import callnumber.gtdev5.com.analogTelephone.bean.ListResultBean;
import callnumber.gtdev5.com.analogTelephone.bean.ReplyBean;
import callnumber.gtdev5.com.analogTelephone.bean.ResultBean;
import callnumber.gtdev5.com.analogTelephone.bean.ServiceItemBean;
import callnumber.gtdev5.com.analogTelephone.bean.UpdateBean;

import com.google.gson.Gson;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts forms to the backend, parses the JSON answer with Gson into the callback's type and calls
 * the callback back on the main thread.
 */
public class HttpUtils {

    /** System property holding the backend's base URL. */
    public static final String BASE_URL_PROPERTY = "backend.url";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8787/";
    /** SharedPreferences key of the device id sent with every call. */
    private static final String DEVICE_KEY = "backend_device_id";

    private static volatile HttpUtils instance;

    private final OkHttpClient client;
    private final Gson gson = new Gson();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private HttpUtils() {
        client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public static HttpUtils getInstance() {
        if (instance == null) {
            synchronized (HttpUtils.class) {
                if (instance == null) {
                    instance = new HttpUtils();
                }
            }
        }
        return instance;
    }

    /** Registers this device. */
    public void postRegister(BaseCallback<ResultBean> callback) {
        post("app/register", common().build(), callback);
    }

    /** Loads the configuration: ads, goods, switches, contact and this device's membership. */
    public void postUpdate(BaseCallback<UpdateBean> callback) {
        post("app/update", common().build(), callback);
    }

    /** Asks whether a version newer than this one exists. */
    public void postNews(BaseCallback<GetNewBean> callback) {
        post("app/news", common().build(), callback);
    }

    /** Asks for a purchase of the goods gid. */
    public void postPay(int gid, BaseCallback<ResultBean> callback) {
        post("app/pay", common().add("gid", String.valueOf(gid)).build(), callback);
    }

    /** One page (from 1) of this device's feedback tickets, newest first. */
    public void postGetServices(int page, int limit, BaseCallback<ListResultBean<ServiceItemBean>> callback) {
        post("service/list", common()
                .add("page", String.valueOf(page))
                .add("limit", String.valueOf(limit))
                .build(), callback);
    }

    /** Sends a new feedback ticket with its images (may be null or empty). */
    public void postAddService(String type, String title, String describe, List<File> images,
                               BaseCallback<ResultBean> callback) {
        MultipartBody.Builder body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("device", deviceId())
                .addFormDataPart("ver", versionName())
                .addFormDataPart("type", type)
                .addFormDataPart("title", title == null ? "" : title)
                .addFormDataPart("describe", describe == null ? "" : describe);
        if (images != null) {
            for (File image : images) {
                String mime = URLConnection.guessContentTypeFromName(image.getName());
                body.addFormDataPart("img", image.getName(), RequestBody.create(
                        MediaType.parse(mime == null ? "application/octet-stream" : mime), image));
            }
        }
        post("service/add", body.build(), callback);
    }

    /** The messages of one of this device's tickets, oldest first. */
    public void postGetReplys(int serviceId, BaseCallback<List<ReplyBean>> callback) {
        post("service/replys", common().add("service_id", String.valueOf(serviceId)).build(), callback);
    }

    /** Adds the user's message to one of this device's tickets. */
    public void postAddReply(int serviceId, String describe, BaseCallback<ResultBean> callback) {
        post("service/reply", common()
                .add("service_id", String.valueOf(serviceId))
                .add("describe", describe == null ? "" : describe)
                .build(), callback);
    }

    private FormBody.Builder common() {
        return new FormBody.Builder().add("device", deviceId()).add("ver", versionName());
    }

    private static String baseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        return url.endsWith("/") ? url : url + "/";
    }

    /** A random id made once and kept in SharedPreferences. */
    private static synchronized String deviceId() {
        String id = SpUtils.getInstance().getString(DEVICE_KEY);
        if (id == null || id.isEmpty()) {
            id = UUID.randomUUID().toString();
            SpUtils.getInstance().putString(DEVICE_KEY, id);
        }
        return id;
    }

    private static String versionName() {
        Context context = Utils.getContext();
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    private <T> void post(String path, RequestBody body, final BaseCallback<T> callback) {
        final Request request = new Request.Builder().url(baseUrl() + path).post(body).build();
        callback.onRequestBefore();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> callback.onFailure(request, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                final int code = response.code();
                String text;
                try {
                    text = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    mainHandler.post(() -> callback.onError(response, code, e));
                    return;
                } finally {
                    response.close();
                }
                if (!response.isSuccessful()) {
                    IOException e = new IOException("HTTP " + code + ": " + text);
                    mainHandler.post(() -> callback.onError(response, code, e));
                    return;
                }
                T bean;
                try {
                    bean = gson.fromJson(text, callback.mType);
                    if (bean == null) {
                        throw new IOException("empty answer");
                    }
                } catch (Exception e) {
                    mainHandler.post(() -> callback.onError(response, code, e));
                    return;
                }
                mainHandler.post(() -> callback.onSuccess(response, bean));
            }
        });
    }
}
