/*
 * Holds a single on/off flag, fixed at construction.
 */
package app.core;

public final class FlagConfig {
    public final boolean enabled;

    public FlagConfig(boolean enabled) {
        this.enabled = enabled;
    }
}
