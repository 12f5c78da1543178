/*
 * Keeps each download's records in parallel SparseArrays keyed by download id, with every public
 * method on one lock. The records are the info, the local ChunkInfo task, the TaskInfo settings,
 * the TaskConfig, and the suspended and flag marks. put and saveInfo fill the maps; pause,
 * setTotalBytes and restart change the stored DownloadInfo; and saveConfig and updateConfig edit a
 * task's listener maps. resume releases the lock before it hands the task to the download service
 * handler.
 */
package com.ss.android.socialbase.downloader.impls;

import android.util.SparseArray;

import com.fn.adsdk.aidl.DownloadListener;
import com.fn.adsdk.aidl.UriResolver;
import com.fn.adsdk.config.ThreadMode2;
import com.fn.adsdk.depend.TaskConfig;
import com.fn.adsdk.depend.TaskInfo;
import com.fn.adsdk.model.ChunkInfo;
import com.fn.adsdk.model.DownloadInfo;
import com.ss.android.socialbase.downloader.downloader.DownloadComponentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The download service's store of tasks: each task's info, its local task (listeners and
 * providers), its stored settings and config, and the pause, suspend and flag marks.
 */
public class DownloadInfoStore {

    private final SparseArray<DownloadInfo> infos = new SparseArray<>();
    private final SparseArray<ChunkInfo> tasks = new SparseArray<>();
    private final SparseArray<TaskInfo> settings = new SparseArray<>();
    private final SparseArray<TaskConfig> configs = new SparseArray<>();
    private final SparseArray<Boolean> suspended = new SparseArray<>();
    private final SparseArray<Boolean> flags = new SparseArray<>();

    /**
     * A null task leaves any earlier task under the same id in place, while the info is always
     * replaced.
     */
    public synchronized void put(DownloadInfo info, ChunkInfo task) {
        infos.put(info.getId(), info);
        if (task != null) {
            tasks.put(info.getId(), task);
        }
    }

    public synchronized ChunkInfo getTask(int id) {
        return tasks.get(id);
    }

