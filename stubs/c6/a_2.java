// Stand-in for the file-browser library (served, but the permission and task libraries it needs are not): starts the picker for a result.
package c6;

import android.app.Activity;
import android.content.Intent;

import chooser.FilePickerActivity;

public class a_2 implements b6.a_2 {
    @Override
    public void b() {
        k6.a_2.Config config = k6.a_2.b_2.a.a;
        Activity activity = config.activity;
        activity.startActivityForResult(new Intent(activity, FilePickerActivity.class), config.requestCode);
    }
}
