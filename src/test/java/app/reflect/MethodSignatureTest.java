package app.reflect;

import static org.junit.Assert.*;

import org.junit.Test;

public class MethodSignatureTest {
    @Test
    public void namesOnlyFromCompleteCollector() {
        MethodSignature signature = new MethodSignature("m", new Class[] {int.class, String.class});
        assertTrue(registry.TypeRegistry.registered.contains(types.TypeSupport.class));
        assertEquals(0, signature.getParameterNames().length);
        signature.namesCache = new ParameterNameCollector();
        signature.namesCache.names.append(",a,b");
        assertEquals(0, signature.getParameterNames().length);
        signature.namesCache.complete = true;
        assertArrayEquals(new String[] {"a", "b"}, signature.getParameterNames());
    }
}
