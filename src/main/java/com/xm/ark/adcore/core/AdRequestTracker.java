/*
 * Tracks one ad position's request session in a single AdStatisticsRecord and forwards it to
 * AdReporter at three points: reportTrack when tracking starts, reportLoad each time a load is
 * dispatched, and reportStatistics when a load finishes. Two atomic flags carry the shared state:
 * sessionStarted marks that a session id has been issued, and loading marks that a load report
 * went out. finishRequest clears both, so the next recordStartTime opens a fresh round.
 * onLoadSuccess and onLoadFailed record nothing unless a session id already exists and mTrack is
 * enabled. findEcpmIndex and resolveStatusCode walk the same AdNode chain, after unwrapping a
 * level-0 WrapperLoader, and return a node level or a -1/-2 sentinel.
 */
package com.xm.ark.adcore.core;

import android.os.SystemClock;
import android.text.TextUtils;

import com.book.step.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.AdNode;
import com.xm.ark.adcore.ad.loader.FallbackLoader;
import com.xm.ark.adcore.ad.loader.WrapperLoader;
import com.xm.ark.adcore.ad.loader.manager.LoaderManager;
import com.xm.ark.adcore.ad.statistics.bean.AdStatisticsRecord;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.ad.statistics.bean.WorkerStatistics;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.base.utils.SceneUtil;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AdReporter;

/**
 * 负责在广告请求流程中维护统计数据，并将事件转发给 {@link AdReporter}。
 */
class AdRequestTracker {

    public static final String TAG = StringDecoder.decode("");

    /**
     * The single record every method mutates and every report sends; reset() clears per-request
     * fields but leaves the session id, position key and error fields untouched.
     */
    private final AdStatisticsRecord statisticsBean;
    /**
     * True once startSession has issued a session id; finishRequest clears it, and performLoad
     * uses compareAndSet on it so a new id is issued at most once per round.
     */
    private final AtomicBoolean sessionStarted;
    /**
     * Set by performLoad only after its session and position checks pass, and cleared by
     * finishRequest; when both flags are true, ensureSession does nothing.
     */
    private final AtomicBoolean loading;
    private final String positionKey;
    /**
     * Null until the first recordStartTime call with mTrack enabled, and set back to null by
     * reset(); while null, getStartTimeMillis falls back to the current uptime.
     */
    private Long startTimeMillis;

    /**
     * The key goes both into the field and into the record, because fillConfigFields later
     * rewrites the record's copy from the field.
     */
    AdRequestTracker(String positionKey) {
        this.positionKey = positionKey;
        this.statisticsBean = new AdStatisticsRecord();
        statisticsBean.setPositionKey(positionKey);
        this.sessionStarted = new AtomicBoolean(false);
        this.loading = new AtomicBoolean(false);
    }

    private void dispatchLoad(AdWorker worker) {
        StringDecoder.decode("");
        performLoad(worker);
    }

    /**
     * For status 500 with a non-empty worker key, the first finish for that key only marks its
     * WorkerStatistics as reported and skips the upload, leaving both flags set; a second finish
     * for the same key uploads normally. With an empty key there is no suppression.
     */
    private void finishRequest(AdWorker worker) {
        boolean timeout = statisticsBean.getStatus() == 500;
        boolean shouldIgnore = false;
        if (timeout) {
            String workerKey = statisticsBean.getWorkerKey();
            if (!TextUtils.isEmpty(workerKey)) {
                WorkerStatistics workerStatistics = worker.getWorkerStatistics(workerKey);
                // 状态 500 时，该 worker 的统计首次只做标记，不上报
                if (!workerStatistics.isReported()) {
                    workerStatistics.setReported(true);
                    shouldIgnore = true;
                }
            }
        }

        // The level is stored before the early return, so the record carries it even when the
        // upload is skipped.
        statisticsBean.setLevel(findEcpmIndex(worker.getNode()));
        if (shouldIgnore) {
            StringDecoder.decode("");
            return;
        }
        // Clearing both flags lets the next ensureSession issue a new session id and dispatch
        // again.
        loading.set(false);
        sessionStarted.set(false);
        uploadStatistics(worker.getNode());
    }

    /**
     * Always replaces any earlier session id, so every report after this call carries the new id.
     */
    private void startSession() {
        statisticsBean.setSessionId(SceneUtil.newSessionId());
        String sessionLog = StringDecoder.decode("") + statisticsBean.getSessionId();
        sessionStarted.set(true);
    }

