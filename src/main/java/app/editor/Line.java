package app.editor;

/**
 * Holds one value of a line; the first constructor argument is not kept.
 */
public class Line {

    /**
     * The go-to-line dialog passes this value to ScrollToLineTask as the start of the line.
     */
    public int line;

    public Line(int length, int line) {
        this.line = line;
    }
}
