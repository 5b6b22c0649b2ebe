package app.editor;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;

import java.util.ArrayList;

/**
 * Search highlight state is static, so it is shared by every caller.
 */
public class HighlightUtil {
    /**
     * A span from start (inclusive) to end (exclusive), with the text it covers.
     */
    public static class Match {
        public int start, end;
        public String text;
        public Match(int start, int end, String text) {
            this.start = start;
            this.end = end;
            this.text = text;
        }
    }

    public static ArrayList<Match> matches = new ArrayList<>();
    public static int currentIndex = 0;
    public static int previousIndex = 0;

    /**
     * Zeroes the counters only. The matches list is left as it is.
     */
    public static void reset() {
        currentIndex = 0;
        previousIndex = 0;
    }

    /**
     * Mutates and returns the same text. The color argument gives the colour. Unparsable
     * colours make parseColor throw, and out-of-range offsets make setSpan throw.
     */
    public static SpannableString applyHighlight(String color, Match m, SpannableString text) {
		text.setSpan(new BackgroundColorSpan(Color.parseColor(color)), m.start, m.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return text;
    }
}