    /**
     * Three cases: started and loading returns without dispatching; not started issues a new
     * session and then dispatches; started but not loading dispatches within the existing session.
     */
    private void ensureSession(AdWorker worker) {
        boolean isSessionStarted = sessionStarted.get();
        boolean isLoading = loading.get();

        if (isSessionStarted && isLoading) {
            return;
        }

        if (!isSessionStarted) {
            StringDecoder.decode("");
            startSession();
        } else {
            StringDecoder.decode("");
        }

        dispatchLoad(worker);
    }

    private String resolveScene(AdWorkerParams params) {
        return params != null ? params.getAdScene() : null;
    }

    /**
     * The status code is computed from the node's state at upload time, not from what performLoad
     * saw.
     */
    private void uploadStatistics(AdNode node) {
        int statusCode = resolveStatusCode(node);
        statisticsBean.setStatusCode(statusCode);
        StringDecoder.decode("");
        AdReporter.reportStatistics(statisticsBean);
    }

    /**
     * Walks the chain from the unwrapped node. It returns -1 for a null node and -2 for an empty
     * wrapper. A ready node returns its level, delegating and empty nodes advance, and running off
     * the end returns -2. Example: levels 1 (delegating), 2 (empty), 3 (non-empty, no loader, not
     * ready or cached) returns 3.
     */
    private int findEcpmIndex(AdNode node) {
        StringDecoder.decode("");
        if (node == null) {
            StringDecoder.decode("");
            return -1;
        }

        AdNode currentNode = unwrapLoader(node);
        if (currentNode == null) {
            StringDecoder.decode("");
            return -2;
        }

        while (currentNode != null) {
            String levelLog = StringDecoder.decode("") + currentNode.getLevel();
            boolean isWinnerNode = currentNode.isReady();
            boolean isBiddingInProgress = currentNode.isDelegating();

            if (isWinnerNode) {
                String resultLog = StringDecoder.decode("") + currentNode.getLevel();
                return currentNode.getLevel();
            }

            if (isBiddingInProgress) {
                if (currentNode.getNext() == null) {
                    StringDecoder.decode("");
                    return -2;
                }
                currentNode = currentNode.getNext();
                continue;
            }

            boolean hasValidAd = !currentNode.isEmpty();
            // The cached check uses usesLoader of the starting node rather than the current one,
            // and it runs before the emptiness check, so a cached node yields 0 even when it is
            // empty.
            if (currentNode.isCached() && node.usesLoader()) {
                String resultLog = StringDecoder.decode("") + "0";
                return 0;
            }

            if (hasValidAd) {
                if (!currentNode.usesLoader()) {
                    int level = currentNode.getLevel();
                    String resultLog = StringDecoder.decode("") + level;
                    return level;
                }
                // A non-empty node that uses a loader reports the loader's own ecpm index instead
                // of its level, or -2 when it has no loader.
                AdLoader currentLoader = currentNode.getLoader();
                int ecpmIndex = currentLoader != null ? currentLoader.getEcpmIndex() : -2;
                String resultLog = StringDecoder.decode("") + ecpmIndex;
                return ecpmIndex;
            } else {
                if (currentNode.getNext() == null) {
                    StringDecoder.decode("");
                    return -2;
                }
                currentNode = currentNode.getNext();
            }
        }

        return -1;
    }

    /**
     * Only a level-0 WrapperLoader is unwrapped; its wrapped node may be null, which both chain
     * walkers map to -2.
     */
    private AdNode unwrapLoader(AdNode node) {
        if (node.getLevel() == 0 && node instanceof WrapperLoader) {
            return ((WrapperLoader) node).getWrappedNode();
        }
        return node;
    }

    /**
     * Does nothing unless scene params exist and the holder enables mTrack; otherwise it turns the
     * flag on in the params. Only action 1 with no session id yet goes on to startTrack, so
     * trackRequest, which passes 0, just enables the flag.
     */
    private void prepareTrack(int trackAction, String scene) {
        SceneAdParams sceneParams = SceneParamsHolder.getSceneParams();
        if (sceneParams == null || !SceneParamsHolder.isMTrackEnabled()) {
            return;
        }
        sceneParams.setEnableMTrack(true);
        if (trackAction == 1 && TextUtils.isEmpty(statisticsBean.getSessionId())) {
            startTrack(scene);
        }
    }

