/*
 * Registers a GlideUrl-to-InputStream loader that decides on each request whether to rewrite it,
 * so changing the property affects the next image load without rebuilding Glide; applyOptions and
 * teardown do nothing.
 */
package com.zennerel.client.network.api;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;

import okhttp3.HttpUrl;

/**
 * 图片加载（Glide）的网络请求，在 AndroidManifest 中声明。
 * 后端替身：设置系统属性 mdd.backend 时，*.example 主机的图片改从它取，原主机放在 X-Mdd-Host 头里（同 ApiManager.backendInterceptor）；
 * 不设置时（默认）图片地址原样请求
 */
public class BackendGlideModule implements GlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    @Override
    public void registerComponents(Context context, Glide glide) {
        // Registering for GlideUrl replaces Glide's default network loader for that model type.
        glide.register(GlideUrl.class, InputStream.class, new ModelLoaderFactory<GlideUrl, InputStream>() {
            @Override
            public ModelLoader<GlideUrl, InputStream> build(Context context, GenericLoaderFactory factories) {
                return new ModelLoader<GlideUrl, InputStream>() {
                    @Override
                    public DataFetcher<InputStream> getResourceFetcher(GlideUrl model, int width, int height) {
                        // Read on every fetch; a value that HttpUrl cannot parse yields null and
                        // leaves the request unchanged.
                        HttpUrl backend = HttpUrl.parse(System.getProperty("mdd.backend", ""));
                        HttpUrl url = HttpUrl.parse(model.toStringUrl());
                        // A model string that is not a valid URL also passes through unchanged.
                        if (backend != null && url != null && url.host().endsWith(".example")) {
                            // Path and query come from the original URL and only scheme, host and
                            // port from backend; the new GlideUrl carries only the X-Mdd-Host
                            // header, so headers on the incoming model are not forwarded.
                            model = new GlideUrl(url.newBuilder().scheme(backend.scheme()).host(backend.host()).port(backend.port()).build().toString(),
                                    new LazyHeaders.Builder().addHeader("X-Mdd-Host", url.host()).build());
                        }
                        return new HttpUrlFetcher(model);
                    }
                };
            }

            @Override
            public void teardown() {
            }
        });
    }
}
