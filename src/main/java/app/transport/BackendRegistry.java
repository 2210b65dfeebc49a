/*
 * Serves two separate roles through the same two fields. As a backend registry, createBackend uses
 * the Context in target to read the service metadata of TransportBackendDiscovery on first use. It
 * caches a map from backend name to class name in backends and instantiates the named class by
 * reflection. As a response listener, it forwards network results to the APICallback in target,
 * and on success it hands over whatever map is stored in backends. setListener and onCancel
 * overwrite target, so one instance should be used in only one role.
 */
package app.transport;

import app.eventchannel.EventStreamHandler;
import app.eventchannel.EventStreamSink;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.BaseBundle;
import android.util.Log;

import com.veldavan.face.network.APICallback;
import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;

import facadeverify.ResponseListener;

import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/* Resolves transport backends from the discovery service metadata; also forwards
   network responses to an APICallback when used as a response adapter. */
public final class BackendRegistry implements EventStreamHandler, ResponseListener {
    public Object backends;  // backend name -> class name map, or the request map when used as a response adapter
    public Object target;    // Context for backend lookup, or the callback / sink when used as a response adapter

    public CctBackendFactory createBackend(String backendName) {
        // The map is built once and cached, including the empty map produced on failure, so a
        // failed lookup is not retried on later calls.
        if (backends == null) {
            Context context = (Context) target;
            BaseBundle metadata;
            try {
                PackageManager pm = context.getPackageManager();
                if (pm == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                    metadata = null;
                } else {
                    // GET_META_DATA is required for the returned ServiceInfo to carry its metaData
                    // bundle.
                    ServiceInfo si = pm.getServiceInfo(
                        new ComponentName(context, TransportBackendDiscovery.class),
                        PackageManager.GET_META_DATA
                    );
                    if (si != null) {
                        metadata = si.metaData;
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                        metadata = null;
                    }
                }
            } catch (PackageManager.NameNotFoundException ignored) {
                Log.w("BackendRegistry", "Application info not found.");
                metadata = null;
            }

            Map<String, String> result;
            if (metadata == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                result = Collections.EMPTY_MAP;
            } else {
                HashMap<String, String> map = new HashMap<>();
                // Each key "backend:X" lists names separated by commas, and each name maps to the
                // class name X. For example, "backend:x.Factory" with the value "cct, ,gdt" gives
                // cct→x.Factory and gdt→x.Factory. Empty pieces are skipped, and non-String values
                // are ignored.
                for (String key : metadata.keySet()) {
                    Object value = metadata.get(key);
                    if ((value instanceof String) && key.startsWith("backend:")) {
                        for (String name : ((String) value).split(",", -1)) {
                            String trimmed = name.trim();
                            if (!trimmed.isEmpty()) {
                                map.put(trimmed, key.substring("backend:".length()));
                            }
                        }
                    }
                }
                result = map;
            }
            backends = result;
        }

        // An unknown backend name returns null without attempting reflection.
        String className = (String) ((Map) backends).get(backendName);
        if (className == null) {
            return null;
        } else {
            try {
                // The class needs a no-argument constructor. A class that does not extend
                // CctBackendFactory makes asSubclass throw ClassCastException, which is not among
                // the exceptions caught below and so reaches the caller.
                return (CctBackendFactory)
                    Class.forName(className)
                    .asSubclass(CctBackendFactory.class)
                    .getDeclaredConstructor()
                    .newInstance();
            } catch (ClassNotFoundException e) {
                Log.w("BackendRegistry", "Class " + className + " is not found.", e);
            } catch (IllegalAccessException e) {
                Log.w("BackendRegistry", "Could not instantiate " + className + ".", e);
            } catch (InstantiationException e) {
                Log.w("BackendRegistry", "Could not instantiate " + className + ".", e);
            } catch (NoSuchMethodException e) {
                Log.w("BackendRegistry", "Could not instantiate ".concat(className), e);
            } catch (InvocationTargetException e) {
                Log.w("BackendRegistry", "Could not instantiate ".concat(className), e);
            }
            return null;
        }
    }

    @Override
    public void setListener(EventStreamSink listener) {
        // Registering a sink replaces whatever target held before, including a Context or
        // callback.
        target = listener;
    }

    @Override
    public void onCancel() {
        target = null;
    }

    @Override
    public void onError(int status, String body, Object extra, String error) {

        APICallback callback = (APICallback) target;
        if (callback != null) {
            // The int status is passed as decimal text, so 404 becomes "404". The last two
            // parameters are not forwarded.
            callback.onError(String.valueOf(status), body, null);
        }
    }

    @Override
    public void onSuccess(int status, String body, Object extra, String error) {
        APICallback callback = (APICallback) target;
        if (callback != null) {
            // The response body is ignored. In the uploadDeviceInfos case, backends holds the
            // request's input map, so that map is what the callback receives.
            callback.onSuccess((Map) backends);
        }
    }
}
