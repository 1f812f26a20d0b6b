/*
 * Holds the data for one home grid entry. HomeGridAdapter uses backgroundColor for the row layout,
 * textColor as the title's background, title as the text and iconResId as the icon image.
 */
package app.home.model;

public class HomeCell {

    public int backgroundColor;
    public int textColor;
    public String title;
    public int iconResId;

    public HomeCell(int backgroundColor, int textColor, String title, int iconResId) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.title = title;
        this.iconResId = iconResId;
    }
}
