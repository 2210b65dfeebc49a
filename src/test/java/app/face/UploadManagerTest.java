/*
 * Runs a verify task through TaskRunner against a local server and checks the upload events it
 * reports. The shared listener turns every callback into one string on a blocking queue, so the
 * test reads events in arrival order with a timeout instead of sleeping. Items built with an empty
 * secret are expected to fail. The final onFinish string carries the counts, the status and the
 * names of the failed files.
 */
package app.face;

import static org.junit.Assert.*;

import app.task.TaskRunner;
import com.veldavan.face.config.OSSConfig;
import java.util.*;
import java.util.concurrent.*;
import job.VerifyTask;
import org.junit.Test;
import server.LocalServer;

public class UploadManagerTest {
    /**
     * Unbounded queue: poll returns null after its timeout if an expected event never comes, so a
     * missing event fails the list comparison instead of hanging the test.
     */
    final BlockingQueue<String> events = new LinkedBlockingQueue<>();
    final UploadListener listener = new UploadListener() {
        public boolean onUploadSuccess(int id, String name, String url) { return events.add("ok " + id + " " + url); }
        public boolean onUploadError(int id, String name, String error, String stack) { return events.add("err " + id + " " + name); }
        public void onErrorMessage(String[] messages) {}
        public void onFinish(int total, int errors, String status, String[] details) { events.add(total + " " + errors + " " + status + " " + Arrays.toString(details)); }
    };

    /**
     * Builds a config aimed at the local server. Only the secret differs between the good and bad
     * configs, and the chameleon prefix "cham" matches the name of item 1002.
     */
    static OSSConfig config(String url, String secret) {
        OSSConfig c = new OSSConfig();
        c.OssEndPoint = url;
        c.AccessKeyId = "id";
        c.AccessKeySecret = secret;
        c.BucketName = "b";
        c.chameleonFileNamePrefix = "cham";
        return c;
    }

    @Test
    public void verifyTaskUploadsChameleonRequiredOptionalAndFinishes() throws Exception {
        LocalServer server = new LocalServer();
        OSSConfig ok = config(server.url(), "key"), bad = config(server.url(), "");
        VerifyTask.UploadContent content = new VerifyTask.UploadContent();
        content.items.addAll(List.of(new UploadItem(1000, "o", "o.bin", new byte[]{1}, ok, false),
                new UploadItem(1001, "r", "r.bin", new byte[]{2}, bad, true),
                new UploadItem(1002, "c", "cham.jpg", new byte[]{3}, ok, true)));
        content.extraItems.addAll(List.of(new UploadItem(1003, "e", "e.bin", new byte[]{4}, ok, true),
                new UploadItem(1004, "p", "p.bin", new byte[]{5}, bad, false)));
        content.includeExtra = true;
        new TaskRunner(new VerifyTask(content, listener), 12).run();
        List<String> got = new ArrayList<>();
        // Six events: one per item across both lists (five), plus the onFinish summary.
        for (int i = 0; i < 6; i++) got.add(events.poll(10, TimeUnit.SECONDS));
        // Expected order: the file whose name starts with the chameleon prefix comes first, ahead
        // of the main and extra items.
        assertEquals(List.of("ok 1002 /b/cham.jpg", "err 1001 r", "ok 1003 /b/e.bin", "ok 1000 /b/o.bin", "err 1004 p",
                "5 2 fail [optionalsCount, 2, requiredsCount, 2, failedRequiredFiles, [r.bin], failedOptionalFiles, [p.bin], useBackup, YES]"), got);
        assertArrayEquals(new byte[]{3}, server.files.get("/b/cham.jpg"));
        // A failed upload leaves nothing stored on the server.
        assertFalse(server.files.containsKey("/b/r.bin"));
        server.stop();

        // Second run: the main list is emptied and the extra list is excluded, so nothing uploads.
        // The summary then reports zero totals, null failure lists and "success". Stopping the
        // server first is harmless because no request is made.
        content.items.clear();
        content.includeExtra = false;
        new TaskRunner(new VerifyTask(content, listener), 12).run();
        assertEquals("0 0 success [optionalsCount, 0, requiredsCount, 0, failedRequiredFiles, null, failedOptionalFiles, null, useBackup, NO]",
                events.poll(10, TimeUnit.SECONDS));
    }
}
