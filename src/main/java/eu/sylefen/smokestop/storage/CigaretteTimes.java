/*
 * Holder for a cigarette's cid and its last and first times; the setters parse the time strings
 * with Integer.parseInt, so non-numeric text throws.
 */
package eu.sylefen.smokestop.storage;

public class CigaretteTimes {
	
	private int cid;
	
	public Integer getLastTime() {
		return lastTime;
	}

	public void setCid(int i) {
		this.cid = i;
	}
	
	public void setLastTime(String s) {
		this.lastTime = Integer.parseInt(s);
	}
	
	public Integer getFirstTime() {
		return firstTime;
	}
	
	public void setFirstTime(String s) {
		this.firstTime = Integer.parseInt(s);
	}
	
	public int lastTime;
	public int firstTime;
	

}