    /**
     * The loader's ecpm values are copied only when a loader is given; the error code and message
     * are always taken from errorInfo, so it must not be null.
     */
    void onLoadFailed(AdWorker worker, AdLoader loader, ErrorInfo errorInfo) {
        if (statisticsBean.getSessionId() == null || !SceneParamsHolder.getSceneParams().isEnableMTrack()) {
            StringDecoder.decode("");
            return;
        }

        if (loader != null) {
            statisticsBean.setEcpm(loader.getStatisticsAdBean().getAdEcpm());
            statisticsBean.setEcpmReveal(loader.getStatisticsAdBean().getAdEcpmReveal());
        }

        statisticsBean.setLoadSuccess(false);
        statisticsBean.setErrorCode(errorInfo.getCode());
        statisticsBean.setErrorMessage(errorInfo.getMessage());
        StringDecoder.decode("");
        finishRequest(worker);
    }

    /**
     * State 1 also changes the fallback bid values that performLoad writes when the worker has no
     * bid source.
     */
    void markFilled() {
        statisticsBean.setState(1);
    }

    void trackRequest(String scene) {
        prepareTrack(0, scene);
        StringDecoder.decode("");
    }

    /**
     * Config type 1 marks an auto-strategy config, against 0 in applyDefaultConfig and 2 after
     * reset(); the fill state depends only on whether any config items exist.
     */
    void applyConfigStrategy(PositionConfigBean configBean) {
        statisticsBean.setConfigType(1);
        statisticsBean.setStrategyId(configBean.getAutoStrategyId());
        statisticsBean.setStrategyType(configBean.getAutoStrategyType());

        boolean hasConfig = configBean.getAdConfig() != null && configBean.getAdConfig().size() > 0;
        if (hasConfig) {
            markFilled();
        } else {
            markEmpty();
        }
    }

    void fillConfigFields(PositionConfigBean configBean, String scene) {
        statisticsBean.setPositionKey(positionKey);
        statisticsBean.setPosName(configBean.getAdPosName());
        statisticsBean.setPositionType(configBean.getAdPositionType());
        statisticsBean.setPositionTypeName(configBean.getAdPositionTypeName());
        statisticsBean.setVPosId(configBean.getVAdPosId());
        statisticsBean.setVPosName(configBean.getVadPosName());
        statisticsBean.setStgId(configBean.getStgId());
        statisticsBean.setStgName(configBean.getStgName());
        statisticsBean.setCrowdId(configBean.getCrowdId());
        statisticsBean.setScene(scene);
        // Priority comes from the last config item; with a null or empty list it becomes 0.
        PositionConfigBean.PositionConfigItem configItem = configBean.getAdConfig() != null && configBean.getAdConfig().size() > 0
                ? configBean.getAdConfig().get(configBean.getAdConfig().size() - 1)
                : null;
        int priority = configItem != null ? configItem.getPriorityS() : 0;
        statisticsBean.setPriority(priority);
    }

    /**
     * The fallback uptime is not stored, so repeated calls before recordStartTime each return a
     * newer value.
     */
    long getStartTimeMillis(String msg) {
        long start = startTimeMillis != null ? startTimeMillis : SystemClock.uptimeMillis();
        String startLog = StringDecoder.decode("") + positionKey
                + StringDecoder.decode("") + msg
                + StringDecoder.decode("") + start;
        return start;
    }

    String getSessionId() {
        return statisticsBean.getSessionId();
    }

    void uploadResult(AdNode node) {
        StringDecoder.decode("");
        uploadStatistics(node);
    }

    AdStatisticsRecord getStatisticsBean() {
        return statisticsBean;
    }

    void setElapsed(long elapsedMillis) {
        statisticsBean.setElapsedMillis(elapsedMillis);
    }

    /**
     * Stamps the start time, sets the track tag only for a non-empty scene, issues a new session
     * id and reports the track event, in that order, so the reported record already has the id.
     */
    void startTrack(String scene) {
        SceneAdParams sceneParams = SceneParamsHolder.getSceneParams();
        if (!sceneParams.isEnableMTrack()) {
            StringDecoder.decode("");
            return;
        }
        statisticsBean.setStartMillis(SystemClock.uptimeMillis());
        if (!TextUtils.isEmpty(scene)) {
            statisticsBean.setTrackTag(scene);
        }
        StringDecoder.decode("");
        startSession();
        AdReporter.reportTrack(statisticsBean);
    }

