// Stand-in for Firebase Remote Config (not served here): a container of parameter values and its fetch time.
package p5;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

public class d_2 {

    /** The fetch time of defaults. */
    public static final Date f = new Date(0L);

    /** The parameter values. */
    public final JSONObject b;
    public final Date c;

    /** Keeps a copy of the values; the experiments and personalization data are not used here. */
    public d_2(JSONObject configs, Date fetchTime, JSONArray experiments, JSONObject personalization) throws JSONException {
        b = new JSONObject(configs.toString());
        c = fetchTime;
    }
}
