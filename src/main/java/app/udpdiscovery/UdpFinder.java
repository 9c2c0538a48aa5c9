/*
 * Runs a timed UDP discovery loop on an Android Handler. startSearch opens a UdpManager socket and
 * stores the retry count and interval, so it must run before search, because both runnables use
 * udpManager. search resets the counters and posts matchRunnable when an ESN to match is set,
 * otherwise searchRunnable. Each run reschedules itself, sends a fresh discovery packet, and
 * parses the replies, posting each found inverter to the FindCallback through the handler.
 * hasRetriesLeft limits the number of runs, and cancelSearch removes both runnables and closes the
 * socket.
 */
package app.udpdiscovery;

import android.os.Handler;
import android.text.TextUtils;

import app.log.AppLogger;

import java.net.InetSocketAddress;

public class UdpFinder {
    public static final int DEFAULT_PORT = 6600;
    public static final String TAG = "c";
    public FindCallback findCallback;
    public Handler handler;
    /**
     * Once set by startSearch this field stays set, so later searches on the same instance keep
     * matching unless a new non-null ESN replaces it.
     */
    public String matchEsn;
    /**
     * Set on an ESN match; the next matchRunnable run then returns at once.
     */
    public boolean matched;
    /**
     * Set by any parsed reply; decides whether searchRunnable ends with onSearchFinished or with a
     * plain cancel.
     */
    public boolean discovered;
    public UdpManager udpManager;
    public int intervalTime;
    public int sentCount;
    /**
     * Number of sends allowed per search, compared with sentCount by hasRetriesLeft.
     */
    public int sendTiems;

    // Searches for the inverter whose ESN equals matchEsn.
    public Runnable matchRunnable = new Runnable() {
        @Override
        public void run() {
            // Removing any pending copy first means that rescheduling leaves at most one queued
            // run.
            handler.removeCallbacks(matchRunnable);
            if (matched) {
                return;
            }

            // The next run is scheduled before this send, so sends are spaced by intervalTime
            // whatever the reply timing.
            if (hasRetriesLeft()) {
                handler.postDelayed(matchRunnable, intervalTime);
            } else {
                // Out of retries without a match: close everything and report onSearchFinished.
                finishSearch();
                return;
            }

            byte[] sendData = InverterInfo.buildDiscoveryPacket();
            udpManager.sendAsync(sendData, new UdpReceiver(handler) {
                @Override
                public void onStopped() {
                }

                @Override
                public void onPacket(byte[] data, InetSocketAddress address) {
                    InverterInfo inverterInfo = InverterInfo.parseInverterInfo(data, address);
                    if (inverterInfo == null) {
                        return;
                    }
                    if (inverterInfo.getEsn().equals(matchEsn)) {
                        AppLogger.info("UdpFindMatch", "get udp" + inverterInfo);
                        // The search is cancelled before reporting, so no further packets are sent
                        // and the callback is posted once for this match.
                        cancelSearch();
                        matched = true;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                findCallback.onInverterFound(inverterInfo);
                            }
                        });
                    }
                }
            });
        }
    };

    // Reports every inverter that answers the discovery packet.
    public Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            handler.removeCallbacks(searchRunnable);
            // With sendTiems set to 3, runs 1 to 3 each send a packet, and run 4 ends the search
            // with onSearchFinished if nothing replied, otherwise with a plain cancel.
            if (hasRetriesLeft()) {
                handler.postDelayed(searchRunnable, intervalTime);
            } else if (!discovered) {
                finishSearch();
                return;
            } else {
                // Found inverters end the search without onSearchFinished, which tells the
                // caller that none was found.
                cancelSearch();
                return;
            }

            byte[] sendData = InverterInfo.buildDiscoveryPacket();
            udpManager.sendAsync(sendData, new UdpReceiver(handler) {
                @Override
                public void onStopped() {
                }

                @Override
                public void onPacket(byte[] data, InetSocketAddress address) {
                    InverterInfo inverterInfo = InverterInfo.parseInverterInfo(data, address);
                    if (inverterInfo == null) {
                        return;
                    }

                    AppLogger.info("UdpFindInverter", "discover udp" + inverterInfo);
                    // Replies are not de-duplicated, so an inverter that answers several packets
                    // is reported each time.
                    discovered = true;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            findCallback.onInverterFound(inverterInfo);
                        }
                    });
                }
            });
        }
    };

    public UdpFinder(Handler handler) {
        this.handler = handler;
    }

    public final boolean hasRetriesLeft() {
        // Post-increment compares the old count and then increases it; for example, sendTiems 2
        // gives true, true, false, and sendTiems 0 ends the search on its first run without
        // sending.
        return sentCount++ < sendTiems;
    }

    public final void finishSearch() {
        // Cancels before posting so that no later send follows the onSearchFinished callback.
        cancelSearch();
        handler.post(new Runnable() {
            @Override
            public void run() {
                findCallback.onSearchFinished();
            }
        });
    }

    /**
     * Returns false for an empty destIp without changing any state; otherwise it replaces
     * udpManager and returns whether its socket opened.
     */
    public boolean startSearch(String destIp, int listenPort, int sendTiems, int sendIntervalMillis, String matchEsn) {
        if (TextUtils.isEmpty(destIp)) {
            AppLogger.error(TAG, "dest ip is null");
            return false;
        } else {
            UdpManager udpManager = new UdpManager(destIp, listenPort, sendIntervalMillis);
            this.udpManager = udpManager;
            this.sendTiems = sendTiems;
            this.intervalTime = sendIntervalMillis;
            if (null != matchEsn) {
                this.matchEsn = matchEsn;
            }
            return udpManager.openSocket();
        }
    }

    /**
     * A non-null matchEsn selects the matching loop; otherwise the open discovery loop runs.
     */
    public final void postSearchTask() {
        if (null != matchEsn) {
            handler.removeCallbacks(matchRunnable);
            handler.post(matchRunnable);
        } else {
            handler.removeCallbacks(searchRunnable);
            handler.post(searchRunnable);
        }
    }

    /**
     * Resets the per-search counters and flags, replaces the callback, and starts the selected
     * loop.
     */
    public void search(FindCallback findCallBack) {
        findCallback = findCallBack;
        sentCount = 0;
        discovered = false;
        matched = false;
        postSearchTask();
    }

    /**
     * Removes both runnables whichever one is active, and closes the socket only if startSearch
     * created one.
     */
    public void cancelSearch() {
        handler.removeCallbacks(searchRunnable);
        handler.removeCallbacks(matchRunnable);
        if (udpManager != null) {
            udpManager.close();
        }
    }

    /**
     * Both callbacks are delivered through handler.post, so they run on the handler's thread.
     */
    public interface FindCallback {
        void onInverterFound(InverterInfo inverter);

        void onSearchFinished();
    }
}
