/*
 * Uploads a byte array with one HTTP PUT and reports the outcome as an OssUploadResult instead of
 * throwing. It signs the method, content type, date, optional security-token header and resource
 * path with HMAC-SHA1. It then sends the body with the matching Date, Content-Type and
 * Authorization headers. Any exception, from signing or from the network, becomes a failed result
 * holding its text.
 */
package app.util;

import app.oss.OssUploadResult;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/* Puts a file into an OSS bucket (path style: endPoint/bucket/fileName), signed with the temporary keys. */
public final class OssUploadUtil {

    public static OssUploadResult uploadFile(String endPoint, String accessKeyId, String accessKeySecret,
                                             String securityToken, String bucketName, String fileName, byte[] content) {
        try {
            // The Date must use this GMT format in an English locale, and the same string is both
            // signed and sent.
            SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            String date = format.format(new Date());
            String type = "application/octet-stream";
            // The token line joins the signed headers only when a token is given, matching the
            // header that is set only in that case below.
            String token = securityToken == null ? "" : "x-oss-security-token:" + securityToken + "\n";
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(accessKeySecret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            // The empty line after PUT is the unused Content-MD5; the resource /bucket/fileName
            // must match the URL path below, so fileName is used exactly as it appears in the URL.
            String toSign = "PUT\n\n" + type + "\n" + date + "\n" + token + "/" + bucketName + "/" + fileName;
            String signature = Base64Util.encode(mac.doFinal(toSign.getBytes(StandardCharsets.UTF_8)));

            HttpURLConnection conn = (HttpURLConnection) new URL(endPoint + "/" + bucketName + "/" + fileName).openConnection();
            conn.setRequestMethod("PUT");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", type);
            conn.setRequestProperty("Date", date);
            conn.setRequestProperty("Authorization", "OSS " + accessKeyId + ":" + signature);
            if (securityToken != null) {
                conn.setRequestProperty("x-oss-security-token", securityToken);
            }
            try (OutputStream out = conn.getOutputStream()) {
                out.write(content);
            }
            int status = conn.getResponseCode();
            // Any 2xx status counts as success.
            if (status / 100 == 2) {
                return new OssUploadResult(true, null);
            }
            InputStream err = conn.getErrorStream();
            // The error body, when there is one, is appended after the status, e.g. "HTTP 403 "
            // followed by the body.
            String body = err == null ? "" : new String(err.readAllBytes(), StandardCharsets.UTF_8);
            return new OssUploadResult(false, "HTTP " + status + " " + body);
        } catch (Exception e) {
            return new OssUploadResult(false, e.toString());
        }
    }
}
