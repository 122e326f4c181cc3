package utils;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Sizes given in the pixels of a 1080-pixel-wide design, scaled to the screen's width.
 */
public final class ViewUtils {
    private static final int DESIGN_WIDTH = 1080;

    public static LinearLayout.LayoutParams createLayoutParams(Context context, int width, int height) {
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        return new LinearLayout.LayoutParams(width * screenWidth / DESIGN_WIDTH, height * screenWidth / DESIGN_WIDTH);
    }
}
