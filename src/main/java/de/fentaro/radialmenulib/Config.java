package de.fentaro.radialmenulib;

import android.graphics.Color;

/**
 * Static settings shared by every RadialMenuView. The RadialMenuView setters write them, the views
 * read them each time they place or draw the menu.
 */
class Config {
    static int NUMBER_OF_SECTIONS = 8;
    /**
     * One colour per section, by ring position, for items whose group has no colours.
     */
    static int[] SECTION_COLORS = {0xFFE53935, 0xFFFB8C00, 0xFFFDD835, 0xFF43A047,
            0xFF00ACC1, 0xFF1E88E5, 0xFF5E35B1, 0xFFD81B60};
    static int RADIAL_MENU_MARGIN = 16;
    static int EMPTY_SECTION_COLOR = 0xFFE0E0E0;
    static int DISABLED_SECTION_COLOR = 0xFF757575;
    static int INNER_CIRCLE_BACKGROUND_COLOR = Color.WHITE;
    static int LINE_COLOR = 0xFFBDBDBD;
    static float DISABLED_MENU_ITEM_ALPHA = 0.3f;

    /**
     * Size factors, as fractions of the menu's radius (INNER_SECTION_SIZE: of its diameter for the
     * centre button's width, so of the radius for its radius).
     */
    static float OUTER_RING_SIZE = 0.1f;
    static float INNER_SECTION_SIZE = 0.3f;
    static float SELECTOR_PADDING = 0.05f;
    static float SELECTOR_SIZE = 0.2f;
    /**
     * A label is at most this many icon widths wide.
     */
    static float MAX_TEXT_SIZE_FACTOR = 2f;
    /**
     * Icon and text sizes as fractions of the diameter.
     */
    static float ICON_SIZE_FACTOR = 0.1f;
    static float ICON_TEXT_SIZE_FACTOR = 0.05f;

    /**
     * Durations in milliseconds.
     */
    static int TEXT_FADE_IN_ANIMATION_DURATION = 300;
    static int FADE_IN_ANIMATION_DURATION = 300;
}
