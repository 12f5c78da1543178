package core.base.constant;

/**
 * Layout constants shared by the app's screens. Ratios are parts of the screen height.
 */
public class BaseConstant {

    /**
     * Width of the design drafts, in design pixels.
     */
    public static final int DESIGN_WIDTH = 750;

    public static final float PLACEHOLDER_HEIGHT_RATIO = 0.6f;
    public static final float EMPTY_DATA_HEIGHT_RATIO = 0.6f;
    public static final float EMPTY_HEIGHT_RATIO = 0.7f;

    /**
     * A size in design pixels as a part of the screen width: 375 gives 0.5.
     */
    public static float toScreenRatio(int designPx) {
        return designPx / (float) DESIGN_WIDTH;
    }
}
