// Stand-in for Kotlin's DefaultConstructorMarker (kotlin.jvm.internal): only used as a type.
package C6;

public final class h_2 {
}
