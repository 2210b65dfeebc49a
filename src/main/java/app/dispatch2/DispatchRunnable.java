/*
 * Runs one of 29 unrelated actions, chosen by taskId, on the target and payload objects stored at
 * construction, casting each to the type its branch expects. The actions include handing a surface
 * to a video encoder session, parsing an incoming RTSP message and replying, writing bytes,
 * passing player and analytics updates on, sending event maps to sinks, handling camera callbacks
 * and running an audio recording loop. The only state kept is the three final fields, so every
 * side effect lands on the objects passed in. A taskId that does not match the objects given fails
 * with a ClassCastException only when run executes.
 */
package app.dispatch2;

import B.A0_2;
import B.K0_2;

import G.G0_2;
import G.I0_2;
import G.Q0_2;

import O0.G_2;
import O0.a0_2;

import W5.f0_2;

import Z4.H_2;
import Z4.K_2;
import Z4.L_2;
import Z4.M_2;
import Z4.d0_2;
import Z4.i0_2;

import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.hardware.camera2.TotalCaptureResult;
import android.media.ImageWriter;
import android.media.MediaFormat;
import android.net.Uri;
import android.util.SparseArray;
import android.view.Surface;

import com.bytedance.applog.IOaidObserver;
import com.dingyun.zhenai.MainActivity;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import l1.P_2;

import org.apache.tika.embedder.ExternalEmbedder;
import org.apache.tika.parser.external.ExternalParser;
import org.apache.tika.pipes.async.AsyncProcessor;
import org.apache.tika.pipes.pipesiterator.TotalCounter;
import org.json.JSONObject;

public final class DispatchRunnable implements Runnable {
  /**
   * Selects the branch in run: 0 to 28 have their own cases, and any other value takes the default
   * branch, which calls success on the b field of the R5.i target.
   */
  public final int taskId;
  public final Object payload;
  public final Object target;

  /**
   * Always yields taskId 22, whose branch releases the surface and then the texture.
   */
  public DispatchRunnable(Surface surface, SurfaceTexture texture) {
    this.taskId = 22;
    this.payload = surface;
    this.target = texture;
  }

  public DispatchRunnable(Object target, Object payload, int taskId) {
    this.taskId = taskId;
    this.target = target;
    this.payload = payload;
  }

  public DispatchRunnable(Object target, Object payload, Object extra, int taskId) {
    this.taskId = taskId;
    this.target = target;
    this.payload = payload;
  }

