// Stand-in for PagerBottomTabStrip (me.majiajie.pagerbottomtabstrip): the theme colour helper.
package me.majiajie.pagerbottomtabstrip.internal;

import android.content.Context;
import android.util.TypedValue;

public class Utils {

    private Utils() {
    }

    /** The colorPrimary of the context's theme. */
    public static int getColorPrimary(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true);
        return value.data;
    }
}
