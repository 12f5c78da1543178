/*
 * Carries an optional restyle for a CountdownView, where each field left null means no change,
 * which is why boxed types are used instead of primitives. The Builder fills one shared instance,
 * and BackgroundInfo describes the time-block background with setters that also chain.
 */
package core.base.views.countdownview;

/**
 * Look of a CountdownView, applied with dynamicShow: text sizes (sp) and colour, which units are
 * shown, and the background of each time block. Unset values (null) keep the current look.
 */
public class DynamicConfig {

    /**
     * Boxed so that null can mean not set; dynamicShow tests each one for null before using it.
     */
    public Float timeTextSize;
    public Integer timeTextColor;
    public Float suffixTextSize;
    public Integer suffixTextColor;
    public Boolean showDay;
    public Boolean showHour;
    public Boolean showMinute;
    public Boolean showSecond;
    public Boolean showMillisecond;
    /**
     * When set, dynamicShow draws this background on each time view.
     */
    public BackgroundInfo backgroundInfo;

    public static class Builder {

        /**
         * build returns this very instance, not a copy, so setters called on the builder after
         * build still change the config it returned.
         */
        public final DynamicConfig config = new DynamicConfig();

        public Builder setTimeTextSize(float size) {
            config.timeTextSize = size;
            return this;
        }

        public Builder setTimeTextColor(int color) {
            config.timeTextColor = color;
            return this;
        }

        public Builder setSuffixTextSize(float size) {
            config.suffixTextSize = size;
            return this;
        }

        public Builder setSuffixTextColor(int color) {
            config.suffixTextColor = color;
            return this;
        }

        public Builder setShowDay(boolean show) {
            config.showDay = show;
            return this;
        }

        public Builder setShowHour(boolean show) {
            config.showHour = show;
            return this;
        }

        public Builder setShowMinute(boolean show) {
            config.showMinute = show;
            return this;
        }

        public Builder setShowSecond(boolean show) {
            config.showSecond = show;
            return this;
        }

        public Builder setShowMillisecond(boolean show) {
            config.showMillisecond = show;
            return this;
        }

        public Builder setBackgroundInfo(BackgroundInfo info) {
            config.backgroundInfo = info;
            return this;
        }

        public DynamicConfig build() {
            return config;
        }
    }

    /**
     * Background of each time block: colour, size (dp, square), corner radius (dp), an optional
     * border of the division line colour and size (dp). showTimeBgDivisionLine is kept for callers.
     */
    public static class BackgroundInfo {

        /**
         * Fields stay null until their setter is called; applyBackground skips each null one and
         * treats a null divisionLineSize as 1 dp.
         */
        public Integer color;
        public Float size;
        public Float radius;
        public Integer divisionLineColor;
        public Float divisionLineSize;
        public Boolean showTimeBgDivisionLine;
        /**
         * The border is drawn only when this is TRUE; null counts as false.
         */
        public Boolean showTimeBgBorder;

        /**
         * Setters return this so calls chain, for example new
         * BackgroundInfo().setColor(c).setRadius(4).
         */
        public BackgroundInfo setColor(int color) {
            this.color = color;
            return this;
        }

        public BackgroundInfo setSize(float size) {
            this.size = size;
            return this;
        }

        public BackgroundInfo setRadius(float radius) {
            this.radius = radius;
            return this;
        }

        public BackgroundInfo setDivisionLineColor(int color) {
            this.divisionLineColor = color;
            return this;
        }

        public BackgroundInfo setDivisionLineSize(float size) {
            this.divisionLineSize = size;
            return this;
        }

        public BackgroundInfo setShowTimeBgDivisionLine(boolean show) {
            this.showTimeBgDivisionLine = show;
            return this;
        }

        public BackgroundInfo setShowTimeBgBorder(boolean show) {
            this.showTimeBgBorder = show;
            return this;
        }
    }
}
