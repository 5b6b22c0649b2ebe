// Stand-in for the file-browser library (served, but the permission and task libraries it needs are not): the one shared browser configuration.
package k6;

import android.app.Activity;
import android.os.Environment;

public class a_2 {
    public final Config a = new Config();

    /** Holds the single instance, so the picker activity reads the settings the caller made. */
    public static final class b_2 {
        public static final a_2 a = new a_2();
    }

    public static final class Config {
        public Activity activity;
        public int buildType;
        public b6.a_2 buildController;
        public String rootPath;
        public int maxCount;
        public int requestCode;
        public i6.b_2 fileItemListener;
        public y5.a_2 fileShowFragment;
        public y5.d_2 titlebarFragment;
        public chooser.IconResolver fileBeanController;

        public void initDefaultConfig(Activity activity) {
            this.activity = activity;
            buildType = 0;
            rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            maxCount = 1;
            requestCode = 0;
            fileItemListener = null;
            fileShowFragment = null;
            titlebarFragment = null;
            fileBeanController = null;
        }

        public void initAllFragment() throws IllegalAccessException, InstantiationException {
            if (fileShowFragment == null) fileShowFragment = y5.a_2.class.newInstance();
            if (titlebarFragment == null) titlebarFragment = y5.d_2.class.newInstance();
        }

        public void initController() throws IllegalAccessException, InstantiationException {
            if (buildController == null) buildController = c6.a_2.class.newInstance();
        }
    }
}