  @Override
  public final void run() {
    switch (this.taskId) {
      case 0: {
        C4.b_2 bridge = (C4.b_2) this.target;
        Surface surface = (Surface) this.payload;
        Q.h_2 session = (Q.h_2) bridge.Y;
        // The state comes from session.c through u.v_2.k: 1 hands the surface over, 3 only
        // forwards a new surface, 0, 2 and 4 complete with null, and any other value throws
        // IllegalStateException.
        int state = u.v_2.k(session.c);
        i0.i completer = (i0.i) bridge.X;
        if (state != 0) {
          if (state == 1) {
            K0_2 surfaceRequest = (K0_2) bridge.W;
            // When a() reports the request as already serviced, the completer resolves with null
            // and session.a() runs instead of attaching the surface.
            if (surfaceRequest.a()) {
              F2.d_2.e("VideoEncoderSession", "Not provide surface, " + Objects.toString(surfaceRequest, "EMPTY") + " is already serviced.");
              completer.b(null);
              session.a();
              return;
            }

            // The surface is kept on the session, passed with the session's executor and a result
            // listener to the request, session.c is set to 4, and the completer receives the
            // session's encoder.
            session.b = surface;
            F2.d_2.e("VideoEncoderSession", "provide surface: " + surface);
            I5.w_2 resultListener = new I5.w_2(session, 3);
            surfaceRequest.b(surface, (J.j_2) session.e, resultListener);
            session.c = 4;
            completer.b((VideoEncoder) session.g);
            return;
          }

          if (state != 2) {
            if (state == 3) {
              // The new surface goes through the session executor only when both session.j and
              // session.i_2 are non-null; otherwise it is just logged.
              if (session.j != null) {
                J.j_2 executor = (J.j_2) session.i_2;
                if (executor != null) {
                  executor.execute(new R.d_2(session, surface, 9));
                }
              }

              F2.d_2.r("VideoEncoderSession", "Surface is updated in READY state: " + surface);
              return;
            }

            if (state != 4) {
              throw new IllegalStateException("State " + R5.l_2.v(session.c) + " is not handled");
            }
          }
        }

        // Reached for states 0, 2 and 4.
        F2.d_2.e("VideoEncoderSession", "Not provide surface in ".concat(R5.l_2.v(session.c)));
        completer.b(null);
        return;
      }
      case 1: {
        R5.i result = (R5.i) this.target;
        // A null result drops the payload silently.
        if (result != null) {
          result.success((Serializable) this.payload);
        }

        return;
      }
      case 2: {
        Runnable task = (Runnable) this.payload;
        h.C_2 executor = (h.C_2) this.target;
        // getClass fails fast with a NullPointerException on a null executor before the task runs.
        executor.getClass();

        try {
          task.run();
        } finally {
          // executor.a() runs even when the task throws, and that exception still leaves run.
          executor.a();
        }

        return;
      }
      case 3: {
        // Handles an incoming RTSP message: a response completes its pending request,
        // a request from the server is answered with 405.
        V2.j_2 listener = (V2.j_2) this.target;
        K_2 lines = (K_2) this.payload;
        h1.m_2 client = (h1.m_2) listener.X;
        client.getClass();
        CharSequence firstLine = (CharSequence) lines.get(0);
        Pattern statusPattern = app.bridge.RtspMessageUtil.STATUS_LINE_PATTERN;
        // A first line matching the status-line pattern marks a response; anything else is handled
        // as a server request and answered with 405.
        boolean isResponse = statusPattern.matcher(firstLine).matches();
        B5.k_2 sender = client.b0;
        if (isResponse) {
          Matcher matcher = statusPattern.matcher((CharSequence) lines.get(0));
          R0.l_2.c(matcher.matches());
          String statusText = matcher.group(1);
          statusText.getClass();
          int status = Integer.parseInt(statusText);
          // Headers end at the first empty line, which must come after the first line; for lines
          // "RTSP/1.0 200 OK", "CSeq: 3", "", "v=0" the index is 2, the header list is "CSeq: 3"
          // and the body is "v=0", with body lines joined by CRLF.
          int emptyLine = lines.indexOf("");
          R0.l_2.c(emptyLine > 0);
          List headerLines = lines.subList(1, emptyLine);
          L_2 headersBuilder = new L_2(24);
          headersBuilder.l(headerLines);
          h1.n_2 headers = new h1.n_2(headersBuilder);
          K6.u_2 joiner = new K6.u_2(app.bridge.RtspMessageUtil.CRLF);
          emptyLine++;
          String body = joiner.b(lines.subList(emptyLine, lines.size()));
          String cseqText = headers.b("CSeq");
          cseqText.getClass();
          // A missing CSeq fails at getClass and a non-numeric one throws NumberFormatException;
          // both happen outside the try below, so neither is turned into a client error.
          int cseq = Integer.parseInt(cseqText);
          SparseArray pendingRequests = client.a0;
          app.bridge.RtspRequest request = (app.bridge.RtspRequest) pendingRequests.get(cseq);
          // A response with no pending request for its CSeq is dropped; a matched request is
          // removed first, so a second response with the same CSeq is dropped too.
          if (request != null) {
            pendingRequests.remove(cseq);
            L_2 errorListener = client.V;
            int method = request.method;
            Exception error;
            try {
              // 200 goes to the per-method switch, 401 to authentication, 461 to a transport
              // error, 301 and 302 to redirection, and any other code to an error text made of the
              // method string, a space and the code.
              if (status != 200) {
                if (status != 401) {
                  if (status != 461) {
                    if (status != 301 && status != 302) {
                      h1.m_2.a(client, new R2.c_2(app.bridge.RtspMessageUtil.toMethodString(method) + " " + status));
                      return;
                    }

                    if (client.x0 != -1) {
                      client.x0 = 0;
                    }

                    String location = headers.b("Location");
                    if (location == null) {
                      errorListener.B("Redirection without new location.", null);
                      return;
                    }

                    // The new location replaces c0 with its user info moved into e0, and method 2
                    // is sent to it with the current session id and an Accept header of
                    // application/sdp.
                    Uri uri = Uri.parse(location);
                    client.c0 = app.bridge.RtspMessageUtil.removeUserInfo(uri);
                    client.e0 = app.bridge.RtspMessageUtil.getUserInfo(uri);
                    Uri redirectUri = client.c0;
                    String sessionId = client.f0;
                    sender.getClass();
                    sender.m(sender.i(2, sessionId, i0_2.b(1, new Object[]{"Accept", "application/sdp"}, null), redirectUri));
                    return;
                  }

                  String reason = app.bridge.RtspMessageUtil.toMethodString(method) + " " + status;
                  String transport = request.headers.b("Transport");
                  transport.getClass();
                  // The request's Transport header must be present; a 461 for method 10 whose
                  // transport lacks "TCP" yields an h1.u_2 error, and every other 461 yields an
                  // R2.c_2.
                  h1.m_2.a(client, method == 10 && !transport.contains("TCP") ? new h1.u_2(reason) : new R2.c_2(reason));
                  return;
                }

                // The challenge is answered only when user info is known and z0 is still false; z0
                // then becomes true, so a second 401 ends in the generic error below.
                if (client.e0 != null && !client.z0) {
                  K_2 authHeaders = headers.a_5.e(h1.n_2.a("WWW-Authenticate"));
                  if (authHeaders.isEmpty()) {
                    throw G_2.b("Missing WWW-Authenticate header in a 401 response.", null);
                  }

                  // Stops at the first challenge whose mechanism is 2; otherwise w0 holds the last one
                  // parsed.
                  for (int index = 0; index < authHeaders.size()
                      && (client.w0 = app.bridge.RtspMessageUtil.parseWwwAuthenticateHeader((String) authHeaders.get(index))).mechanism != 2; index++) {}
                  sender.l();
                  client.z0 = true;
                  return;
                }

                h1.m_2.a(client, new R2.c_2(app.bridge.RtspMessageUtil.toMethodString(method) + " " + status));
                return;
              }

              // Methods 1, 3, 7, 8, 9, 11 and 12 need no action on 200; an unknown method throws
              // IllegalStateException, which the catches below do not handle.
              switch (method) {
                case 1:
                case 3:
                case 7:
                case 8:
                case 9:
                case 11:
                case 12:
                  return;
                case 2:
                  listener.G(new V2.d_2(15, headers, h1.G_2.a(body), false));
                  return;
                case 4: {
                  // When v0 is already set nothing is sent; otherwise an empty list or one
                  // containing 2 leads to sending method 2 to c0, and a list without 2 reports
                  // "DESCRIBE not supported."
                  K_2 publicMethods = K_2.m(app.bridge.RtspMessageUtil.parsePublicHeader(headers.b("Public")));
                  if (client.v0 != null) {
                    return;
                  }

                  if (!publicMethods.isEmpty() && !publicMethods.contains(2)) {
                    errorListener.B("DESCRIBE not supported.", null);
                    return;
                  }

                  Uri uri = client.c0;
                  String sessionId = client.f0;
                  sender.getClass();
                  sender.m(sender.i(2, sessionId, i0_2.b(1, new Object[]{"Accept", "application/sdp"}, null), uri));
                  return;
                }
                case 5:
                  listener.I();
                  return;
                case 6: {
                  // A missing Range falls back to DEFAULT_TIMING, and a missing RTP-Info or one
                  // that fails with G_2 falls back to d0_2.Z instead of failing the response.
                  String rangeHeader = headers.b("Range");
                  app.bridge.RtspSessionTiming timing = rangeHeader == null ? app.bridge.RtspSessionTiming.DEFAULT_TIMING
                      : app.bridge.RtspSessionTiming.parseTiming(rangeHeader);
                  d0_2 trackTimings;
                  try {
                    String rtpInfo = headers.b("RTP-Info");
                    if (rtpInfo == null) {
                      trackTimings = d0_2.Z;
                    } else {
                      trackTimings = app.bridge.RtspTrackTiming.parseTrackTiming(client.c0, rtpInfo);
                    }
                  } catch (G_2 parseError) {
                    trackTimings = d0_2.Z;
                  }

                  K_2 timingList = K_2.m(trackTimings);
                  int clientState = client.x0;
                  // x0 must be 1 or 2 when this response arrives, and it becomes 2.
                  R0.l_2.g(clientState == 1 || clientState == 2);
                  client.x0 = 2;
                  if (client.v0 == null) {
                    // The keep-alive is made once per client with half of g0 as its delay, so a g0
                    // of 60000 gives 30000; the X flag keeps it from being posted twice.
                    long interval = client.g0 / 2L;
                    h1.l_2 keepAlive = new h1.l_2(client, interval);
                    client.v0 = keepAlive;
                    if (!keepAlive.X) {
                      keepAlive.X = true;
                      keepAlive.V.postDelayed(keepAlive, interval);
                    }
                  }

                  client.B0 = -9223372036854775807L;
                  client.W.y(R0.y_2.J(timing.startTimeMs), timingList);
                  return;
                }
                case 10: {
                  String sessionHeader = headers.b("Session");
                  String transportHeader = headers.b("Transport");
                  // A missing header throws G_2, which the catch below turns into an R2.c_2 error
                  // on the client.
                  if (sessionHeader == null || transportHeader == null) {
                    throw G_2.b("Missing mandatory session or transport header", null);
                  }

                  B1.c_2 sessionInfo = app.bridge.RtspMessageUtil.parseSessionHeader(sessionHeader);
                  // x0 must not be -1 here; the session id and g0 from the Session header are
                  // stored before client.b() runs, and later sends read f0 as their session id.
                  R0.l_2.g(client.x0 != -1);
                  client.x0 = 1;
                  client.f0 = (String) sessionInfo.X;
                  client.g0 = sessionInfo.W;
                  client.b();
                  return;
                }
                default:
                  throw new IllegalStateException();
              }
            } catch (G_2 parseError) {
              error = parseError;
            } catch (IllegalArgumentException argumentError) {
              error = argumentError;
            }

            // Any G_2 or IllegalArgumentException raised above is reported to the client as an
            // R2.c_2.
            h1.m_2.a(client, new R2.c_2(error));
          }
        } else {
          CharSequence requestLine = (CharSequence) lines.get(0);
          Matcher matcher = app.bridge.RtspMessageUtil.REQUEST_LINE_PATTERN.matcher(requestLine);
          // The request line must match REQUEST_LINE_PATTERN; the method name and URI are parsed
          // here, so a malformed one throws before any reply is built.
          R0.l_2.c(matcher.matches());
          String methodName = matcher.group(1);
          methodName.getClass();
          app.bridge.RtspMessageUtil.parseMethodString(methodName);
          String uriText = matcher.group(2);
          uriText.getClass();
          Uri.parse(uriText);
          int emptyLine = lines.indexOf("");
          R0.l_2.c(emptyLine > 0);
          List headerLines = lines.subList(1, emptyLine);
          L_2 headersBuilder = new L_2(24);
          headersBuilder.l(headerLines);
          h1.n_2 headers = new h1.n_2(headersBuilder);
          K6.u_2 joiner = new K6.u_2(app.bridge.RtspMessageUtil.CRLF);
          emptyLine++;
          joiner.b(lines.subList(emptyLine, lines.size()));
          String cseqText = headers.b("CSeq");
          cseqText.getClass();
          int cseq = Integer.parseInt(cseqText);
          h1.m_2 owner = (h1.m_2) sender.Y;
          // The reply headers are built from owner.X, the session id owner.f0 and the request's
          // CSeq.
          L_2 responseHeadersBuilder = new L_2(owner.X, owner.f0, cseq);
          B5.k_2 response = new B5.k_2(405, new h1.n_2(responseHeadersBuilder), "");
          h1.n_2 responseHeaders = (h1.n_2) response.X;
          R0.l_2.c(responseHeaders.b("CSeq") != null);
          H_2 messageLines = new H_2(4);
          int statusCode = response.W;
          String reasonPhrase;
          // Only the listed codes have a reason phrase and any other throws
          // IllegalArgumentException, which this branch does not catch; the 405 used here gives
          // "Method Not Allowed".
          switch (statusCode) {
            case 200:
              reasonPhrase = "OK";
              break;
            case 301:
              reasonPhrase = "Move Permanently";
              break;
            case 302:
              reasonPhrase = "Move Temporarily";
              break;
            case 400:
              reasonPhrase = "Bad Request";
              break;
            case 401:
              reasonPhrase = "Unauthorized";
              break;
            case 404:
              reasonPhrase = "Not Found";
              break;
            case 405:
              reasonPhrase = "Method Not Allowed";
              break;
            case 454:
              reasonPhrase = "Session Not Found";
              break;
            case 455:
              reasonPhrase = "Method Not Valid In This State";
              break;
            case 456:
              reasonPhrase = "Header Field Not Valid";
              break;
            case 457:
              reasonPhrase = "Invalid Range";
              break;
            case 461:
              reasonPhrase = "Unsupported Transport";
              break;
            case 500:
              reasonPhrase = "Internal Server Error";
              break;
            case 505:
              reasonPhrase = "RTSP Version Not Supported";
              break;
            default:
              throw new IllegalArgumentException();
          }

          // The reply is the status line, one "name: value" line per header value (a header with
          // two values gives two lines), an empty line and the body, all passed to owner.d0.b.
          messageLines.a("RTSP/1.0 " + statusCode + " " + reasonPhrase);
          M_2 headerMap = responseHeaders.a_5;
          Iterator iterator = headerMap.Y.keySet().j_3();

          while (iterator.hasNext()) {
            String headerName = (String) iterator.next();
            K_2 values = headerMap.e(headerName);

            for (int index = 0; index < values.size(); ++index) {
              messageLines.a(String.format(Locale.US, "%s: %s", headerName, values.get(index)));
            }
          }

          messageLines.a("");
          messageLines.a((String) response.Y);
          owner.d0.b(messageLines.f());
          // sender.W rises to at least the incoming CSeq plus one, so W 3 and CSeq 7 give 8, while
          // W 9 and CSeq 7 leave 9.
          int lastSequence = sender.W;
          cseq++;
          sender.W = Math.max(lastSequence, cseq);
        }

        return;
      }
      case 4: {
        h1.y_2 messageSender = (h1.y_2) this.target;
        byte[] data = (byte[]) this.payload;
        messageSender.getClass();

        try {
          // A failed write is caught, so it never leaves run.
          messageSender.V.write(data);
        } catch (Exception sendError) {
          if (!messageSender.Y.a0) {
            V2.j_2 channelListener = messageSender.Y.V;
          }
        }

        return;
      }
      case 5:
        ((R0.c_2) this.target).accept(this.payload);
        return;
      case 6:
        ((P_2) this.target).C((t1.y_2) this.payload);
        return;
      case 7: {
        N1.e_2 typefaceCallback = (N1.e_2) this.target;
        typefaceCallback.e((Typeface) this.payload);
        return;
      }
      case 8: {
        ExternalEmbedder.a((InputStream) this.target, (OutputStream) this.payload);
        return;
      }
      case 9: {
        ExternalParser.b((Process) this.target, (InputStream) this.payload);
        return;
      }
      case 10: {
        AsyncProcessor.a((AsyncProcessor) this.target, (TotalCounter) this.payload);
        return;
      }
      case 11: {
        V2.d_2 playerListener = (V2.d_2) this.target;
        playerListener.getClass();
        V0.E_2 player = ((V0.B_2) playerListener.X).V;
        // The cues are stored in i1 before g0.e is called with 25 and a V0.z wrapping them.
        a0_2 cues = player.i1 = (a0_2) this.payload;
        player.g0.e(25, new V0.z(cues));
        return;
      }
      case 12: {
        V2.d_2 playerListener = (V2.d_2) this.target;
        playerListener.getClass();
        V0.B_2 playerHolder = (V0.B_2) playerListener.X;
        O0.p_2 format = (O0.p_2) this.payload;
        V0.E_2 player = playerHolder.V;
        // The format stays on U0 until case 13 clears it, after analytics receives code 1017.
        player.U0 = format;
        W0.d_2 analytics = player.A0;
        analytics.J(analytics.I(), 1017, new W0.b_2(12));
        return;
      }
      case 13: {
        V2.d_2 playerListener = (V2.d_2) this.target;
        V0.h_2 counters = (V0.h_2) this.payload;
        playerListener.getClass();
        // Empty block only synchronizes with writers of the counters.
        synchronized (counters) {
        }

        V0.B_2 playerHolder = (V0.B_2) playerListener.X;
        V0.E_2 player = playerHolder.V;
        W0.d_2 analytics = player.A0;
        // The event time comes from analytics.G on analytics.d.f; the counters are reported with
        // code 1020 before U0 is cleared.
        W0.a_2 eventTime = analytics.G((l1.A_2) analytics.d.f);
        analytics.J(eventTime, 1020, new B.y_2(eventTime, counters, 25));
        player.U0 = null;
        return;
      }
      case 14: {
        com.bytedance.plugin.attribution.b_2.a((JSONObject) this.target, (com.bytedance.plugin.attribution.b_2) this.payload);
        return;
      }
      case 15: {
        R5.i result = (R5.i) this.target;
        try {
          // Only an IllegalStateException from success is swallowed; any other exception leaves
          // run.
          result.success(this.payload);
        } catch (IllegalStateException alreadyReplied) {
          return;
        }

        return;
      }
      case 16: {
        S5.h_2 sink = ((MainActivity) this.target).oaidEventSink;

        // With no sink attached the OAID is dropped; otherwise the sink gets a map of success
        // true, type onOaidLoaded and the id.
        if (sink != null) {
          j6.d_2[] entries = new j6.d_2[]{new j6.d_2("success", Boolean.TRUE), new j6.d_2("type", "onOaidLoaded"), new j6.d_2("oaid", ((IOaidObserver.Oaid) this.payload).id)};

          sink.c(k6.r_2.p(entries));
          return;
        }

        return;
      }
      case 17: {
        S5.h_2 sink = ((MainActivity) this.target).errorEventSink;
        if (sink != null) {
          j6.d_2 successEntry = new j6.d_2("success", Boolean.FALSE);
          Throwable error = (Exception) this.payload;
          // A null exception still sends success false, with a null message.
          String message = error != null ? error.getMessage() : null;
          sink.c(k6.r_2.p(successEntry, new j6.d_2("message", message)));
          return;
        }

        return;
      }
      case 18: {
        u.l_2 camera = (u.l_2) this.target;
        // The timestamp is read when run executes, not when the task was created.
        long timestamp = camera.E();
        E4.f_2 task = new E4.f_2(camera, timestamp, 2);
        K.j_2.g(J2.e_2.l(task), (i0.i) this.payload);
        return;
      }
      case 19: {
        u.j_2 captureListener = (u.j_2) this.target;
        // Callbacks whose b returns true for this result are collected and removed after the loop,
        // which avoids changing the set while iterating it and the ConcurrentModificationException
        // that would follow.
        HashSet completed = new HashSet<>();
        TotalCaptureResult captureResult = (TotalCaptureResult) this.payload;
        Iterator iterator = ((HashSet) captureListener.b).iterator();

        while (iterator.hasNext()) {
          u.k_2 callback = (u.k_2) iterator.next();
          if (callback.b(captureResult)) {
            completed.add(callback);
          }
        }

        if (!completed.isEmpty()) {
          ((HashSet) captureListener.b).removeAll(completed);
        }

        return;
      }
      case 20: {
        u.y_2 camera = (u.y_2) this.target;
        camera.getClass();
        String useCaseId = (String) this.payload;
        camera.u("Use case " + useCaseId + " INACTIVE", null);
        LinkedHashMap attachments = (LinkedHashMap) camera.V.X;
        // The attachment is marked inactive and removed only when e is also false; camera.L() runs
        // in every case, even for an unknown id.
        if (attachments.containsKey(useCaseId)) {
          Q0_2 attachment = (Q0_2) attachments.get(useCaseId);
          attachment.f = false;
          if (!attachment.e) {
            attachments.remove(useCaseId);
          }
        }

        camera.L();
        return;
      }
      case 21: {
        I0_2 result = (I0_2) this.payload;
        ((G0_2) this.target).a(result);
        return;
      }
      case 22: {
        ((Surface) this.payload).release();
        ((SurfaceTexture) this.target).release();
        return;
      }
      case 23:
        ((u.l_2) this.target).A((u.L_2) this.payload);
        return;
      case 24: {
        A0_2 closeable = (A0_2) this.target;
        // closeable.a() runs before the flag is cleared and the writer, if present, is closed.
        closeable.a();
        Y4.e_2 writerHolder = (Y4.e_2) this.payload;
        ((AtomicBoolean) writerHolder.X).set(false);
        ImageWriter writer = (ImageWriter) writerHolder.W;
        if (writer != null) {
          writer.close();
        }

        return;
      }
      case 25: {
        f0_2 recorder = (f0_2) this.target;
        w5.a_2 stateHandler = (w5.a_2) recorder.c;
        CountDownLatch latch = (CountDownLatch) this.payload;

        // Setup creates and starts the reader, checks and starts the encoder, calls recorder.k()
        // and only then releases the latch, so a waiting thread resumes after setup; a setup
        // failure goes to stateHandler.i.
        try {
          try {
            a.a_2 encoderFactory = recorder.m();
            q5.d_2 config = (q5.d_2) recorder.b;
            j6.d_2 encoderAndFormat = encoderFactory.l(config, recorder);
            u5.a_2 encoder = (u5.a_2) encoderAndFormat.V;
            MediaFormat format = (MediaFormat) encoderAndFormat.W;
            q5.c_2 reader = new q5.c_2(config, format);
            recorder.d = reader;
            reader.a.startRecording();
            recorder.e = encoder;
            w6.h_2.c(encoder);
            encoder.b();
            recorder.k();
            latch.countDown();

            // Feeds recorded audio to the encoder until stopped; blocks while paused.
            while (recorder.j()) {
              // While g is true and an encoder exists, PAUSE is reported and the thread blocks on
              // semaphore h until a permit is released, then j() is checked again.
              if (recorder.e != null && ((AtomicBoolean) recorder.g).get()) {
                stateHandler.a.d(q5.e_2.PAUSE);
                ((Semaphore) recorder.h).acquire();
                continue;
              }

              q5.c_2 currentReader = (q5.c_2) recorder.d;
              w6.h_2.c(currentReader);
              byte[] chunk = currentReader.a();
              // An empty read is skipped instead of being sent to the encoder.
              if (chunk.length == 0) {
                continue;
              }

              u5.a_2 currentEncoder = (u5.a_2) recorder.e;
              w6.h_2.c(currentEncoder);
              currentEncoder.encode(chunk);
            }
          } catch (Exception error) {
            stateHandler.i(error);
          }
        } finally {
          // Needed when setup failed before the earlier countDown; a latch already at zero ignores
          // the extra call, and recorder.n() runs on every exit.
          latch.countDown();
          recorder.n();
        }

        return;
      }
      case 26: {
        S5.h_2 sink = (S5.h_2) ((x5.a_2) this.target).V;
        // With no sink attached the bytes are dropped.
        if (sink != null) {
          sink.c((byte[]) this.payload);
        }

        return;
      }
      case 27: {
        S5.h_2 sink = (S5.h_2) ((x2.h_2) this.target).V;
        if (sink != null) {
          sink.c(((q5.e_2) this.payload).V);
        }

        return;
      }
      case 28: {
        S5.h_2 sink = (S5.h_2) ((x2.h_2) this.target).V;
        if (sink != null) {
          Throwable error = (Exception) this.payload;
          // The payload must be non-null here, unlike case 17; the sink gets error code "-1" with
          // the exception's message.
          sink.b("-1", error.getMessage(), error);
        }

        return;
      }
      default: {
        ((R5.i) ((R5.i) this.target).b).success(this.payload);
        return;
      }
    }
  }
}
