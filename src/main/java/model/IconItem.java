package model;

/**
 * One entry of the player's icon row: its name and its drawable resource.
 */
public class IconItem {
    public final String name;
    public final Integer icon;

    public IconItem(String name, Integer icon) {
        this.name = name;
        this.icon = icon;
    }
}
