/*
 * Checks that BackendRegistry creates a backend by name from the application's manifest metadata.
 * It is expected to return null for an unknown name and for a mapped class name that cannot be
 * loaded.
 */
package app.transport;

import static org.junit.Assert.*;

import com.google.android.datatransport.cct.CctBackendFactory;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BackendRegistryTest {
    @Test
    public void createsNamedBackendFromManifestMetadata() {
        BackendRegistry registry = new BackendRegistry();
        registry.target = RuntimeEnvironment.getApplication();
        assertEquals(CctBackendFactory.class, registry.createBackend("cct").getClass());
        assertNull(registry.createBackend("other"));
        // Replaces the lookup map with one entry whose class does not exist.
        registry.backends = Map.of("bad", "no.such.Backend");
        assertNull(registry.createBackend("bad"));
    }
}
