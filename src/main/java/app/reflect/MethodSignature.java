package app.reflect;

public final class MethodSignature {
	public final String name;
	public final Class[] parameterTypes;
	public ParameterNameCollector namesCache;
	// Primitive type names mapped to their JVM descriptor characters
	public static final CompactMap PRIMITIVE_DESCRIPTORS;

	static {
		registry.TypeRegistry.register(types.TypeSupport.class);
		CompactMap descriptors = new CompactMap(0);
		descriptors.put("int", "I");
		descriptors.put("boolean", "Z");
		descriptors.put("byte", "B");
		descriptors.put("char", "C");
		descriptors.put("short", "S");
		descriptors.put("float", "F");
		descriptors.put("long", "J");
		descriptors.put("double", "D");
		PRIMITIVE_DESCRIPTORS = descriptors;
	}

	public MethodSignature(String name, Class<?>[] parameterTypes) {
		this.name = name;
		this.parameterTypes = parameterTypes;
		this.namesCache = null;
	}

	public final String[] getParameterNames() {
		// No cache, or one not marked complete, yields an empty array rather than partial names.
		if (this.namesCache == null || !this.namesCache.complete) {
			return new String[0];
		}
		// Names are collected with a leading comma before each entry
		StringBuilder builder = this.namesCache.names;
		// Entries are stored as ",a,b", so dropping the first character gives "a,b" and then {"a",
		// "b"}. An empty builder splits to a single empty string.
		String list = builder.length()==0?"":	(builder.substring(1));
		return list.split(",");
	}
}
