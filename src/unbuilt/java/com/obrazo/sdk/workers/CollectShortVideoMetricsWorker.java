/*
 * Runs one short-form video measurement and saves it as a ShortFormVideoMetric. runMeasurement
 * fills the metric's identifiers, snapshots total sent and received bytes, schedules a delayed
 * start task and a main-thread task, polls every 500 ms, and blocks on a latch. finalizeMetric
 * records the end connection type and the byte deltas, saves the metric and counts the latch down
 * once. The latch starts at 2, so that countDown alone does not end the wait. When canMeasure
 * returns false, the metric is saved with no measurement behind a one-count latch. release cancels
 * the futures, detaches the player listener and shuts down all three executors.
 */
package com.obrazo.sdk.workers;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;

import com.obrazo.sdk.database.ConnectionType;
import com.obrazo.sdk.database.VideoLoadScore;
import com.obrazo.sdk.networking.beans.request.ShortFormVideoMetric;
import com.obrazo.sdk.networking.beans.response.Settings;
import com.obrazo.sdk.networking.beans.response.ShortFormVideoSource;
import com.obrazo.sdk.ping.IPTools;
import com.obrazo.sdk.shortformvideo.player.ShortFormVideoPlayerView;
import com.obrazo.sdk.shortformvideo.player.WebViewShortFormVideoPlayer;
import com.obrazo.sdk.utils.SettingsManager;
import com.obrazo.sdk.utils.TimberUtils;
import com.obrazo.sdk.utils.TrackingHelper;
import com.obrazo.sdk.utils.TrafficObserver;
import com.obrazo.sdk.utils.Utils;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class CollectShortVideoMetricsWorker extends BaseMetricsWorker {

    public static final int MAX_ACCESS_TECH_CHANGES = 0;

    /**
     * Futures for the delayed start task and for progress and timeout tasks. finalizeMetric
     * cancels and nulls the last two, and release cancels all three.
     */
    public ScheduledFuture startFuture;
    public ScheduledFuture progressFuture;
    public ScheduledFuture timeoutFuture;

    /**
     * Holds the device-wide TrafficStats totals taken at measurement start, which finalizeMetric
     * subtracts from the totals at the end.
     */
    public final TrafficObserver trafficObserver = new TrafficObserver();
    public final VideoLoadScore videoLoadScore = new VideoLoadScore();

    public ShortFormVideoMetric videoMetric = new ShortFormVideoMetric();
    public Settings settings;

    /**
     * Two countDowns must arrive before runMeasurement's wait returns.
     */
    public CountDownLatch latch = new CountDownLatch(2);

    public WebViewShortFormVideoPlayer player;
    public ShortVideoPlayerListener playerListener;

    public String videoId;
    public String videoUrl;
    public ShortFormVideoSource videoSource;
    public int startDelaySeconds;

    public String sequenceId;
    /**
     * Copied into metricId and then incremented, so successive runs on the same worker get ids 0,
     * 1, 2 and so on.
     */
    public int metricCounter = 0;

    /**
     * Each executor has its own single thread, so the 500 ms poll and the delayed start never
     * queue behind each other.
     */
    public final ScheduledExecutorService metricScheduler = Executors.newSingleThreadScheduledExecutor();
    public final ScheduledExecutorService startScheduler = Executors.newSingleThreadScheduledExecutor();
    public final ScheduledExecutorService cleanupScheduler = Executors.newSingleThreadScheduledExecutor();

    public ShortFormVideoPlayerView playerView;

    public List pendingItems;

    public int retryCount;
    public ConnectionType accessTech;

    /**
     * Reported as accessTechNumChanges when the metric is finalized.
     */
    public int accessTechChanges;

    @Override
    public final void release() {
        ScheduledFuture[] futures = {startFuture, progressFuture, timeoutFuture};

        // cancel start, progress, and timeout tasks
        cancelFutures(futures);

        WebViewShortFormVideoPlayer player = this.player;
        ShortVideoPlayerListener listener = playerListener;
        // Detaching needs both a player and a listener, as after registerPlayerListener has run.
        if (player != null && listener != null) {
            unregisterPlayerListener();
        }

        // cleanup resources
        ScheduledExecutorService[] executors = {metricScheduler, startScheduler, cleanupScheduler};
        for (ExecutorService executor : executors) {
            // The isShutdown check makes a second release skip executors that are already stopped.
            if (executor != null && !executor.isShutdown()) {
                executor.shutdownNow();
            }
        }
    }

    /**
     * Cancels each non-null future with interruption allowed, and skips null entries such as
     * futures that were never scheduled.
     */
    public static void cancelFutures(ScheduledFuture... futures) {
        for (Future f : futures) {
            if (f != null) {
                f.cancel(true);
            }
        }
    }

    public static void finalizeMetric(CollectShortVideoMetricsWorker worker, Context context, ShortFormVideoMetric metric) {
        TrafficObserver observer = worker.trafficObserver;

        // An exception anywhere in this try, for example from getConnectionType or a save call,
        // skips the latch countDown at the end, so runMeasurement keeps waiting.
        try {
            // cancel ongoing progress and timeout futures
            if (worker.progressFuture != null) {
                worker.progressFuture.cancel(true);
                // Nulling after cancel leaves release nothing to cancel for these two.
                worker.progressFuture = null;
            }

            if (worker.timeoutFuture != null) {
                worker.timeoutFuture.cancel(true);
                worker.timeoutFuture = null;
            }

            // finalize the metric data
            worker.accessTech = TrackingHelper.getInstance().getConnectionType(context);
            metric.accessTechEnd(worker.accessTech.toString());
            metric.accessTechNumChanges(worker.accessTechChanges);
            // Example: txBytes 10,000 at start and a total of 14,500 now gives bytesSent 4,500.
            // Both totals are device-wide, so other traffic during the run is counted too.
            metric.bytesSent(TrafficStats.getTotalTxBytes() - observer.txBytes);
            metric.bytesReceived(TrafficStats.getTotalRxBytes() - observer.rxBytes);

            // A non-empty pendingItems list selects saveMetricWithItems with callback mode 0, and
            // a null or empty list selects saveMetric with mode 1.
            if (worker.pendingItems != null && !worker.pendingItems.isEmpty()) {
                saveMetricWithItems(context, metric, worker.pendingItems, new MetricSavedCallback(worker, metric, 0));
            } else {
                saveMetric(context, metric, new MetricSavedCallback(worker, metric, 1));
            }

            // release latch to allow worker to complete
            worker.latch.countDown();
        } catch (OutOfMemoryError | Exception ex) {
            // Ignore out-of-memory or any other exception during finalization
        }
    }

    /**
     * Returns early with nothing saved when no Settings are available. The settings it reads stay
     * in the field for updateVideoScore.
     */
    public final void runMeasurement(Context context) {
        try {

            // try to get the current settings
            settings = SettingsManager.getInstance().getSettings();
            if (settings == null) {
                return;
            }

            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

            // prepare the metric to be recorded
            videoMetric.measurementSequenceId = sequenceId;
            videoMetric.fileUrl(videoUrl);
            videoMetric.serverIp = IPTools.getServerIp(videoUrl);
            videoMetric.videoSource(videoSource);
            videoMetric.metricId = metricCounter;
            metricCounter++;

            boolean notPowerSaving = TrackingHelper.getInstance().canMeasure();
            if (!notPowerSaving) {
                // save the metric without measuring
                videoMetric.stateDuringMeasurement(500);
                // The one-count latch lets a single countDown end the wait on this path.
                latch = new CountDownLatch(1);

                measurementSkipped = true;

                // save metric
                saveMetric(context, videoMetric, new WorkerTask(this, 3));

                // wait for latch to finish
                latch.await();

                // don't proceed with the measurement
                return;
            }

            // fill in the measurement environment
            Utils.populateMetric(videoMetric, sharedEnvironment, measurementScope, powerManager, measurementTrigger, measurementMode, measurementOrigin, measurementContext);

            // reset traffic observer to measure changes in network traffic
            TrafficObserver observer = trafficObserver;
            // The baseline is taken after populateMetric and before scheduling, so the deltas
            // cover traffic from this point to finalization.
            observer.txBytes = TrafficStats.getTotalTxBytes();
            observer.rxBytes = TrafficStats.getTotalRxBytes();

            // schedule other measurement steps as needed
            scheduleMeasurement(context);

            // run the periodic task every 500 ms while waiting
            WorkerContextTask runnable = new WorkerContextTask(this, context, 0);
            // An initial delay of 0 runs the first poll at once. The future is cancelled after the
            // wait, so polling stops when the measurement ends or the wait is interrupted.
            Future<?> scheduledMetricTask = metricScheduler.scheduleAtFixedRate(runnable, 0L, 500L, TimeUnit.MILLISECONDS);

            try {
                // wait for latch to finish or be interrupted
                latch.await();
            } catch (InterruptedException e) {
                // an interruption ends the wait
            }

            // cancel scheduled updates
            scheduledMetricTask.cancel(true);
        } catch (OutOfMemoryError | Exception ex) {
            // Ignore exceptions to prevent crashes on low-memory or unknown issues
        }
    }

    /**
     * The score is the configured ideal seconds minus the seconds to start, divided by a buffering
     * factor and floored at 0. Example with a threshold of 1,000: ideal 5, start 2,000 ms, stalled
     * 300 plus rebuffering 900 ms gives (5 − 2) / 2 = 1.5. Without a threshold, 2 rebufferings and
     * 1 stall give 3 / 4 = 0.75.
     */
    public final void updateVideoScore(ShortFormVideoMetric videoMetric) {
        if (settings == null || videoMetric == null) {
            return;
        }

        double videoScore = 0.0;
        // A time to start of zero or less leaves the score at 0.
        if (videoMetric.videoTimeToStart() > 0) {
            if (settings.videoBufferingThreshold != null) {
                long bufferingTimeInMs = videoMetric.videoStalledTime() + videoMetric.videoRebufferingTime();
                // intValue drops any fraction of the configured ideal, so 4.8 becomes 4.
                double videoIdealTimeInSeconds = settings.connectionTestVideoScore().intValue();
                double videoRealTimeInSeconds = videoMetric.videoTimeToStart() / 1000.0;
                videoScore = videoIdealTimeInSeconds - videoRealTimeInSeconds;
                // The score is halved only when buffering exceeds the threshold, and a value equal
                // to it divides by 1.
                videoScore = videoScore / (bufferingTimeInMs > settings.videoBufferingThreshold ? 2 : 1);
            } else {
                int videoBuffering = (videoMetric.videoRebufferingCount + videoMetric.videoStalledCount);
                double videoIdealTimeInSeconds = settings.connectionTestVideoScore().intValue();
                double videoRealTimeInSeconds = videoMetric.videoTimeToStart() / 1000.0;
                videoScore = videoIdealTimeInSeconds - videoRealTimeInSeconds;
                videoScore = videoScore / (videoBuffering + 1.0);
            }
        }

        // A negative result, from a start slower than the ideal, is clamped to 0.
        videoLoadScore.score = Math.max(videoScore, 0.0) ;
    }

    /**
     * The starting connection type is recorded here so finalizeMetric can pair it with the end
     * type.
     */
    public final void scheduleMeasurement(Context context) {
        accessTech = TrackingHelper.getInstance().getConnectionType(context);
        videoMetric.accessTechStart(accessTech.toString());

        // schedule the start step after the configured delay
        WorkerContextTask startRunnable = new WorkerContextTask(this, context, 1);
        startFuture = startScheduler.schedule(startRunnable, startDelaySeconds, TimeUnit.SECONDS);

        // This post does not wait for the delayed start, so task mode 2 can run before mode 1.
        new Handler(Looper.getMainLooper()).post(new WorkerContextTask(this, context, 2));
    }

    /**
     * player must be non-null, or adding the listener throws NullPointerException. The listener is
     * in player.listeners before the g_2 task with videoUrl and videoId is posted to the WebView.
     */
    public final void registerPlayerListener(Context context) {
        // register a listener with the player
        playerListener = new ShortVideoPlayerListener(this, context);
        player.listeners.add(playerListener);
        WebViewShortFormVideoPlayer player = this.player;
        player.webView.post(new androidx.compose.foundation.text.contextmenu.internal.g_2(5, player, videoUrl, videoId));
    }

    /**
     * The null checks make this a no-op before registration. Errors are logged instead of thrown,
     * so release still goes on to shut down the executors.
     */
    public final void unregisterPlayerListener() {
        try {
            if (playerListener != null && player != null) {
                // remove player listener
                player.listeners.remove(playerListener);

                // mute and stop playback
                player.setVolume(0.0f);
                player.executeJavascript("stopVideo();");

                // WorkerTask mode 0 runs later on the main thread, not within this call.
                new Handler(Looper.getMainLooper()).post(new WorkerTask(this, 0));
            }
        } catch (OutOfMemoryError | Exception e) {
            TimberUtils.logException(e);
            TimberUtils.logError("Error while unregistering receiver", e);
        }
    }
}
