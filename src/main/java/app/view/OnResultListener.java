/*
 * Single callback that receives a result as an untyped Object.
 */
package app.view;

public interface OnResultListener {

    void onResult(Object result);
}
