/*
 * Declares a single no-argument onDestroy callback.
 */
package app.view;

public interface DestroyableView {

    void onDestroy();

}
