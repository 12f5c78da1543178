// Stand-in for AwesomeQRCode com.github.prirodor.awesomeqr.option.RenderOption (the half of the
// library that is not in the tree): what to encode and how to draw it. Color is the library's
// Kotlin class in the tree (src/main/java), so this file compiles only together with Kotlin.
package com.github.prirodor.awesomeqr.option;

import com.github.prirodor.awesomeqr.option.color.Color;
import com.github.prirodor.awesomeqr.option.logo.Logo;

public class RenderOption {

    private String content = "";
    private int size = 800;
    private int borderWidth = 20;
    private float patternScale = 0.4f;
    private boolean roundedPatterns;
    private Color color = new Color();
    private Logo logo;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    public float getPatternScale() {
        return patternScale;
    }

    public void setPatternScale(float patternScale) {
        this.patternScale = patternScale;
    }

    public boolean getRoundedPatterns() {
        return roundedPatterns;
    }

    public void setRoundedPatterns(boolean roundedPatterns) {
        this.roundedPatterns = roundedPatterns;
    }

    public Color getColor() {
        return color;
    }

    public void setColor(Color color) {
        this.color = color;
    }

    public Logo getLogo() {
        return logo;
    }

    public void setLogo(Logo logo) {
        this.logo = logo;
    }
}
