/*
 * One static field shared across the process; it is null until the first copy.
 */
package options;

/**
 * The editor's latest text, copied by the editor's watcher on every edit.
 */
public class SearchStore {
    public static String text;
}
