package de.fentaro.radialmenulib;

/**
 * One entry of the menu: a name under an icon, placed in a section of the ring.
 */
public class MenuItem implements Comparable<MenuItem> {

    public interface OnRadialMenuItemClickListener {
        void OnMenuItemClick();
    }

    private String menuName;
    private int iconId;
    private final MenuGroup group;
    private boolean enabled = true;
    private String disabledHintMessage;
    private OnRadialMenuItemClickListener onRadialMenuItemClickListener;
    private int color;
    private boolean hasColor;
    private Id menuId;

    public MenuItem(String menuName, int iconId) {
        this(menuName, iconId, MenuGroup.NONE);
    }

    public MenuItem(String menuName, int iconId, MenuGroup group) {
        this.menuName = menuName;
        this.iconId = iconId;
        this.group = group;
    }

    public void setOnRadialMenuItemClickListener(OnRadialMenuItemClickListener listener) {
        this.onRadialMenuItemClickListener = listener;
    }

    public OnRadialMenuItemClickListener getOnRadialMenuItemClickListener() {
        return onRadialMenuItemClickListener;
    }

    public boolean isEnabled() {
        return enabled;
    }

    void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getDisabledHintMessage() {
        return disabledHintMessage;
    }

    public void setDisabledHintMessage(String disabledHintMessage) {
        this.disabledHintMessage = disabledHintMessage;
    }

    public MenuGroup getGroup() {
        return group;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        hasColor = true;
    }

    public boolean hasColor() {
        return hasColor;
    }

    void setMenuId(Id menuId) {
        this.menuId = menuId;
    }

    public int getIconId() {
        return iconId;
    }

    /**
     * A new icon or name shows on an open menu after RadialMenuView.refreshItem.
     */
    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    /**
     * Orders by group only. The sort is stable, so items keep the caller's order within a group.
     */
    @Override
    public int compareTo(MenuItem other) {
        return Integer.compare(group.order, other.group.order);
    }
}
