/*
 * Runs one of many deferred actions, chosen by the kind number given at construction, against a
 * single target object. Each branch casts the target to the type it needs, so a target of the
 * wrong type fails with a ClassCastException when run. Kind 4 drains a shared runnable queue
 * through drainQueue, and kind 22 hands off a pending value through deliverPendingValue. Kind 13
 * runs scheduled tasks in a loop, and kind 16 assembles verification request data. Every throwable
 * raised inside run passes through rethrow, so checked exceptions leave run unwrapped.
 */
package app.task;

import B.H0_2;

import D2.m_2;

import K.n_2;

import M2.s_2;
import M2.u_2;
import M2.w_2;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.P_2;
import androidx.fragment.app.q_2;
import androidx.fragment.app.v_2;
import androidx.lifecycle.B_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import callback.CallbackHandler;
import callback.CallbackTask;

import com.alipay.zoloz.toyger.SgomInfoManager;
import com.dingyun.zhenai.R;
import com.veldavan.face.config.AndroidClientConfig;
import com.veldavan.face.config.OSSConfig;
import com.veldavan.face.config.ProtocolContent;
import com.veldavan.face.log.RecordService;
import com.veldavan.face.network.model.BisBehavCommon;
import com.veldavan.face.network.model.BisBehavLog;
import com.veldavan.face.network.model.BisBehavTask;
import com.veldavan.face.network.model.BisBehavToken;
import com.veldavan.face.network.model.BisClientInfo;
import com.veldavan.face.network.model.Blob;
import com.veldavan.face.network.model.BlobElem;
import com.veldavan.face.network.model.FaceInfo;
import com.veldavan.face.network.model.Meta;
import com.veldavan.face.network.model.OCRInfo;
import com.veldavan.face.network.model.RuntimeInfo;
import com.veldavan.face.network.model.ValidateContent;
import com.veldavan.face.network.model.ValidateData;
import com.veldavan.face.nfc.ui.NfcReadActivity;
import com.veldavan.face.nfc.ui.dialog.NfcReadStatusDialog;
import com.veldavan.toyger.base.HandlerThreadPool;
import com.veldavan.wish.widget.VoiceView;

import countdown.CountdownScreen;

import faceverify.MetaHelper;
import faceverify.ParsedContent;
import faceverify.TextHelper;

import h.F_2;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import job.VerifyTask;

import json.JsonHelper;
import json.JsonMap;

import l.k_2;

import m.v0_2;

import params.ValidateParams;

import res.ResourceHelper;

import app.face.UploadItem;
import app.face.UploadManager;

import util.CommonUtils;

import app.verify.VerifyManager;

import widget.OverlayView;

/**
 * Runnable that performs one of several deferred actions on {@code target}, chosen by {@code kind}.
 */
public final class TaskRunner implements Runnable {
    /**
     * Selects the branch of run. Values 0 through 28 have their own case. Any other value,
     * negative included, treats target as a Toolbar and calls u().
     */
    public final int kind;
    /**
     * The object the chosen action works on; it is fixed at construction and cast in run to the
     * type that the branch for kind expects.
     */
    public final Object target;

    /**
     * The owner argument is not stored; the instance always gets kind 9 and keeps source as its
     * target.
     */
    public TaskRunner(K4.g_2 owner, m_2 source) {
        this.kind = 9;
        this.target = source;
    }

    public TaskRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Swaps holder.f for the B_2.k marker while holding holder.a, so other code that locks
     * holder.a sees either the old value or the marker, never a half-done hand-off. The value read
     * is then passed to holder.j after the lock is released, so j runs without holding it.
     */
    private final void deliverPendingValue() {
        Object value;
        B_2 holder = (B_2) this.target;
        synchronized (holder.a) {
            value = holder.f;
            holder.f = B_2.k;
        }
        holder.j(value);
    }

