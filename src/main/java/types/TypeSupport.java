package types;

/**
 * Registered by MethodSignature with TypeRegistry as its support type.
 */
public final class TypeSupport {
    private TypeSupport() {
    }
}