    /**
     * ensureSession may run performLoad, and with it reportLoad, before the start time is
     * captured; after that the start time stays fixed until reset().
     */
    void recordStartTime(AdWorker worker, String slotId, String scene) {
        SceneAdParams sceneParams = SceneParamsHolder.getSceneParams();
        if (!sceneParams.isEnableMTrack()) {
            return;
        }
        ensureSession(worker);
        if (startTimeMillis == null) {
            long start = SystemClock.uptimeMillis();
            String startLog = StringDecoder.decode("") + slotId
                    + StringDecoder.decode("") + scene
                    + StringDecoder.decode("") + start;
            startTimeMillis = start;
        } else {
            String startLog = StringDecoder.decode("") + slotId
                    + StringDecoder.decode("") + scene
                    + StringDecoder.decode("")
                    + SystemClock.uptimeMillis() + StringDecoder.decode("")
                    + startTimeMillis;
        }
    }

    void markEmpty() {
        statisticsBean.setState(2);
    }

    /**
     * Returns -1 for a FallbackLoader. Otherwise each node is checked as a winner, then as an
     * expired last node (-1), then as ready. Expiry counts only on the last node, so expired
     * middle nodes can still match as ready. Example: level 1 (neither winner nor ready) then
     * level 2 (ready) returns 2.
     */
    int resolveStatusCode(AdNode node) {
        StringDecoder.decode("");
        if (node == null) {
            StringDecoder.decode("");
            return -1;
        }
        AdNode currentNode = unwrapLoader(node);
        if (currentNode == null) {
            StringDecoder.decode("");
            return -2;
        }
        if (currentNode instanceof FallbackLoader) {
            StringDecoder.decode("");
            return -1;
        }

        int statusCode;
        while (currentNode != null) {
            String levelLog = StringDecoder.decode("") + currentNode.getLevel();
            if (currentNode.isWinner()) {
                statusCode = currentNode.getLevel();
                String resultLog = StringDecoder.decode("") + statusCode;
                return statusCode;
            }

            boolean reachedEnd = currentNode.getNext() == null;
            boolean isExpired = currentNode.isExpired();
            if (reachedEnd && isExpired) {
                StringDecoder.decode("");
                return -1;
            }

            if (currentNode.isReady()) {
                statusCode = currentNode.getLevel();
                String resultLog = StringDecoder.decode("") + statusCode;
                return statusCode;
            }

            currentNode = currentNode.getNext();
        }

        return -1;
    }

    /**
     * prepareTrack(1) may start tracking first. The load proceeds only with a session id and a
     * non-empty scene key on the worker's node; otherwise nothing is recorded and loading stays
     * false.
     */
    void performLoad(AdWorker worker) {
        AdLoader adLoader = worker.getLoader();
        AdWorkerParams params = worker.getParams();
        String positionId = worker.getNode() != null ? worker.getNode().getSceneKey() : "";

        String scene = resolveScene(params);
        prepareTrack(1, scene);
        if (statisticsBean.getSessionId() == null) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            return;
        }
        if (TextUtils.isEmpty(positionId)) {
            StringDecoder.decode("");
            return;
        }

        loading.set(true);
        long currentTimeMillis = SystemClock.uptimeMillis();
        statisticsBean.setLastTime(currentTimeMillis);
        // firstTime keeps the first load's uptime until reset() sets it back to null, while
        // lastTime moves forward on every load.
        if (statisticsBean.getFirstTime() == null) {
            statisticsBean.setFirstTime(currentTimeMillis);
        }

        long elapsed = statisticsBean.getLastTime() - statisticsBean.getStartTime();
        long requestTime = statisticsBean.getRequestTime();
        String timeLog = StringDecoder.decode("") + elapsed
                + StringDecoder.decode("") + requestTime;

        WorkerStatistics workerStatistics = worker.getWorkerStatistics(positionId);
        StatisticsAdBean statisticsAdBean = workerStatistics.getAdBean();
        // Bid data comes from the worker's ad bean only when it names a max bid source. Otherwise
        // a filled config (state 1) gets price -1 with empty source and range, and any other state
        // gets price 0 with the old source and range left as they were.
        if (statisticsAdBean != null && !TextUtils.isEmpty(statisticsAdBean.getBidSourceIdMax())) {
            statisticsBean.setEcpm(statisticsAdBean.getAdEcpm());
            statisticsBean.setEcpmReveal(statisticsAdBean.getAdEcpmReveal());
            statisticsBean.setBidPrice(statisticsAdBean.getBidPriceMax());
            statisticsBean.setBidSourceId(statisticsAdBean.getBidSourceIdMax());
            statisticsBean.setBidRange(statisticsAdBean.getBidRange());
        } else if (statisticsBean.getState() == 1) {
            statisticsBean.setBidPrice(-1.0);
            statisticsBean.setBidSourceId("");
            statisticsBean.setBidRange("");
        } else {
            statisticsBean.setBidPrice(0.0);
        }

