package dwt.util.javascriptinterface;

import android.app.Activity;

/** Base of the screens that show one web page. */
public class MyActivity extends Activity {
}