    public synchronized List<Integer> getAllIds() {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < infos.size(); i++) {
            ids.add(infos.keyAt(i));
        }
        return ids;
    }

    public synchronized DownloadInfo getById(int id) {
        return infos.get(id);
    }

    /**
     * Despite its name, matches on each info's url; a null url returns an empty list.
     */
    public synchronized List<DownloadInfo> getByName(String url) {
        List<DownloadInfo> result = new ArrayList<>();
        for (int i = 0; i < infos.size(); i++) {
            if (url != null && url.equals(infos.valueAt(i).getUrl())) {
                result.add(infos.valueAt(i));
            }
        }
        return result;
    }

    public synchronized TaskInfo getInfo(int id) {
        return settings.get(id);
    }

    public synchronized void saveInfo(int id, TaskInfo info) {
        settings.put(id, info);
    }

    public synchronized TaskConfig getConfig(int id) {
        return configs.get(id);
    }

    public synchronized UriResolver getHandler(int id) {
        ChunkInfo task = tasks.get(id);
        return task == null ? null : task.getUriResolver();
    }

    /**
     * Clears infos, tasks, settings and configs; the suspended and flags entries for the id stay.
     */
    public synchronized void remove(int id) {
        infos.remove(id);
        tasks.remove(id);
        settings.remove(id);
        configs.remove(id);
    }

    public synchronized void removeAll(List<String> urls) {
        // getAllIds makes a copy, so remove can change infos while this loop runs, and each id
        // read from that copy still has its info.
        for (Integer id : getAllIds()) {
            if (urls != null && urls.contains(infos.get(id).getUrl())) {
                remove(id);
            }
        }
    }

    /**
     * Removes the task and its file.
     */
    public synchronized void delete(int id) {
        DownloadInfo info = infos.get(id);
        // The boolean from File.delete is not checked, so the record is removed even when the file
        // stays.
        if (info != null && info.getTargetFilePath() != null) {
            new java.io.File(info.getTargetFilePath()).delete();
        }
        remove(id);
    }

    public synchronized void pause(int id) {
        DownloadInfo info = infos.get(id);
        if (info != null) {
            info.setStatus(-2);
        }
    }

    public synchronized void stopAll(List<String> urls) {
        for (Integer id : getAllIds()) {
            if (urls != null && urls.contains(infos.get(id).getUrl())) {
                pause(id);
            }
        }
    }

    /**
     * Starts a paused task again; false when it is unknown.
     */
    public boolean resume(int id) {
        ChunkInfo task;
        // Only the lookup holds the lock; startDownloadTask runs outside it, so the handler can
        // call back into the store without waiting on this monitor.
        synchronized (this) {
            task = tasks.get(id);
        }
        if (task == null) {
            return false;
        }
        DownloadComponentManager.getDownloadServiceHandler().startDownloadTask(task);
        return true;
    }

    public void restart(int id) {
        DownloadInfo info = getById(id);
        if (info != null) {
            // Bytes are reset before resume. For an unknown id, nothing is reset and resume's
            // false result is dropped.
            info.setCurBytes(0);
        }
        resume(id);
    }

    public synchronized boolean isRunning(int id) {
        DownloadInfo info = infos.get(id);
        // Statuses 1 through 5 count as running. For example, status 3 gives true, while 0, -2
        // (paused) and -3 (completed) give false.
        return info != null && info.getStatus() >= 1 && info.getStatus() <= 5;
    }

    public synchronized boolean isCompleted(int id) {
        DownloadInfo info = infos.get(id);
        return info != null && info.getStatus() == -3;
    }

    public synchronized void setPaused(int id, boolean paused) {
        // Passing false does nothing, so it cannot undo a pause; resume is the way back.
        if (paused) {
            pause(id);
        }
    }

    public synchronized void setSuspended(int id, boolean value) {
        suspended.put(id, value);
    }

    public synchronized void setFlag(int id, boolean value) {
        flags.put(id, value);
    }

    public synchronized void setTotalBytes(int id, long totalBytes) {
        DownloadInfo info = infos.get(id);
        if (info != null) {
            info.setTotalBytes(totalBytes);
        }
    }

    /**
     * Adds a listener to the task for the thread mode (index is the listener's id).
     */
    public synchronized void saveConfig(int id, int index, DownloadListener listener, ThreadMode2 mode, boolean hasConfig) {
        ChunkInfo task = tasks.get(id);
        // A missing task or a null listener leaves the task unchanged; hasConfig is not used.
        if (task == null || listener == null) {
            return;
        }
        // SUB and NOTIFICATION have their own maps, and any other mode, null included, goes to the
        // main listeners.
        if (mode == ThreadMode2.SUB) {
            task.putSubListener(index, listener);
        } else if (mode == ThreadMode2.NOTIFICATION) {
            task.putNotificationListener(index, listener);
        } else {
            task.putListener(index, listener);
        }
    }

    /**
     * Adds the listener, or with add false takes the task's listener of that id and mode away.
     */
    public synchronized void updateConfig(int id, int index, DownloadListener listener, ThreadMode2 mode, boolean add, boolean replace) {
        // With add true the replace argument is ignored and this becomes saveConfig.
        if (add) {
            saveConfig(id, index, listener, mode, add);
            return;
        }
        ChunkInfo task = tasks.get(id);
        if (task == null) {
            return;
        }
        // Removes by the listener's id (index) from the map for that mode; an id not present
        // leaves the map as it was.
        if (mode == ThreadMode2.SUB) {
            task.subListeners.remove(index);
        } else if (mode == ThreadMode2.NOTIFICATION) {
            task.notificationListeners.remove(index);
        } else {
            task.mainListeners.remove(index);
        }
    }

    public synchronized void saveRange(int id, int index, DownloadListener listener, ThreadMode2 mode, boolean flag) {
        // Does the same as saveConfig, with flag in hasConfig's place.
        saveConfig(id, index, listener, mode, flag);
    }
}
