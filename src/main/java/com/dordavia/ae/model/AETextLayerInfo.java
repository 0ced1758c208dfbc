package com.dordavia.ae.model;

/**
 * A text slot of an AE template: the layer it fills ("ReplaceableText..."), the size in pixels
 * its text is drawn at, its text and the template's font (null for the default font).
 */
public class AETextLayerInfo {
    private final String name;
    private final int width;
    private final int height;
    private final String textContent;
    private final String ttfPath;

    public AETextLayerInfo(String name, int width, int height, String textContent, String ttfPath) {
        this.name = name;
        this.width = width;
        this.height = height;
        this.textContent = textContent;
        this.ttfPath = ttfPath;
    }

    public String getName() {
        return name;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getTextContent() {
        return textContent;
    }

    public String getTtfPath() {
        return ttfPath;
    }
}
