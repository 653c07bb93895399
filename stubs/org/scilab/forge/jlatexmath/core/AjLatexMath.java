// Stand-in for the Android port of JLaTeXMath (org.scilab.forge.jlatexmath.core.AjLatexMath, as used
// with FlexibleRichTextView). Not on Maven Central (the desktop org.scilab.forge:jlatexmath has no
// Android init). init keeps the application context and sets up the text paint it renders with.
package org.scilab.forge.jlatexmath.core;

import android.content.Context;
import android.graphics.Paint;

public class AjLatexMath {

    private static Context context;
    private static Paint paint;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public static Context getContext() {
        return context;
    }

    public static Paint getPaint() {
        return paint;
    }
}
