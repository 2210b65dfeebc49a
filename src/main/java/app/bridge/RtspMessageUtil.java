/*
 * Static helpers map RTSP method names to the numbers 1 to 12 and back, match request and status
 * lines, and parse the Public, Session and WWW-Authenticate headers. An instance holds one
 * authentication challenge, built by parseWwwAuthenticateHeader. getAuthorizationHeaderValue turns
 * that challenge and the user:password from getUserInfo into an Authorization value: Basic sends
 * the user info in Base64, and Digest chains three MD5 hex hashes. removeUserInfo returns the same
 * URI with its credentials removed from the authority.
 */
package app.bridge;

import android.net.Uri;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import O0.G_2;
import B1.c_2;

/**
 * RTSP message helpers: start-line patterns, method names, header parsing. An instance is the
 * authentication challenge of a 401 reply (mechanism: 1 Basic, 2 Digest).
 */
public final class RtspMessageUtil {
    /**
     * Group 1 is the method name and group 2 the request URI; only version 1.0 matches.
     */
    public static final Pattern REQUEST_LINE_PATTERN = Pattern.compile("([A-Z_]+) (.*) RTSP/1\\.0");
    /**
     * Group 1 is the numeric status code and group 2 the reason phrase.
     */
    public static final Pattern STATUS_LINE_PATTERN = Pattern.compile("RTSP/1\\.0 (\\d+) (.+)");
    public static final String CRLF = "\r\n";
    /**
     * The order fixes the method numbers as index plus one, so ANNOUNCE is 1 and TEARDOWN is 12;
     * toMethodString and parseMethodString both depend on it.
     */
    private static final String[] METHODS = {"ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS", "PAUSE", "PLAY",
            "PLAY_NOTIFY", "RECORD", "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN"};
    /**
     * Group 1 is the session id and group 2 the optional timeout in seconds; for example
     * "abc123;timeout=30" gives id abc123 and 30.
     */
    private static final Pattern SESSION = Pattern.compile("([\\w$\\-_.+]+)(?:;\\s?timeout=(\\d+))?");
    /**
     * Matches only key="value" pairs with a quoted value, so an unquoted pair such as
     * algorithm=MD5 is skipped.
     */
    private static final Pattern PARAM = Pattern.compile("(\\w+)=\"([^\"]*)\"");

    /**
     * 1 selects Basic in getAuthorizationHeaderValue, and any other value selects Digest.
     */
    public final int mechanism;
    public final String realm;
    public final String nonce;
    /**
     * Empty when the challenge had no opaque, and then opaque is left out of the Digest header.
     */
    public final String opaque;

    RtspMessageUtil(int mechanism, String realm, String nonce, String opaque) {
        this.mechanism = mechanism;
        this.realm = realm;
        this.nonce = nonce;
        this.opaque = opaque;
    }

    /** Method name of a method number, 1 ANNOUNCE to 12 TEARDOWN. */
    public static String toMethodString(int method) {
        // Rejects 0 and anything above 12, so the number must follow the same numbering
        // parseMethodString produces.
        if (method < 1 || method > METHODS.length) {
            throw new IllegalStateException();
        }
        return METHODS[method - 1];
    }

    /**
     * Case-sensitive linear search that returns index plus one, e.g. "PLAY" at index 5 gives 6; an
     * unknown name throws.
     */
    public static int parseMethodString(String methodName) {
        for (int index = 0; index < METHODS.length; index++) {
            if (METHODS[index].equals(methodName)) {
                return index + 1;
            }
        }
        throw new IllegalArgumentException();
    }

    /** Methods of a Public header; none when it is missing. */
    public static List parsePublicHeader(String publicHeader) {
        ArrayList methods = new ArrayList();
        if (publicHeader != null) {
            // Splits on a comma followed by at most one space; a name with other spacing, or an
            // unknown method, makes parseMethodString throw and fails the whole header.
            for (String name : publicHeader.split(",\\s?")) {
                methods.add(parseMethodString(name));
            }
        }
        return methods;
    }

