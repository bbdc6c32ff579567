/*
 * Sends GET and POST requests, downloads files and cancels requests by tag through the
 * AndroidNetworking library, over one OkHttpClient. A caller describes a request with RequestGet
 * or RequestPost. A private create method turns it into an ANRequest, and the public method runs
 * it asynchronously. The response is read as a string and parsed by Gson into the type argument
 * that TypeUtils.getInterfaceType reads from the ApiCallBack subclass. init must run before any
 * request, because it installs the client with the server-rewrite and logging interceptors.
 * Failures reach the callback as a message string; POST and download errors arrive as ServerError
 * serialized to JSON.
 */
package com.quavifen.libnetwork;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interceptors.HttpLoggingInterceptor;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.interfaces.StringRequestListener;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONException;

public class HttpHelper {
    private static final String TAG = HttpHelper.class.getSimpleName();
    /**
     * The one setting: a Java system property naming the server (e.g. http://127.0.0.1:8080) that
     * every request is sent to, scheme, host and port rewritten. Unset, the URLs stay as written.
     */
    public static final String SERVER_PROPERTY = "talent.server";

    public HttpHelper() {

    }

    /**
     * 初始化请求
     *
     * @param context context
     */
    public static void init(Context context) {
        // Interceptors run in the order added, so the logger sees the URL after the server
        // rewrite. Body-level logging writes full request and response bodies to logcat under TAG.
        // A connect may take up to 60 s, and each read or write up to 30 s.
        AndroidNetworking.initialize(context, new OkHttpClient.Builder()
                .addInterceptor(serverInterceptor())
                .addInterceptor(new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                    @Override
                    public void log(String message) {
                        Log.d(TAG, "http: " + message);
                    }
                }).setLevel(HttpLoggingInterceptor.Level.BODY))
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build());

    }

    /** Sends a request to the server the setting names, scheme, host and port rewritten; unset, as written. */
    public static Interceptor serverInterceptor() {
        // Read once, when the interceptor is built in init, so setting the property later does not
        // affect that client.
        final String server = System.getProperty(SERVER_PROPERTY);
        return chain -> {
            Request request = chain.request();
            // With no property set, the request passes through untouched.
            if (server == null) {
                return chain.proceed(request);
            }
            // Parsed on every request; a value that is not a full http or https URL makes
            // HttpUrl.get throw IllegalArgumentException inside the call.
            HttpUrl target = HttpUrl.get(server);
            // Only scheme, host and port are replaced, so path, query and fragment stay as
            // written. A request for /v1/items?id=3 keeps that path and query on the new server.
            // If the property names no port, target.port() supplies the scheme default, 80 or 443.
            return chain.proceed(request.newBuilder().url(request.url().newBuilder()
                    .scheme(target.scheme()).host(target.host()).port(target.port()).build()).build());
        };
    }

    /**
     * 取消tag的请求
     *
     * @param tag tag
     */
    public static void cancel(String tag) {
        // Cancels requests whose tag equals this one, as set through setTag in the create methods
        // or in downFile.
        AndroidNetworking.cancel(tag);
    }

    /**
     * 取消所有请求
     */
    public static void cancelAll() {
        AndroidNetworking.cancelAll();
    }

    /**
     * 发送POST请求
     *
     * @param requestPost
     * @param callBack
     */
    public static <T> void post(RequestPost requestPost, final ApiCallBack<T> callBack) {
        // createPost returns null only when the body cannot become a JSONObject; any other
        // exception thrown while building reaches the caller of post.
        final ANRequest post = createPost(requestPost);
        if (post == null) {
            callBack.onFailure("createPost fail");
            return;
        }

        // Runs asynchronously; the body is read as raw text so that Gson can parse it with the
        // full generic type below.
        post.getAsString(new StringRequestListener() {
            @Override
            public void onResponse(String response) {
                Log.w(TAG, "onResponse: " + response);
                // Uses the first type argument of the callback class's generic superclass.
                // For new ApiCallBack<List<User>>() {} it is List<User>, which Gson can use
                // directly. If the callback class extends no generic superclass, this is null.
                // A parse exception here is routed to onFailure, as in get().
                try {
                    Type interfaceType = TypeUtils.getInterfaceType(callBack);
                    Log.w(TAG, "type: " + interfaceType);
                    // An empty response body makes Gson return null, which is passed to onSuccess
                    // as is.
                    T result = new Gson().fromJson(response, interfaceType);
                    // onSuccess runs inside the try, so an exception thrown by the caller's own
                    // handler is also reported through onFailure, after onSuccess has partly run.
                    callBack.onSuccess(result);
                } catch (Exception e) {
                    callBack.onFailure(e.getLocalizedMessage());
                }
            }

            @Override
            public void onError(ANError anError) {
                Log.e(TAG, "onError=>getErrorCode：" + anError.getErrorCode());
                Log.e(TAG, "onError=>getErrorDetail：" + anError.getErrorDetail());
                //获取对应的错误response body
                Log.e(TAG, "onError=>getErrorBody：" + anError.getErrorBody());
                //错误详细信息
                Log.e(TAG, "onError=>getMessage：" + anError.getMessage());
                //对应的okhttp3.Response
                Log.e(TAG, "onError=>getResponse：" + anError.getResponse());
                // The error is flattened into a ServerError and sent as a fastjson string, so
                // onFailure here receives JSON, unlike the plain text from get() or from a parse
                // failure.
                ServerError serverError = new ServerError();
                serverError.setErrorBody(anError.getErrorBody());
                serverError.setMessage(anError.getMessage());
                serverError.setErrorDetail(anError.getErrorDetail());
                // There is no response when no HTTP reply arrived, such as on a connection
                // failure; the code and message fields then stay unset.
                if (anError.getResponse() != null) {
                    serverError.setResponseCode(anError.getResponse().code());
                    serverError.setResponseMessage(anError.getResponse().message());
                }

                // The tag is read from the built request, so it is the same value cancel(tag)
                // matches.
                if (post.getTag() != null) {
                    serverError.setTag(post.getTag().toString());
                }
                if (callBack != null) {
                    callBack.onFailure(JSONObject.toJSONString(serverError));
                }
            }
        });
    }

    /**
     * 创建POST请求
     *
     * @param requestPost
     * @return
     */
    private static ANRequest createPost(RequestPost requestPost) {
        // Only JSONException is caught, which the org.json conversion of the body throws; it
        // yields null, and post reports that as "createPost fail".
        try {
            ANRequest.PostRequestBuilder postRequestBuilder = AndroidNetworking.post(requestPost.getHttpUrl());
            if (requestPost.getHeader() != null && requestPost.getHeader().size() > 0) {

                List<Map.Entry<String, String>> entryList = new ArrayList<>(requestPost.getHeader().entrySet());
                // listIterator(size) puts the cursor after the last entry, so hasPrevious/previous
                // walks the copied list from last to first. The map comes from a HashMap in the
                // builder, so this is the reverse of the map's iteration order, not of the order
                // in which addHeader was called.
                ListIterator<Map.Entry<String, String>> iterator = entryList.listIterator(requestPost.getHeader().size());
                // 向上遍历
                while (iterator.hasPrevious()) {
                    Map.Entry<String, String> previous = iterator.previous();
                    postRequestBuilder.addHeaders(previous.getKey(), previous.getValue());
                }
            }
            // Added to every POST after the caller's headers, whatever the request holds.
            postRequestBuilder.addHeaders("X-Ca-Stage","TEST");

            if (requestPost.getBody() != null) {
                // The body goes through Gson to JSON text and then into an org.json.JSONObject. A
                // body that serializes to anything but a JSON object, such as a list or a plain
                // string, throws JSONException here. Gson's default settings drop null fields.
                org.json.JSONObject jsonObject = new org.json.JSONObject(new Gson().toJson(requestPost.getBody()));
                postRequestBuilder.addJSONObjectBody(jsonObject);
            }
            if (requestPost.getQueryParameter() != null && requestPost.getQueryParameter().size() > 0) {
                List<Map.Entry<String, String>> entryList = new ArrayList<>(requestPost.getQueryParameter().entrySet());
                // Query parameters use the same last-to-first walk and are appended to the URL's
                // query string.
                ListIterator<Map.Entry<String, String>> iterator = entryList.listIterator(requestPost.getQueryParameter().size());
                // 向上遍历
                while (iterator.hasPrevious()) {
                    Map.Entry<String, String> previous = iterator.previous();
                    postRequestBuilder.addQueryParameter(previous.getKey(), previous.getValue());
                    Logger.d("添加QueryParameter->" + previous.getValue());
                }
            }
            if (requestPost.getTag() != null) {
                postRequestBuilder.setTag(requestPost.getTag());
            }
            Log.w(TAG, "json->" + requestPost.getBody());
            return postRequestBuilder.build();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 发送 Get请求
     *
     * @param requestGet
     * @param callBack
     */
    public static <T> void get(RequestGet requestGet, final ApiCallBack<T> callBack) {
        Logger.d("开始请求");
        // createGet catches every exception thrown while building and returns null, which is
        // reported as "createGet fail".
        final ANRequest get = createGet(requestGet);
        if (get == null) {
            callBack.onFailure("createGet fail");
            return;
        }

        get.getAsString(new StringRequestListener() {
            @Override
            public void onResponse(String response) {
                Log.w(TAG, "onResponse: " + response);
                try {
                    Type interfaceType = TypeUtils.getInterfaceType(callBack);
                    T result = new Gson().fromJson(response, interfaceType);
                    // As in post, an exception from onSuccess itself is caught and reported
                    // through onFailure.
                    callBack.onSuccess(result);
                } catch (Exception e) {
                    callBack.onFailure(e.getLocalizedMessage());
                }

            }

            @Override
            public void onError(ANError anError) {
                // Only the error detail text is passed on, not the ServerError JSON that post
                // builds.
                callBack.onFailure(anError.getErrorDetail());
            }
        });

    }

    /**
     * 创建GET请求
     *
     * @param requestGet
     * @return
     */
    private static ANRequest createGet(RequestGet requestGet) {
        // Unlike createPost, this catches any Exception, so any failure while building yields null
        // instead of reaching get's caller.
        try {
            ANRequest.GetRequestBuilder getRequestBuilder = AndroidNetworking.get(requestGet.getHttpUrl());
            if (requestGet.getHeader() != null && requestGet.getHeader().size() > 0) {

                List<Map.Entry<String, String>> entryList = new ArrayList<>(requestGet.getHeader().entrySet());
                // Walks the copied header entries from last to first, as in createPost; the order
                // follows the HashMap, not the order of addHeader calls.
                ListIterator<Map.Entry<String, String>> iterator = entryList.listIterator(requestGet.getHeader().size());
                // 向上遍历
                while (iterator.hasPrevious()) {
                    Map.Entry<String, String> previous = iterator.previous();
                    getRequestBuilder.addHeaders(previous.getKey(), previous.getValue());
                    Logger.d("添加header->" + previous.getValue());
                }
                getRequestBuilder.addHeaders("X-Ca-Stage","TEST");
            }

            if (requestGet.getQueryParameter() != null && requestGet.getQueryParameter().size() > 0) {
                List<Map.Entry<String, String>> entryList = new ArrayList<>(requestGet.getQueryParameter().entrySet());
                // Same last-to-first walk for query parameters.
                ListIterator<Map.Entry<String, String>> iterator = entryList.listIterator(requestGet.getQueryParameter().size());
                // 向上遍历
                while (iterator.hasPrevious()) {
                    Map.Entry<String, String> previous = iterator.previous();
                    getRequestBuilder.addQueryParameter(previous.getKey(), previous.getValue());
                    Logger.d("添加QueryParameter->" + previous.getValue());
                }
            }
            if (requestGet.getTag() != null) {
                getRequestBuilder.setTag(requestGet.getTag());
            }
            // Every GET is queued at HIGH priority, as downloads are; POST keeps the library
            // default.
            getRequestBuilder.setPriority(Priority.HIGH);
            return getRequestBuilder.build();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 下载文件
     *
     * @param url
     * @param dirPath
     * @param fileName
     */
    public static void downFile(String url, String dirPath, String fileName, final String tag, final DownloadCallBack callBack) {
        // The library writes the file to dirPath/fileName. Progress, completion and error are each
        // forwarded only when callBack is non-null, so a download may run without a callback.
        AndroidNetworking.download(url, dirPath, fileName).setTag(tag).setPriority(Priority.HIGH).build().
                setDownloadProgressListener(new DownloadProgressListener() {
                    @Override
                    public void onProgress(long bytesRead, long contentLength) {
                        if (callBack != null) {
                            callBack.onProgress(bytesRead, contentLength);
                        }
                    }
                }).startDownload(new DownloadListener() {
            @Override
            public void onDownloadComplete() {
                if (callBack != null) {
                    callBack.onDownloadComplete();
                }
            }

            @Override
            public void onError(ANError anError) {
                // Builds the same ServerError JSON as post, but the tag is the caller's argument
                // rather than one read from the request.
                ServerError serverError = new ServerError();
                serverError.setErrorBody(anError.getErrorBody());
                serverError.setMessage(anError.getMessage());
                serverError.setErrorDetail(anError.getErrorDetail());
                if (anError.getResponse() != null) {
                    serverError.setResponseCode(anError.getResponse().code());
                    serverError.setResponseMessage(anError.getResponse().message());
                }

                if (tag != null) {
                    serverError.setTag(tag);
                }
                if (callBack != null) {
                    callBack.onError(JSONObject.toJSONString(serverError));
                }
            }
        });

    }

}
