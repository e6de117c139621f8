/*
 * Plain holder for one settings row, filled and read through its setters and getters with no
 * checks.
 */
package eu.sylefen.smokestop.storage;

/**
 * Settings Object to access Attributes from the Object
 * Settings.getName , Settings.setName ......
 * @see SettingsHelper - Get,Update, Insert Settings
 */
public class Settings {
	/**
	 * No setter assigns id, so it stays 0 and toString always prints id=0.
	 */
	private int id;
	private String currency;
	private float pricepp;
	private int cigpp;
	private String name;
	private int cigperday;

	public String getCurrency() {
		return currency;
	}

	public void setPricePerPack(float f) {
		this.pricepp = f;

	}

	public void setCigsPerPack(int i) {
		this.cigpp = i;

	}

	public void setCurrency(String s) {
		this.currency = s;

	}

	public float getPricePerPack() {
		return pricepp;
	}

	/**
	 * Takes an already parsed int; any string parsing is left to the caller.
	 */
	public void setCigsPerDay(int parseInt) {
		this.cigperday = parseInt;

	}

	public void setName(String s) {
		this.name = s;

	}
	public int getCigsPerPack(){
		return cigpp;
		
	}

	public String getName() {
		
		return name;
	}
	

	public int getCigsPerDay() {
		return cigperday;
	}

	@Override
	public String toString() {
		return "Asettings [id=" + id + ", currency=" + currency + ", pricepp="
				+ pricepp + ", cigpp=" + cigpp + ", name=" + name
				+ ", cigperday=" + cigperday + "]";
	}

}
