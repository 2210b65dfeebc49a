package app.reflect;

import java.io.IOException;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Label;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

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
		// "b"}. An empty builder, a method without parameters, gives an empty array.
		if (builder.length() == 0) {
			return new String[0];
		}
		return builder.substring(1).split(",");
	}

	// Reads the names from the debug information of the method in declaringClass's class file.
	public final String[] getParameterNames(Class<?> declaringClass) throws IOException {
		StringBuilder descriptor = new StringBuilder("(");
		for (Class<?> type : this.parameterTypes) {
			for (; type.isArray(); type = type.getComponentType()) {
				descriptor.append('[');
			}
			String primitive = PRIMITIVE_DESCRIPTORS.get(type.getName());
			descriptor.append(primitive != null ? primitive : "L" + type.getName().replace('.', '/') + ";");
		}
		String parameters = descriptor.append(')').toString();
		this.namesCache = new ParameterNameCollector();
		new ClassReader(declaringClass.getResourceAsStream("/" + declaringClass.getName().replace('.', '/') + ".class")).accept(new ClassVisitor(Opcodes.ASM9) {
			@Override
			public MethodVisitor visitMethod(int access, String method, String desc, String signature, String[] exceptions) {
				if (!method.equals(name) || !desc.startsWith(parameters)) {
					return null;
				}
				return new MethodVisitor(Opcodes.ASM9) {
					final String[] slots = new String[2 * parameterTypes.length + 1];

					@Override
					public void visitLocalVariable(String local, String localDesc, String localSignature, Label start, Label end, int index) {
						if (index < slots.length) {
							slots[index] = local;
						}
					}

					@Override
					public void visitEnd() {
						// Parameters follow `this` of an instance method; long and double take two slots.
						int slot = (access & Opcodes.ACC_STATIC) == 0 ? 1 : 0;
						for (Class<?> type : parameterTypes) {
							if (slots[slot] == null) {
								return;
							}
							namesCache.names.append(',').append(slots[slot]);
							slot += type == long.class || type == double.class ? 2 : 1;
						}
						namesCache.complete = true;
					}
				};
			}
		}, ClassReader.SKIP_FRAMES);
		return getParameterNames();
	}
}