    /**
     * Runs queued runnables from executor.V one at a time until the queue is empty. Y is set to 4
     * while this loop owns the queue and back to 1 when the queue is found empty. A second call
     * that sees 4 returns at once, so only one caller drains at a time. Each runnable runs outside
     * the lock. For a queue holding A and B, one call runs A, then B, then polls null and sets Y
     * to 1.
     */
    public void drainQueue() {
        boolean markedRunning = false;
        boolean interrupted = false;
        try {
            while (true) {
                J.j_2 executor = (J.j_2) this.target;
                ArrayDeque queue = executor.V;
                Runnable runnable;
                synchronized (queue) {
                    // markedRunning is false only on the first pass, so Z grows by one per drain,
                    // not per runnable.
                    if (!markedRunning) {
                        // another worker is already draining the queue
                        if (executor.Y == 4) {
                            return;
                        }
                        executor.Z++;
                        executor.Y = 4;
                        markedRunning = true;
                    }
                    runnable = (Runnable) executor.V.poll();
                    // An empty poll ends the drain. Y goes back to 1 before the lock is released,
                    // so the next drainQueue call starts a new drain instead of returning early.
                    if (runnable == null) {
                        executor.Y = 1;
                        return;
                    }
                }
                // Thread.interrupted reads and clears the flag, so each runnable starts
                // uninterrupted. The flags seen are OR-ed together and restored once in the
                // finally block.
                interrupted |= Thread.interrupted();
                try {
                    runnable.run();
                } catch (RuntimeException e) {
                    // A RuntimeException from one runnable is logged, and the loop moves on to the
                    // next one. Errors are not caught here and leave the method.
                    F2.d_2.h("SequentialExecutor", "Exception while executing runnable " + runnable, e);
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Dispatches on kind, and each case returns after its action. Any throwable is passed through
     * rethrow, so it leaves run as thrown, checked or not.
     */
    @Override
    public final void run() {
        try {
            switch (this.kind) {
                case 0: {
                    RecordService recordService = RecordService.getInstance();
                    String[] eventParams = new String[2];
                    eventParams[0] = "cost";
                    CallbackTask callbackTask = (CallbackTask) this.target;
                    // The cost value is the time in milliseconds since the activity's
                    // waitStartTime. With waitStartTime 1000 and a current time of 4500, it is
                    // recorded as "3500".
                    eventParams[1] = String.valueOf(System.currentTimeMillis() - ((NfcReadSession) callbackTask.target).activity.waitStartTime);
                    recordService.recordEvent(2, "WaitTimeOut", eventParams);
                    NfcReadActivity nfcReadActivity = ((NfcReadSession) callbackTask.target).activity;
                    // Only a read count strictly above nfcReadLimit picks the out-of-limit text.
                    // With a limit of 3, a count of 4 gives that text, while a count of 3 still
                    // gives the time-out text.
                    String message = CommonUtils.nfcReadCount > nfcReadActivity.nfcReadLimit
                            ? ResourceHelper.getString(nfcReadActivity, R.string.readDialogOutOfLimit, "readDialogOutOfLimit")
                            : ResourceHelper.getString(nfcReadActivity, R.string.readDialogTimeOut, "readDialogTimeOut");
                    NfcReadStatusDialog dialog = nfcReadActivity.getStatusDialog();
                    // The status dialog may be absent; the event is then still recorded, but no
                    // message is shown.
                    if (dialog != null) {
                        dialog.showStatus(4, message);
                    }
                    return;
                }
                case 1: {
                    NfcReadActivity nfcReadActivity = (NfcReadActivity) this.target;
                    NfcAdapter defaultAdapter = NfcAdapter.getDefaultAdapter(nfcReadActivity);
                    // A device without an NFC adapter is treated the same as one with NFC switched
                    // off. This case only ever makes the view visible and never hides it again.
                    if (defaultAdapter == null || !defaultAdapter.isEnabled()) {
                        nfcReadActivity.getNfcDisabledView().setVisibility(View.VISIBLE);
                    }
                    return;
                }
                case 2:
                    ((NfcReadCallback) this.target).activity.resumeReading();
                    return;
                case 3: {
                    H0_2 scheduled = (H0_2) this.target;
                    // getAndSet(null) is atomic, so when several paths race to cancel, only the
                    // one that gets back a non-null value removes the callback from the handler.
                    if (((J.c_2) scheduled.Y).V.getAndSet(null) != null) {
                        ((Handler) scheduled.W).removeCallbacks((J.c_2) scheduled.Y);
                    }
                    return;
                }
                case 4:
                    // drainQueue catches RuntimeException from each runnable, so only an Error
                    // reaches this catch.
                    try {
                        drainQueue();
                        return;
                    } catch (Error e) {
                        J.j_2 executor = (J.j_2) this.target;
                        // Y is reset to 1 before the Error is rethrown. If it stayed at 4, every
                        // later drainQueue call would return at its first check, and the queue
                        // would never be drained again.
                        synchronized (executor.V) {
                            executor.Y = 1;
                        }
                        throw e;
                    }
                case 5:
                    ((d5.c_2) this.target).cancel(true);
                    return;
                case 6: {
                    // Drops both references the holder keeps in W and V.
                    n_2 holder = (n_2) this.target;
                    holder.W = null;
                    holder.V = null;
                    return;
                }
                case 7:
                    ((K4.j_2) this.target).h();
                    return;
                case 8: {
                    // The client comes from the W field of the K4.i target, cast to K4.j_2.
                    J4.a_2 client = ((K4.j_2) ((K4.i) this.target).W).b;
                    // The message starts with the client's runtime class name; a class named Foo
                    // gives "Foo disconnecting because it was signed out."
                    client.c(client.getClass().getName().concat(" disconnecting because it was signed out."));
                    return;
                }
                case 9:
                    throw null;
                case 10: {
                    s_2 connection = (s_2) this.target;
                    // The state in d is reset (a to 0, g to null) before the result is logged and
                    // passed to connection.a, so anything reacting to that result already sees the
                    // reset state.
                    connection.d.a = 0;
                    connection.d.g = null;
                    H0_2 logger = connection.d.f;
                    M2.f_2 result = w_2.k;
                    logger.D(u_2.b(24, 6, result));
                    connection.a(result);
                    return;
                }
                case 11: {
                    View view = (View) this.target;
                    // Height follows width by a fixed factor, truncated to int; a width of 1000
                    // gives 606.55737, stored as 606. A view with width 0 gets height 0.
                    int height = (int) (view.getWidth() * 0.60655737f);
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    layoutParams.height = height;
                    view.setLayoutParams(layoutParams);
                    return;
                }
                case 12: {
                    VerifyTask verifyTask = (VerifyTask) this.target;
                    // Without upload content nothing is uploaded, and only an event with errMsg
                    // uploadOSSContentNull is recorded.
                    if (verifyTask.uploadContent == null) {
                        RecordService.getInstance().recordEvent(2, "VerifyTask", "errMsg", "uploadOSSContentNull");
                        return;
                    }
                    // The manager is cleared first, then filled with this task's items, and
                    // started only after all of them are added.
                    UploadManager.INSTANCE.clear();
                    CopyOnWriteArrayList items = verifyTask.uploadContent.items;
                    if (items != null && items.size() > 0) {
                        for (UploadItem item : verifyTask.uploadContent.items) {
                            UploadManager.INSTANCE.addItem(item);
                        }
                    }
                    // Extra items are queued only when includeExtra is set. Null or empty lists
                    // are skipped for both the items and the extra items.
                    if (verifyTask.uploadContent.includeExtra) {
                        CopyOnWriteArrayList extraItems = verifyTask.uploadContent.extraItems;
                        if (extraItems != null && extraItems.size() > 0) {
                            for (UploadItem item : verifyTask.uploadContent.extraItems) {
                                UploadManager.INSTANCE.addItem(item);
                            }
                        }
                    }
                    // Upload starts with a CallbackHandler built around this verify task.
                    UploadManager.INSTANCE.startUpload(new CallbackHandler(verifyTask));
                    return;
                }
                case 13: {
                    // Runs the tasks handed out by runner.b() on this thread until b() has none
                    // left or a task fails.
                    R6.d_2 runner = (R6.d_2) this.target;
                    R6.a_2 nextTask;
                    synchronized (runner) {
                        // g is raised and the first task fetched in one locked step. The same lock
                        // is used later to report each task and fetch the next one.
                        runner.g++;
                        nextTask = runner.b();
                    }
                    if (nextTask != null) {
                        Thread currentThread = Thread.currentThread();
                        String oldName = currentThread.getName();
                        while (true) {
                            R6.a_2 runningTask = nextTask;
                            Throwable failure = null;
                            try {
                                // Each task's name a becomes the thread name while it runs. The
                                // old name is restored on every exit path below, including
                                // failures.
                                currentThread.setName(runningTask.a);
                                Logger logger = runner.b;
                                R6.c_2 queue = runningTask.c;
                                boolean loggable = logger.isLoggable(Level.FINE);
                                long startNanos;
                                // Timing and FINE logging happen only when the logger allows FINE;
                                // otherwise startNanos stays -1 and is never read.
                                if (loggable) {
                                    startNanos = System.nanoTime();
                                    F2.j_2.a(logger, runningTask, queue, "starting");
                                } else {
                                    startNanos = -1L;
                                }
                                long delayNanos;
                                try {
                                    // The long that a() returns is later passed, together with
                                    // true, to R6.d_2.a. A throw from a() is logged with its
                                    // elapsed time and then handled as a failure below.
                                    delayNanos = runningTask.a();
                                } catch (Throwable runFailure) {
                                    if (loggable) {
                                        F2.j_2.a(logger, runningTask, queue,
                                                "failed a run in " + F2.j_2.j(System.nanoTime() - startNanos));
                                    }
                                    throw runFailure;
                                }
                                if (loggable) {
                                    F2.j_2.a(logger, runningTask, queue,
                                            "finished run in " + F2.j_2.j(System.nanoTime() - startNanos));
                                }
                                synchronized (runner) {
                                    // Reporting the finished task and taking the next one share
                                    // one lock, so b() is asked only after the previous task is
                                    // recorded.
                                    R6.d_2.a(runner, runningTask, delayNanos, true);
                                    nextTask = runner.b();
                                }
                            } catch (Throwable e) {
                                // Any failure, whether from the task or from the bookkeeping, is
                                // held here. The task is then reported with -1 and false, and the
                                // thread name is put back before anything is rethrown.
                                failure = e;
                            }
                            if (failure == null) {
                                if (nextTask != null) {
                                    continue;
                                }
                            } else {
                                try {
                                    synchronized (runner) {
                                        R6.d_2.a(runner, runningTask, -1L, false);
                                    }
                                    // An InterruptedException is not rethrown; the interrupt flag
                                    // is set again instead, and the loop ends. Any other throwable
                                    // is rethrown after the thread name is restored.
                                    if (!(failure instanceof InterruptedException)) {
                                        throw failure;
                                    }
                                    Thread.currentThread().interrupt();
                                } catch (Throwable e) {
                                    currentThread.setName(oldName);
                                    throw e;
                                }
                            }
                            currentThread.setName(oldName);
                            return;
                        }
                    }
                    return;
                }
                case 14: {
                    CallbackHandler handler = (CallbackHandler) this.target;
                    while (true) {
                        try {
                            // Runs until the thread is interrupted. Each reference taken from the
                            // queue is passed to cleanupReference, and remove() blocks until the
                            // next one arrives.
                            handler.cleanupReference((T2.a_2) handler.queue.remove());
                        } catch (InterruptedException e) {
                            // Restores the interrupt flag that was cleared when remove() threw, so
                            // callers further up can still see it.
                            Thread.currentThread().interrupt();
                            return;
                        }
                    }
                }
                case 15:
                    ((OverlayView) this.target).setVisibility(View.GONE);
                    return;
                case 16: {
                    OSSConfig ossConfig = VerifyManager.getInstance().ossConfig;
                    // A missing OSS config counts as useOSSAsPossible being false, so the second
                    // branch then builds the data.
                    boolean useOss = ossConfig != null && ossConfig.useOSSAsPossible;
                    HashMap hashMap = (HashMap) this.target;
                    if (useOss) {
                        // Builds the face content from parts: one face blob element holding the
                        // face info and faceContent, plus meta carrying quality, extras and
                        // collect info. The result is stored only in validateParams.resultData,
                        // and the map gets no "data" entry.
                        ValidateParams validateParams = (ValidateParams) hashMap.get("validateParams");
                        String faceContent = validateParams.faceContent;
                        List voiceAudioFileIds = validateParams.voiceAudioFileIds;
                        List screenVideoFileIds = validateParams.screenVideoFileIds;
                        FaceInfo faceInfo = new FaceInfo();
                        faceInfo.confidence = validateParams.confidence;
                        Rect rect = validateParams.faceRect;
                        // rect is set only when a face rectangle is known; otherwise FaceInfo
                        // keeps its default.
                        if (rect != null) {
                            faceInfo.rect = rect;
                        }
                        faceInfo.feaVersion = "1.0";
                        BlobElem blobElem = new BlobElem();
                        blobElem.subType = "Pano";
                        blobElem.idx = 0;
                        blobElem.version = "1.0";
                        blobElem.type = "face";
                        ArrayList<FaceInfo> faceInfos = new ArrayList<>();
                        blobElem.faceInfos = faceInfos;
                        faceInfos.add(faceInfo);
                        blobElem.content = faceContent;
                        Blob blob = new Blob();
                        blob.blobVersion = "";
                        BlobElem[] blobElems = new BlobElem[1];
                        blobElems[0] = blobElem;
                        blob.blobElem = blobElems;
                        Meta meta = new Meta();
                        meta.serialize = 1;
                        meta.type = "zface";
                        HashMap<String, Object> score = new HashMap<>();
                        meta.score = score;
                        score.put("quality", validateParams.quality);
                        meta.collectInfo = new HashMap<>();
                        MetaHelper.addMetaExtras(meta, validateParams);
                        // The audio and video id lists go into collectInfo only when present. Null
                        // lists are left out rather than stored as null.
                        if (voiceAudioFileIds != null) {
                            meta.collectInfo.put("voiceAudioFileIds", voiceAudioFileIds);
                        }
                        if (screenVideoFileIds != null) {
                            meta.collectInfo.put("screenVideoFileIds", screenVideoFileIds);
                        }
                        if (VerifyManager.getInstance().cacheEnabled) {
                            MetaHelper.addCollectInfo(meta.collectInfo, validateParams);
                        }
                        MetaHelper.addMetaInfo(meta, validateParams);
                        // Any exception while adding the runtime info is swallowed, so meta is
                        // still sent without it.
                        try {
                            RuntimeInfo runtimeInfo = new RuntimeInfo();
                            runtimeInfo.hash = validateParams.runtimeHash;
                            runtimeInfo.algVerison = "";
                            meta.collectInfo.put("runtimeInfo", runtimeInfo);
                        } catch (Exception ignored) {
                        }
                        ValidateData validateData = new ValidateData();
                        validateData.blob = blob;
                        validateData.meta = meta;
                        ValidateContent validateContent = new ValidateContent();
                        validateContent.content = JsonHelper.toJson(validateData);
                        BisBehavLog bisBehavLog = new BisBehavLog();
                        BisClientInfo bisClientInfo = new BisClientInfo();
                        bisClientInfo.setClientVer("2.3.39");
                        bisClientInfo.setModel(Build.MODEL);
                        bisClientInfo.setOs("android");
                        bisClientInfo.setOsVer(Build.VERSION.RELEASE);
                        ProtocolContent protocolContent = validateParams.protocolContent;
                        BisBehavToken bisBehavToken = new BisBehavToken();
                        // Without protocol content the token object stays empty. When it is
                        // present, a non-empty androidClientConfig token wins over
                        // protocolContent.token; the same rule picks bisToken further down.
                        if (protocolContent != null) {
                            AndroidClientConfig androidClientConfig = protocolContent.androidClientConfig;
                            if (androidClientConfig != null && !TextUtils.isEmpty(androidClientConfig.token)) {
                                bisBehavToken.setToken(protocolContent.androidClientConfig.token);
                            } else {
                                bisBehavToken.setToken(protocolContent.token);
                            }
                            bisBehavToken.setSampleMode(protocolContent.sampleMode);
                            bisBehavToken.setType(protocolContent.type);
                        }
                        BisBehavCommon bisBehavCommon = new BisBehavCommon();
                        bisBehavCommon.setInvtp("normal");
                        bisBehavCommon.setTm("");
                        bisBehavCommon.setRetry(String.valueOf(validateParams.retryCount));
                        ArrayList<BisBehavTask> behavTasks = new ArrayList<>();
                        bisBehavLog.setBehavCommon(bisBehavCommon);
                        bisBehavLog.setBehavTask(behavTasks);
                        bisBehavLog.setBehavToken(bisBehavToken);
                        bisBehavLog.setClientInfo(bisClientInfo);
                        // In this branch the behaviour log JSON goes through encodeText, while the
                        // other branch passes its bytes to encodeBytes.
                        validateContent.behavLog = CommonUtils.encodeText(JsonHelper.toJson(bisBehavLog));
                        // The content signature is filled only when useDefaultFlow is on;
                        // otherwise an empty string is sent.
                        if (VerifyManager.getInstance().useDefaultFlow) {
                            validateContent.contentSig = CommonUtils.encodeBytes(validateParams.signData);
                        } else {
                            validateContent.contentSig = "";
                        }
                        validateContent.behavLogSig = "";
                        validateContent.bisToken = "";
                        if (protocolContent != null) {
                            AndroidClientConfig androidClientConfig = protocolContent.androidClientConfig;
                            if (androidClientConfig != null && !TextUtils.isEmpty(androidClientConfig.token)) {
                                validateContent.bisToken = protocolContent.androidClientConfig.token;
                            } else {
                                validateContent.bisToken = protocolContent.token;
                            }
                        }
                        validateParams.resultData = MetaHelper.encodeContent(JsonHelper.toJson(validateContent));
                    } else {
                        // Starts from ready-made content bytes and adds collected data to their
                        // meta. The result is wrapped in a request with zimId, zimData and
                        // externParam, stored both in resultData and under "data" in the map.
                        ValidateParams validateParams = (ValidateParams) hashMap.get("validateParams");
                        ValidateContent validateContent = new ValidateContent();
                        byte[] contentBytes = validateParams.contentBytes;
                        if (contentBytes != null) {
                            // new String(byte[]) decodes with the platform default charset.
                            validateContent.content = new String(contentBytes);
                        } else {
                            validateContent.content = "";
                            // Missing content is recorded as an error event, but the request is
                            // still built with empty content.
                            RecordService.getInstance().recordEvent(4, "verifyParamsErr", "errMsg", "content is null");
                        }
                        ParsedContent parsedContent = (ParsedContent) JsonHelper.fromJson(ParsedContent.class, validateContent.content);
                        // When parsing fails or the content has no meta.collectInfo, content keeps
                        // its raw string and is not passed through encodeContent.
                        if (parsedContent != null && parsedContent.meta != null && parsedContent.meta.collectInfo != null) {
                            boolean addExtras = false;
                            // Collect info, meta info and extras are added when caching is on or
                            // at least one frame was collected; an empty frame list alone does not
                            // add them.
                            if (VerifyManager.getInstance().cacheEnabled
                                    || (validateParams.collectedFrames != null && validateParams.collectedFrames.size() > 0)) {
                                addExtras = true;
                            }
                            if (addExtras) {
                                MetaHelper.addCollectInfo(parsedContent.meta.collectInfo, validateParams);
                                MetaHelper.addMetaInfo(parsedContent.meta, validateParams);
                                MetaHelper.addMetaExtras(parsedContent.meta, validateParams);
                            }
                            validateContent.content = MetaHelper.encodeContent(JsonHelper.toJson(parsedContent));
                        }
                        validateContent.contentSig = CommonUtils.encodeBytes(validateParams.signData);
                        BisBehavLog bisBehavLog = new BisBehavLog();
                        BisClientInfo bisClientInfo = new BisClientInfo();
                        bisClientInfo.setClientVer("2.3.39");
                        bisClientInfo.setModel(Build.MODEL);
                        bisClientInfo.setOs("android");
                        bisClientInfo.setOsVer(Build.VERSION.RELEASE);
                        ProtocolContent protocolContent = validateParams.protocolContent;
                        BisBehavToken bisBehavToken = new BisBehavToken();
                        if (protocolContent != null) {
                            AndroidClientConfig androidClientConfig = protocolContent.androidClientConfig;
                            if (androidClientConfig != null && !TextUtils.isEmpty(androidClientConfig.token)) {
                                bisBehavToken.setToken(protocolContent.androidClientConfig.token);
                            } else {
                                bisBehavToken.setToken(protocolContent.token);
                            }
                            bisBehavToken.setSampleMode(protocolContent.sampleMode);
                            bisBehavToken.setType(protocolContent.type);
                            // The apdid token is set only when protocol content exists. An empty
                            // or missing token result becomes an empty string.
                            String tokenResult = SgomInfoManager.getTokenResult(validateParams.tokenKey);
                            String apdidToken;
                            if (TextUtils.isEmpty(tokenResult)) {
                                apdidToken = "";
                            } else {
                                apdidToken = tokenResult;
                            }
                            bisBehavToken.setApdidToken(apdidToken);
                        }
                        BisBehavCommon bisBehavCommon = new BisBehavCommon();
                        bisBehavCommon.setInvtp("normal");
                        bisBehavCommon.setTm("");
                        bisBehavCommon.setRetry(String.valueOf(validateParams.retryCount));
                        ArrayList<BisBehavTask> behavTasks = new ArrayList<>();
                        bisBehavLog.setBehavCommon(bisBehavCommon);
                        bisBehavLog.setBehavTask(behavTasks);
                        bisBehavLog.setBehavToken(bisBehavToken);
                        bisBehavLog.setClientInfo(bisClientInfo);
                        try {
                            StringBuilder sb = new StringBuilder();
                            MessageDigest messageDigest = null;
                            try {
                                // The MD5 of the behaviour log JSON is taken here. If MD5 is
                                // unavailable, the digest stays null and an empty string is added
                                // to the hash list below.
                                messageDigest = MessageDigest.getInstance("MD5");
                                messageDigest.update(JsonHelper.toJson(bisBehavLog).getBytes());
                            } catch (NoSuchAlgorithmException ignored) {
                            }
                            if (messageDigest != null) {
                                for (byte digestByte : messageDigest.digest()) {
                                    // Each digest byte becomes two upper-case hex digits, and the
                                    // whole string is then lower-cased. A byte of 0x0A becomes
                                    // "0A" and finally "0a", so a full MD5 gives 32 characters.
                                    sb.append(String.format("%02X", digestByte));
                                }
                            }
                            HandlerThreadPool.result_image_frame_hash.add(sb.toString().toLowerCase());
                            validateContent.behavLog = CommonUtils.encodeBytes(JsonHelper.toJson(bisBehavLog).getBytes());
                            validateContent.behavLogSig = "";
                        } catch (Exception e) {
                            RecordService.getInstance().recordException(e);
                        }
                        validateContent.bisToken = "";
                        if (protocolContent != null) {
                            AndroidClientConfig androidClientConfig = protocolContent.androidClientConfig;
                            if (androidClientConfig != null && !TextUtils.isEmpty(androidClientConfig.token)) {
                                validateContent.bisToken = protocolContent.androidClientConfig.token;
                            } else {
                                validateContent.bisToken = protocolContent.token;
                            }
                        }
                        String zimData = JsonHelper.toJson(validateContent);
                        JsonMap request = new JsonMap();
                        // JsonMap.put takes the value first and the key second, as in every put
                        // below.
                        request.put(validateParams.zimId, "zimId");
                        request.put(zimData, "zimData");
                        JsonMap externParam = new JsonMap();
                        externParam.put(validateParams.metaInfo, "meta_info");
                        String videoPath = validateParams.videoPath;
                        if (!TextUtils.isEmpty(videoPath)) {
                            // The verifyVideo entry joins "/", the OSS bucket name, "/" and the
                            // video path, and is sent with the video MD5. Both are skipped when
                            // the path is null or empty.
                            externParam.put(TextHelper.startWith("/").append(VerifyManager.getInstance().getOssConfig().BucketName)
                                    .append("/").append(videoPath).toString(), "verifyVideo");
                            externParam.put(validateParams.videoMd5, "verifyVideoMd5");
                        }
                        byte[] certImage = validateParams.certImage;
                        OCRInfo ocrInfo = validateParams.ocrInfo;
                        // Certificate fields and the Base64 image are sent only when both the OCR
                        // info and the certificate image exist.
                        if (ocrInfo != null && certImage != null) {
                            externParam.put(ocrInfo.name, "cert_name");
                            externParam.put(validateParams.ocrInfo.num, "cert_no");
                            externParam.put("IDCARD", "cert_type");
                            externParam.put("CERT", "identity_type");
                            externParam.put("BASE64_JPG", "custom_data_type");
                            externParam.put(CommonUtils.encodeBytes(certImage), "custom_data");
                        }
                        AndroidClientConfig clientConfig = VerifyManager.getInstance().getAndroidClientConfig();
                        // When the rare-character UI is required, the stored rare name and number
                        // are put under cert_name and cert_no. They are then reset to empty
                        // strings, so each stored value is sent with one request only.
                        if (clientConfig != null && clientConfig.getNavi() != null && clientConfig.getNavi().isNeedRareCharUi()) {
                            externParam.put(VerifyManager.getInstance().rareCertName, "cert_name");
                            VerifyManager.getInstance().rareCertName = "";
                            externParam.put(VerifyManager.getInstance().rareCertNo, "cert_no");
                            VerifyManager.getInstance().rareCertNo = "";
                        }
                        request.put(externParam, "externParam");
                        // The request is serialized once, and the same string is stored in
                        // resultData and under "data".
                        String data = request.toJsonString();
                        validateParams.resultData = data;
                        hashMap.put("data", data);
                    }
                    return;
                }
                case 17:
                    ((CountdownScreen) this.target).onCountdownCompleted();
                    return;
                case 18: {
                    VoiceView voiceView = (VoiceView) this.target;
                    // Moves the last level to the front, so levels 1, 2, 3 become 3, 1, 2, and
                    // then redraws.
                    voiceView.levels.addFirst(voiceView.levels.pollLast());
                    voiceView.invalidate();
                    // Posts this same runnable again after frameDelay, so the rotation repeats
                    // until its callbacks are removed from animHandler.
                    voiceView.animHandler.postDelayed(this, voiceView.frameDelay);
                    return;
                }
                case 19: {
                    q_2 dialogFragment = (q_2) this.target;
                    dialogFragment.e1.onDismiss(dialogFragment.m1);
                    return;
                }
                case 20: {
                    v_2 fragment = (v_2) this.target;
                    // z() is called only when R0 is set.
                    if (fragment.R0 != null) {
                        fragment.z();
                    }
                    return;
                }
                case 21:
                    ((P_2) this.target).A(true);
                    return;
                case 22:
                    deliverPendingValue();
                    return;
                case 23: {
                    com.bumptech.glide.l_2 manager = (com.bumptech.glide.l_2) this.target;
                    manager.X.h(manager);
                    return;
                }
                case 24: {
                    g2.e_2 scroller = (g2.e_2) this.target;
                    int animationState = scroller.v;
                    ValueAnimator valueAnimator = scroller.u;
                    // State 1 cancels the running animation first, state 2 goes straight on, and
                    // any other state leaves the animator alone.
                    if (animationState == 1) {
                        valueAnimator.cancel();
                    } else if (animationState != 2) {
                        return;
                    }
                    // State 3 is set before the new animation starts. It runs from the current
                    // animated value down to 0 over 500 ms, for example from 0.8 to 0.
                    scroller.v = 3;
                    valueAnimator.setFloatValues(((Float) valueAnimator.getAnimatedValue()).floatValue(), 0.0f);
                    valueAnimator.setDuration(500);
                    valueAnimator.start();
                    return;
                }
                case 25: {
                    // Nothing happens when the RecyclerView has no animator in P0, or when its
                    // removal, move, change and addition lists are all empty.
                    g2.b_2 animator = ((RecyclerView) this.target).P0;
                    if (animator != null) {
                        ArrayList pendingRemovals = animator.e;
                        boolean removalsEmpty = pendingRemovals.isEmpty();
                        ArrayList pendingMoves = animator.g;
                        boolean movesEmpty = pendingMoves.isEmpty();
                        ArrayList pendingChanges = animator.h;
                        boolean changesEmpty = pendingChanges.isEmpty();
                        ArrayList pendingAdditions = animator.f;
                        boolean additionsEmpty = pendingAdditions.isEmpty();
                        if (!removalsEmpty || !movesEmpty || !additionsEmpty || !changesEmpty) {
                            Iterator removalIterator = pendingRemovals.iterator();
                            if (removalIterator.hasNext()) {
                                throw B.h_2.f(removalIterator);
                            }
                            // Pending removals are cleared before moves, changes and additions are
                            // handled.
                            pendingRemovals.clear();
                            if (!movesEmpty) {
                                ArrayList moves = new ArrayList();
                                // Pending moves are copied into a new batch that is added to j
                                // while it is processed. The batch is removed from j once it has
                                // been emptied.
                                moves.addAll(pendingMoves);
                                ArrayList movesList = animator.j;
                                movesList.add(moves);
                                pendingMoves.clear();
                                if (!removalsEmpty) {
                                    R5.l_2.r(moves.get(0));
                                    throw null;
                                }
                                Iterator moveIterator = moves.iterator();
                                if (moveIterator.hasNext()) {
                                    R5.l_2.r(moveIterator.next());
                                    throw null;
                                }
                                moves.clear();
                                movesList.remove(moves);
                            }
                            if (!changesEmpty) {
                                // Changes follow the same pattern using k, and additions below use
                                // i.
                                ArrayList changes = new ArrayList();
                                changes.addAll(pendingChanges);
                                ArrayList changesList = animator.k;
                                changesList.add(changes);
                                pendingChanges.clear();
                                if (!removalsEmpty) {
                                    R5.l_2.r(changes.get(0));
                                    throw null;
                                }
                                Iterator changeIterator = changes.iterator();
                                if (changeIterator.hasNext()) {
                                    R5.l_2.r(changeIterator.next());
                                    throw null;
                                }
                                changes.clear();
                                changesList.remove(changes);
                            }
                            if (!additionsEmpty) {
                                ArrayList additions = new ArrayList();
                                additions.addAll(pendingAdditions);
                                ArrayList additionsList = animator.i;
                                additionsList.add(additions);
                                pendingAdditions.clear();
                                if (!removalsEmpty || !movesEmpty || !changesEmpty) {
                                    throw b4.a_2.g(0, additions);
                                }
                                Iterator additionIterator = additions.iterator();
                                if (additionIterator.hasNext()) {
                                    throw B.h_2.f(additionIterator);
                                }
                                additions.clear();
                                additionsList.remove(additions);
                            }
                        }
                    }
                    return;
                }
                case 26:
                    ((StaggeredGridLayoutManager) this.target).J();
                    return;
                case 27: {
                    F_2 actionBar = (F_2) this.target;
                    h.s_2 windowCallback = actionBar.b;
                    // The menu is rebuilt from scratch: it is cleared and handed to the window
                    // callback to fill and prepare.
                    Menu menu = actionBar.v();
                    k_2 menuBuilder = menu instanceof k_2 ? (k_2) menu : null;
                    if (menuBuilder != null) {
                        // When the menu is a k_2, w() here and v() in the finally block always run
                        // as a pair, even if a callback throws.
                        menuBuilder.w();
                    }
                    try {
                        menu.clear();
                        // If either callback returns false, the menu is cleared again, so it ends
                        // up empty rather than half built.
                        if (!windowCallback.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu) || !windowCallback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
                            menu.clear();
                        }
                        return;
                    } finally {
                        if (menuBuilder != null) {
                            menuBuilder.v();
                        }
                    }
                }
                case 28: {
                    v0_2 view = (v0_2) this.target;
                    // x0 is cleared before drawableStateChanged runs, so that call already sees it
                    // unset.
                    view.x0 = null;
                    view.drawableStateChanged();
                    return;
                }
                // Reached for any kind not listed above, negative values included.
                default:
                    ((Toolbar) this.target).u();
                    return;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is thrown as it is, without wrapping. The
        // RuntimeException return type only lets callers write throw rethrow(...); the method
        // never returns normally.
        throw (T) thrown;
    }
}
