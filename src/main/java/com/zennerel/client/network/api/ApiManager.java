/*
 * Builds the OkHttp client and Retrofit instance for REST calls and keeps one lazily created
 * RxNetWorkApi. A request passes the application interceptors in the order they were added
 * (logging, offline cache control, host rewriting), then OkHttp's HTTP cache. The network
 * interceptors (response cache headers, then device and user headers) run only when the request
 * actually reaches the network. Bodies are converted by ResponseConverterFactory and delivered
 * through the shared RxJava call adapter. The TLS helpers build a socket factory and a hostname
 * verifier that defer to the platform defaults.
 */
package com.zennerel.client.network.api;

import android.os.Build;
import android.support.annotation.NonNull;

import com.zennerel.client.app.application.MddApp;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.network.converter.ResponseConverterFactory;
import com.zennerel.client.network.interfaces.RxNetWorkApi;
import com.zennerel.client.network.netstate.NetWorkUtil;

import core.base.application.BaseApplication;
import core.base.log.MDDLogUtil;
import core.base.utils.ABAppUtil;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Api管理类
 */
public class ApiManager {

    /**
     * getRxNetWorkApi fills this on first use and then keeps returning it.
     */
    public static RxNetWorkApi rxNetWorkApi;
    /**
     * This is created once and shared by every Retrofit that createRetrofit builds.
     */
    public final static CallAdapter.Factory rxJavaCallAdapterFactory;

    static {
        rxJavaCallAdapterFactory = RxJavaCallAdapterFactory.create();
    }

    /**
     * OkHttp throws when a header value holds characters outside printable ASCII, so free-text
     * values go through escapeUnicode first.
     */
    public static String encodeHeaderValue(String headerValue) {
        return escapeUnicode(headerValue);
    }

    public static OkHttpClient.Builder createOkHttpClientBuilder() {
        File cacheDirectory = new File(BaseApplication.getContext().getCacheDir(), "okhttpCache");
        // 10 * 1024 * 1024 = 10,485,760 bytes of on-disk response cache.
        long cacheSize = 10 * 1024 * 1024;
        Cache cache = new Cache(cacheDirectory, cacheSize);
        // retrofit+Rx+okhttp
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //设置超时
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        //设置日志与缓存
        builder.addInterceptor(createLoggingInterceptor());
        // Network interceptors run after the cache lookup, and only for requests that go to the
        // network.
        builder.addNetworkInterceptor(cacheControlInterceptor);
        builder.addInterceptor(offlineCacheInterceptor);
        builder.cache(cache);
        //设置头文件
        builder.addNetworkInterceptor(new HeaderInterceptor());
        // This is an application interceptor, so it rewrites the URL before the cache lookup, and
        // the rewritten URL becomes the cache key.
        builder.addInterceptor(backendInterceptor);
        return builder;
    }

