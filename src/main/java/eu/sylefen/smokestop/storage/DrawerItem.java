package eu.sylefen.smokestop.storage;

/**
 * One navigation drawer entry: its title and its icon's drawable resource id.
 */
public class DrawerItem {

	private String title;
	private int icon;

	/**
	 * Both values are fixed here; the class offers no setters.
	 */
	public DrawerItem(String title, int icon) {
		this.title = title;
		this.icon = icon;
	}

	public String getTitle() {
		return title;
	}

	public int getIcon() {
		return icon;
	}
}