        statisticsBean.setLoaderAvailable(false);
        AdWorker.WorkerChecker checker = new AdWorker.WorkerChecker(worker);
        boolean isSkipped = checker.isSkipped();
        // A skipped worker gets ecpm index -2 and state 4 if it still has a loader (marked
        // available) or state 3 if it has none; these states overwrite the fill state.
        if (isSkipped) {
            if (adLoader != null) {
                statisticsBean.setLoaderAvailable(true);
                statisticsBean.setState(4);
            } else {
                statisticsBean.setState(3);
            }
            statisticsBean.setEcpmIndex(-2);
        } else {
            // Times the chain walk with wall-clock time, unlike the uptime values stored in the
            // record.
            long start = System.currentTimeMillis();
            int ecpmIndex = findEcpmIndex(worker.getNode());
            statisticsBean.setEcpmIndex(ecpmIndex);
            long cost = System.currentTimeMillis() - start;
            String costLog = StringDecoder.decode("") + statisticsBean.getEcpmIndex()
                    + StringDecoder.decode("") + cost
                    + StringDecoder.decode("");
        }

        if (statisticsBean.getPreviousTime() == null) {
            statisticsBean.setPreviousTime(statisticsBean.getCurrentTime());
        }

        // After finishRequest the old session id is still in the record, so prepareTrack does not
        // restart; this compareAndSet then issues a new id, once per round.
        boolean firstLoadAttempt = sessionStarted.compareAndSet(false, true);
        if (firstLoadAttempt) {
            StringDecoder.decode("");
            startSession();
        }

        StringDecoder.decode("");
        AdReporter.reportLoad(statisticsBean);
    }

    /**
     * A null strategy or an empty id leaves the record alone, and an equal id is not rewritten.
     */
    void updateRequestId(LoaderManager.LoaderStrategy strategy) {
        String requestId = strategy != null ? strategy.strategyId : null;
        if (TextUtils.isEmpty(requestId)) {
            return;
        }
        String currentRequestId = statisticsBean.getStrategyId();
        if (!TextUtils.isEmpty(currentRequestId) && requestId.equals(currentRequestId)) {
            return;
        }
        statisticsBean.setStrategyId(requestId);
    }

    void applyDefaultConfig(PositionConfigBean configBean) {
        statisticsBean.setConfigType(0);
        statisticsBean.setStrategyId(configBean.getAutoStrategyId());
        statisticsBean.setStrategyType(configBean.getAutoStrategyType());

        boolean hasConfig = configBean.getAdConfig() != null && configBean.getAdConfig().size() > 0;
        if (hasConfig) {
            markFilled();
        } else {
            markEmpty();
        }
    }

    /**
     * Clears timing, ecpm, bid and level fields and sets config type 2 and state 0; the session
     * id, flags, success and error fields carry over.
     */
    void reset() {
        statisticsBean.setElapsedMillis(0L);
        startTimeMillis = null;
        statisticsBean.setConfigType(2);
        statisticsBean.setFirstTime(null);
        statisticsBean.setPreviousTime(null);
        statisticsBean.setLevel(-1);
        statisticsBean.setEcpm(0.0);
        statisticsBean.setEcpmReveal(0.0);
        statisticsBean.setBidPrice(-1.0);
        statisticsBean.setBidRange("");
        statisticsBean.setBidSourceId("");
        statisticsBean.setState(0);
    }

    /**
     * Records success with fill result 0, result code 200 and an empty error message, then
     * finishes through finishRequest, which may still hold back the upload on its first status-500
     * finish.
     */
    void onLoadSuccess(AdWorker worker, AdLoader loader) {
        if (statisticsBean.getSessionId() == null || !SceneParamsHolder.getSceneParams().isEnableMTrack()) {
            StringDecoder.decode("");
            return;
        }
        if (loader != null) {
            statisticsBean.setEcpm(loader.getStatisticsAdBean().getAdEcpm());
            statisticsBean.setEcpmReveal(loader.getStatisticsAdBean().getAdEcpmReveal());
        }

        statisticsBean.setLoadSuccess(true);
        statisticsBean.setFillResult(0);
        statisticsBean.setResultCode(200);
        statisticsBean.setErrorMessage("");
        StringDecoder.decode("");
        finishRequest(worker);
    }
}
