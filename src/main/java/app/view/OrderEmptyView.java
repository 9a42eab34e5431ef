/*
 * OrderDataView with one more callback, showEmpty2, taking no arguments.
 */
package app.view;

/**
 * 视图接口隔离.
 */
public interface OrderEmptyView extends OrderDataView {

    void showEmpty2();

}
