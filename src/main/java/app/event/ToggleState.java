/*
 * Carries a single boolean enabled flag given at construction.
 */
package app.event;

/**
 * 开关状态
 */
public class ToggleState {

    public ToggleState(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean enabled;

}
