/*
 * Holds a single public static instance slot; nothing in this class assigns it.
 */
package app.util;

public class SingletonHolder {
    public static SingletonHolder instance;

}
