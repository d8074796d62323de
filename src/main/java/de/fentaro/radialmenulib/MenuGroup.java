package de.fentaro.radialmenulib;

/**
 * Items of one group stand side by side in the menu and take the group's colours in turn.
 */
public class MenuGroup {
    private static int createdGroups;
    /**
     * Items made without a group share this one. It has no colours, so they take the palette
     * colour of their ring position, and as the first group made they come first.
     */
    static final MenuGroup NONE = new MenuGroup();

    /**
     * Groups are ordered by creation, so sorting keeps each group's items together.
     */
    final int order = createdGroups++;
    private final int[] colors;
    private int nextColorIndex;

    public MenuGroup(int... colors) {
        this.colors = colors;
    }

    /**
     * The group's next colour, starting over after the last one; -1 when the group has none.
     */
    int getNextColor() {
        if (colors.length == 0) {
            return -1;
        }
        int color = colors[nextColorIndex];
        nextColorIndex = (nextColorIndex + 1) % colors.length;
        return color;
    }
}
