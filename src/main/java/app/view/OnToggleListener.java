/*
 * Single callback reporting a boolean enabled state.
 */
package app.view;

public interface OnToggleListener {

    void onToggle(boolean enabled);

}
