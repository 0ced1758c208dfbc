package com.alvaza.models.theme;

/** Told the name of the theme being loaded. */
public interface ThemeNameListener {
    void setThemeName(String name);
}
