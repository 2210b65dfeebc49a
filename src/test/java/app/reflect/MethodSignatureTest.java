/*
 * Checks that MethodSignature reads the parameter names of a method or constructor, given by name
 * and parameter types, from a declaring class.
 */
package app.reflect;

import static org.junit.Assert.*;

import org.junit.Test;

public class MethodSignatureTest {
    @Test
    public void namesReadFromDeclaringClass() throws Exception {
        MethodSignature signature = new MethodSignature("isExpiredCertification", new Class[] {String.class, String.class, long.class});
        assertTrue(registry.TypeRegistry.registered.contains(types.TypeSupport.class));
        // Before any class has been read the names are empty. After the read against
        // VerifyManager, the no-argument call returns the same names, so the result is kept on the
        // signature.
        assertEquals(0, signature.getParameterNames().length);
        assertArrayEquals(new String[] {"certifyId", "event", "elapsed"}, signature.getParameterNames(app.verify.VerifyManager.class));
        assertArrayEquals(new String[] {"certifyId", "event", "elapsed"}, signature.getParameterNames());
        // A matching name with different parameter types yields an empty array instead of another
        // overload's names. A method with no parameters also yields an empty array.
        assertEquals(0, new MethodSignature("isExpiredCertification", new Class[] {String.class, long.class}).getParameterNames(app.verify.VerifyManager.class).length);
        assertEquals(0, new MethodSignature("getSessionId", new Class[0]).getParameterNames(app.verify.VerifyManager.class).length);
        // Two constructors of two parameters: the one whose types match is read.
        assertArrayEquals(new String[] {"target", "kind"}, new MethodSignature("<init>", new Class[] {Object.class, int.class}).getParameterNames(app.task.TaskRunner.class));
        // "<init>" selects constructors, and the parameter types decide which of the two-parameter
        // constructors is read.
        assertArrayEquals(new String[] {"owner", "source"}, new MethodSignature("<init>", new Class[] {K4.g_2.class, D2.m_2.class}).getParameterNames(app.task.TaskRunner.class));
    }
}
