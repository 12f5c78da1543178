/*
 * Keeps a process-wide map of download models keyed by model id, so a model can be found later by
 * its id or by the url of a download.
 */
package com.fn.adsdk.core;

import com.fn.adsdk.entity.NativeDownloadModel;
import com.fn.adsdk.model.DownloadInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The download models of the ads whose apps are downloaded, by id.
 */
public final class DownloadModelRegistry {

    private static final DownloadModelRegistry INSTANCE = new DownloadModelRegistry();

    private final Map<Long, NativeDownloadModel> models = new ConcurrentHashMap<>();

    public static DownloadModelRegistry getInstance() {
        return INSTANCE;
    }

    public void register(NativeDownloadModel model) {
        if (model != null) {
            // Registering a model whose id is already present replaces the older model.
            models.put(model.getId(), model);
        }
    }

    public NativeDownloadModel findById(long id) {
        return models.get(id);
    }

    /**
     * The model whose download url is the download's url.
     */
    public NativeDownloadModel findByDownloadInfo(DownloadInfo info) {
        if (info == null || info.getUrl() == null) {
            return null;
        }
        // A linear scan over every model. When several models share the url, the first one the
        // map's unordered iteration reaches is returned.
        for (NativeDownloadModel model : models.values()) {
            if (info.getUrl().equals(model.downloadUrl)) {
                return model;
            }
        }
        return null;
    }
}
