/*
 * Read by TabTitleAdapter while binding: title as the text, selected as bold and highlighted.
 */
package tabs;

/**
 * The title shown for one tab in the tab strip.
 */
public class TabTitle {
    public String title;
    public boolean selected;
}
