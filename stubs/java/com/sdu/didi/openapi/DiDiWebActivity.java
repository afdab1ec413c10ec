// Stand-in for the ride service's web page activity: a plain activity with no service behind it.
package com.sdu.didi.openapi;

import android.app.Activity;

public class DiDiWebActivity extends Activity {
}