    public static HttpLoggingInterceptor createLoggingInterceptor() {
        // The logger body is empty, so the BASIC request and response lines are discarded.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(@NonNull String message) {
            }
        });
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return loggingInterceptor;
    }


    /**
     * Returns null if building the SSLContext fails, including the IllegalStateException from
     * TrustAllCerts. Certificate checks are the platform default trust manager's.
     */
    public static SSLSocketFactory createTrustAllSocketFactory() {
        SSLSocketFactory ssfFactory = null;
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, new TrustManager[]{new TrustAllCerts()}, new SecureRandom());
            ssfFactory = sc.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ssfFactory;
    }

    /**
     * Delegates to the default HttpsURLConnection verifier, so its answer equals the platform
     * check; the private constructor means only ApiManager can create instances.
     */
    public static class TrustAllHostnameVerifier implements HostnameVerifier {
        private TrustAllHostnameVerifier() {
        }

        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }

    private static X509TrustManager defaultTrustManager() throws GeneralSecurityException {
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory load the system's default trust store. The first X509
        // manager is returned, or KeyStoreException is thrown if there is none.
        tmf.init((KeyStore) null);
        for (TrustManager tm : tmf.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
                return (X509TrustManager) tm;
            }
        }
        throw new KeyStoreException("No X509TrustManager available");
    }

    /**
     * Forwards every check to the default trust manager, so a chain the platform rejects throws
     * CertificateException here as well.
     */
    public static class TrustAllCerts implements X509TrustManager {
        private final X509TrustManager delegate;

        private TrustAllCerts() {
            try {
                delegate = defaultTrustManager();
            } catch (GeneralSecurityException e) {
                // This unchecked wrapper is caught by createTrustAllSocketFactory, which then
                // returns null.
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain,
                                       String authType) throws CertificateException {
            delegate.checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain,
                                       String authType) throws CertificateException {
            delegate.checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return delegate.getAcceptedIssuers();
        }
    }

    public static class HeaderInterceptor implements Interceptor {
        private HeaderInterceptor() {
        }

        @Override
        public Response intercept(@NonNull Chain chain) throws IOException {
            int displayW = ABAppUtil.getDisplayWidth(MddApp.getInstance().getApplicationContext());
            // The height comes first, so a 1080-wide, 1920-high display gives "1920*1080".
            String resolution = ABAppUtil.getDisplayHeight(MddApp.getInstance().getApplicationContext()) + "*" + displayW;
            // These two values are logged at error level on every network request.
            MDDLogUtil.e("===>carrierName=" + ABAppUtil.getCarrierName(MddApp.getInstance().getApplicationContext()));
            MDDLogUtil.e("===>netWorkStateName=" + ABAppUtil.getNetWorkStateName(MddApp.getInstance().getApplicationContext()));
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();
            // The login values are sent exactly as LoginController returns them, without escaping.
            builder.addHeader("CITY", LoginController.getCityAreaId());
            String userId = LoginController.getUserId();
            builder.addHeader("UID", userId);
            builder.addHeader("USERID", userId);
            builder.addHeader("MOBILE", LoginController.getMobile());
            builder.addHeader("TOKEN", LoginController.getToken());
            builder.addHeader("PHONETYPE", Build.MODEL);
            builder.addHeader("PHONENAME", Build.BRAND);
            builder.addHeader("SYSTEMVERSION", Build.VERSION.RELEASE);
            builder.addHeader("NETWORKSTATUS", encodeHeaderValue(ABAppUtil.getNetWorkStateName(MddApp.getInstance().getApplicationContext())));
            builder.addHeader("CARRIERNAME", encodeHeaderValue(ABAppUtil.getNetworkOperatorName(MddApp.getInstance().getApplicationContext())));
            builder.addHeader("RATIO", resolution);
            // addHeader appends, so a header the request already carries ends up with two values.
            return chain.proceed(builder.build());
        }
    }

    /**
     * 后端替身：设置系统属性 mdd.backend（如 http://127.0.0.1:8080）时，*.example 主机和银行卡校验（ccdcapi.alipay.com）的请求改发到它，
     * 原主机放在 X-Mdd-Host 头里；不设置时（默认）请求原样发出
     */
    public static final Interceptor backendInterceptor = new Interceptor() {
        @Override
        public Response intercept(@NonNull Chain chain) throws IOException {
            Request request = chain.request();
            // The property is read on every request, so setting or clearing it takes effect
            // without rebuilding the client.
            HttpUrl backend = HttpUrl.parse(System.getProperty("mdd.backend", ""));
            // Only hosts ending in ".example" (such as api.example) or exactly ccdcapi.alipay.com
            // are redirected.
            if (backend != null && (request.url().host().endsWith(".example") || request.url().host().equals("ccdcapi.alipay.com"))) {
                request = request.newBuilder().header("X-Mdd-Host", request.url().host())
                        .url(request.url().newBuilder().scheme(backend.scheme()).host(backend.host()).port(backend.port()).build()).build();
            }
            return chain.proceed(request);
        }
    };

    /**
     * 设置缓存
     */
    public static final Interceptor cacheControlInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Response originalResponse = chain.proceed(chain.request());
            {
                int maxAge = 30; // read from cache for 30 seconds even if there is internet connection
                return originalResponse.newBuilder()
                        .header("Cache-Control", "public, max-age=" + maxAge)
                        .removeHeader("Pragma")
                        .build();
            }
        }
    };

    /**
     * 设置无网络缓存
     */
    public static final Interceptor offlineCacheInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            boolean netWorkState = NetWorkUtil.isNetworkAvailableNotify(BaseApplication.getContext(), false);
            if (!netWorkState) {
                // When offline, an entry up to 30 s of max-age plus 60 s of max-stale, that is 90
                // s old, is still served. An older or missing entry makes OkHttp answer 504
                // without touching the network.
                int maxStale = 60; // tolerate 60 seconds stale
                request = request.newBuilder()
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                        .build();
            }
            return chain.proceed(request);
        }
    };

    /**
     * 创建Service
     */
    public static <S> S createService(Class<S> clazz) {
        // Every call builds a new client and Retrofit. Retrofit needs the base URL to end in '/'
        // so that relative endpoint paths append after v1.1.0.
        Retrofit retrofit = createRetrofit("https://api.example/index.php/v1.1.0/");
        return retrofit.create(clazz);
    }

    public static String escapeUnicode(String input) {
        StringBuilder b = new StringBuilder();
        int c;
        for (int i = 0, len = input.length(); i < len; i++) {
            c = input.charAt(i);
            // 需要过滤的特殊字符
            if (c > 31 && c < 127) {
                b.append((char) c);
            } else {
                b.append(String.format("\\u%04x", c));
            }
        }
        return b.toString();
    }

    /**
     * 创建Retrofit
     *
     * @param baseUrl BaseUrl地址
     */
    public static Retrofit createRetrofit(String baseUrl) {
        // Each Retrofit gets its own client built from a fresh builder.
        OkHttpClient client = createOkHttpClientBuilder().build();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        Retrofit retrofit = retrofitBuilder.client(client)
                .baseUrl(baseUrl)
                .addConverterFactory(ResponseConverterFactory.create())
                .addCallAdapterFactory(rxJavaCallAdapterFactory).build();
        return retrofit;
    }


    /**
     * 返回RxNetWorkApi对象
     */
    public static RxNetWorkApi getRxNetWorkApi() {
        // The first call builds the whole client stack and later calls reuse it.
        if (rxNetWorkApi == null) {
            rxNetWorkApi = createService(RxNetWorkApi.class);
        }
        return rxNetWorkApi;
    }

    public final static String dataTag="MDD_DATA";

}
