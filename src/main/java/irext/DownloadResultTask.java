/*
 * Delivers a download's outcome to a callback whenever it is run, on whatever thread runs it.
 */
package irext;

import stark.common.basic.retrofit.IReqRetCallback;

/**
 * Reports a finished binary download: the file's path on success, null otherwise.
 */
public class DownloadResultTask implements Runnable {
    private final boolean success;
    private final String path;
    private final IReqRetCallback<String> callback;

    public DownloadResultTask(boolean success, String path, IReqRetCallback<String> callback) {
        this.success = success;
        this.path = path;
        this.callback = callback;
    }

    @Override
    public void run() {
        // A null callback makes running a no-op; on failure the path is passed as null even if one
        // was given.
        if (callback != null) {
            callback.onResult(success, success ? "Download bin file success" : "Download bin file failed", success ? path : null);
        }
    }
}