    /** Session id and timeout in ms (60 s when the header names none). */
    public static c_2 parseSessionHeader(String sessionHeader) throws G_2 {
        Matcher matcher = SESSION.matcher(sessionHeader);
        if (!matcher.matches()) {
            throw G_2.b(sessionHeader, null);
        }
        // Used when the header has no timeout parameter.
        long timeoutMs = 60000L;
        if (matcher.group(2) != null) {
            try {
                // Seconds become ms in long arithmetic, e.g. timeout=30 gives 30000; a value past
                // int range fails parseInt and is rethrown as the G_2 from G_2.b.
                timeoutMs = Integer.parseInt(matcher.group(2)) * 1000L;
            } catch (NumberFormatException e) {
                throw G_2.b(sessionHeader, e);
            }
        }
        return new c_2(matcher.group(1), timeoutMs);
    }

    /** The "user:password" of the URI, or null. */
    public static String getUserInfo(Uri uri) {
        String userInfo = uri.getUserInfo();
        // User info without a colon counts as absent, so getAuthorizationHeaderValue can split it
        // into a user and a password.
        return userInfo != null && userInfo.contains(":") ? userInfo : null;
    }

    public static RtspMessageUtil parseWwwAuthenticateHeader(String challenge) throws G_2 {
        // parts[0] is the scheme, and parts[1], when present, holds the parameters.
        String[] parts = challenge.split(" ", 2);
        String realm = null;
        String nonce = null;
        String opaque = null;
        // A scheme with no parameters searches an empty string, finds no realm and so fails below.
        Matcher matcher = PARAM.matcher(parts.length == 2 ? parts[1] : "");
        while (matcher.find()) {
            if (matcher.group(1).equals("realm")) {
                realm = matcher.group(2);
            } else if (matcher.group(1).equals("nonce")) {
                nonce = matcher.group(2);
            } else if (matcher.group(1).equals("opaque")) {
                opaque = matcher.group(2);
            }
        }
        // Basic needs only a realm; nonce and opaque are stored empty.
        if (parts[0].equals("Basic") && realm != null) {
            return new RtspMessageUtil(1, realm, "", "");
        }
        // Digest needs a realm and a nonce; any other scheme or a missing field falls through to
        // the exception.
        if (parts[0].equals("Digest") && realm != null && nonce != null) {
            return new RtspMessageUtil(2, realm, nonce, opaque == null ? "" : opaque);
        }
        throw G_2.b("Invalid WWW-Authenticate header " + challenge, null);
    }

    /** The URI without its user info. */
    public static Uri removeUserInfo(Uri uri) {
        if (uri.getUserInfo() == null) {
            return uri;
        }
        // Rebuilds the authority from host and port alone, e.g. user:pw@cam:554 becomes cam:554; a
        // port of -1 means none was given and is left out.
        String authority = uri.getHost() + (uri.getPort() != -1 ? ":" + uri.getPort() : "");
        return uri.buildUpon().encodedAuthority(authority).build();
    }

    /** Authorization header value for this challenge. */
    public String getAuthorizationHeaderValue(String userInfo, Uri uri, int method) {
        // userInfo must contain a colon, as getUserInfo ensures, or user[1] below is out of bounds
        // on the Digest path.
        String[] user = userInfo.split(":", 2);
        if (mechanism == 1) {
            // Basic encodes the whole user info as it is, e.g. "u:p" becomes "Basic dTpw".
            return "Basic " + Base64.encodeToString(userInfo.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        }
        // HA1 = MD5(user:realm:password), HA2 = MD5(method:uri) and response = MD5(HA1:nonce:HA2);
        // the same Uri string is hashed and sent in the uri field.
        String ha1 = md5(user[0] + ":" + realm + ":" + user[1]);
        String ha2 = md5(toMethodString(method) + ":" + uri);
        String response = md5(ha1 + ":" + nonce + ":" + ha2);
        return "Digest username=\"" + user[0] + "\", realm=\"" + realm + "\", nonce=\"" + nonce + "\", uri=\"" + uri
                + "\", response=\"" + response + "\"" + (opaque.isEmpty() ? "" : ", opaque=\"" + opaque + "\"");
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            // Each byte becomes two lowercase hex digits, 32 characters for the 16-byte digest;
            // %02x prints a negative byte as its unsigned value, so -1 gives "ff".
            for (byte value : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", value));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform is required to offer MD5, so the checked exception is only
            // rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
