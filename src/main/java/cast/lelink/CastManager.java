/*
 * Wraps the Lelink source SDK in one shared object. The constructor creates the SDK and installs
 * the browse and connect listeners, and bind() registers with appId and appKey. Every SDK callback
 * is posted to the main thread before it reaches the single CastListener held in listener.
 * connectedService tracks the device from the last connect callback and is cleared on disconnect,
 * and disconnect() acts on it. Set listener before calling bind(), because callbacks that run
 * while it is null are dropped.
 */
package cast.lelink;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.hpplay.sdk.source.api.IBindSdkListener;
import com.hpplay.sdk.source.api.IConnectListener;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.List;

public class CastManager {

    /**
     * Read by bind() when it calls bindSdk, so these must be set before the first bind.
     */
    public static String appId = "YOUR_APP_ID";
    public static String appKey = "YOUR_APP_KEY";

    public static CastManager instance;

    /**
     * Lazily creates the single instance under the class lock, so concurrent first calls share one
     * object. The constructor is public, so direct construction can still make other instances.
     */
    public static synchronized CastManager getInstance() {
        if (instance == null) {
            instance = new CastManager();
        }
        return instance;
    }

    public Context context;

    public LelinkSourceSDK sdk;

    public LelinkServiceInfo connectedService;

    public CastListener listener;

    /**
     * Bound to the main looper, so every listener callback runs on the UI thread whichever thread
     * the SDK calls from.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Set from the bind callback. Only a successful bind makes later bind() calls return early; a
     * failed bind leaves it false so bind() can be tried again.
     */
    public boolean bound = false;

    public CastManager() {
        context = Utils.getApp();
        sdk = new LelinkSourceSDK();

        sdk.setBrowseResultListener(new IBrowseListener() {
            @Override
            public void onBrowse(final int action, final List<LelinkServiceInfo> infos) {
                runOnMainThread(CastManager.this, new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onBrowse(action, infos);
                        }
                    }
                });
            }
        });

        sdk.setConnectListener(new IConnectListener() {
            @Override
            public void onConnect(final LelinkServiceInfo info, final int result) {
                // Stored before the listener is posted, so disconnect() already sees this device
                // when called from listener.onConnect. The result code does not affect the assignment.
                connectedService = info;
                Runnable connectRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onConnect(info, result);
                        }
                    }
                };
                mainHandler.post(connectRunnable);
            }

            @Override
            public void onDisconnect(final LelinkServiceInfo info, final int errorCode, final int extra) {
                // Cleared before the listener is posted, so disconnect() called from listener.onDisconnect
                // does nothing.
                connectedService = null;
                Runnable disconnectRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onDisconnect(info, errorCode, extra);
                        }
                    }
                };
                mainHandler.post(disconnectRunnable);
            }
        });
    }

    public static void runOnMainThread(CastManager castManager, Runnable runnable) {
        castManager.mainHandler.post(runnable);
    }

    /**
     * Asks the SDK to drop the device from the last onConnect, and does nothing if none is
     * recorded. The field is cleared only when onDisconnect arrives, not here.
     */
    public void disconnect() {
        if (connectedService != null) {
            sdk.disconnect(connectedService);
        }
    }

    public void bind() {
        if (bound) {
            return;
        }
        sdk.bindSdk(context, appId, appKey, new IBindSdkListener() {
            @Override
            public void onBindCallback(final boolean success) {
                bound = success;
                runOnMainThread(CastManager.this, new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onBind(success);
                        }
                    }
                });
            }
        });
    }

    /**
     * All four callbacks are abstract, so a listener must implement each one even if it ignores
     * it. CastManager always invokes them from runnables posted to the main thread.
     */
    public static abstract class CastListener {
        public abstract void onBrowse(int action, List<LelinkServiceInfo> infos);

        public abstract void onBind(boolean success);

        public abstract void onConnect(LelinkServiceInfo info, int result);

        public abstract void onDisconnect(LelinkServiceInfo info, int errorCode, int extra);
    }
}
