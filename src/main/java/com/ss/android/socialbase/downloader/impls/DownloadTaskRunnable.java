/*
 * Resumes one download task off the caller's thread: run asks the DownloadProcessDispatcher
 * singleton for the proxy owning taskId and calls resumeTask on it, does nothing if no proxy is
 * found, and prints any exception rather than letting it escape.
 */
package com.ss.android.socialbase.downloader.impls;

import com.ss.android.socialbase.downloader.downloader.DownloadProcessDispatcher;
import com.ss.android.socialbase.downloader.downloader.IDownloadProxy;

public class DownloadTaskRunnable implements Runnable{

    public final com.ss.android.socialbase.appdownloader.DownloadHandlerService service;
    public final int taskId;

    @Override
    public void run() {
        try{
            DownloadProcessDispatcher serviceManager = DownloadProcessDispatcher.getInstance();

            IDownloadProxy downloadProxy = serviceManager.getDownloadProxy(this.taskId);

            if(downloadProxy != null){
                downloadProxy.resumeTask(this.taskId);
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    public DownloadTaskRunnable(com.ss.android.socialbase.appdownloader.DownloadHandlerService service, int taskId){
        this.service = service;
        this.taskId = taskId;
    }
}
