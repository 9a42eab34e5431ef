/*
 * Adds nothing to OrderDataView; it only gives that contract another type.
 */
package app.view;

public interface OrderRefreshView extends OrderDataView {

}
