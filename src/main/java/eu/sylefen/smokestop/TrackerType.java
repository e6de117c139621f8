package eu.sylefen.smokestop;

/**
 * Tracker kinds.
 */
public enum TrackerType {
	/**
	 * Tracker for tracking App
	 */
	APP_TRACKER,//Tracker for tracking App
	GLOBAL_TRACKER,
	E_COMMERCE_TRACKER
	}
