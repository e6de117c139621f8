/*
 * Splits a count of seconds into years, weeks, days, hours, minutes and seconds held in public
 * fields; currentSeconds gives the current Unix time in whole seconds.
 */
package eu.sylefen.smokestop.storage;

import android.util.Log;

public class TimeDifference {
	public int years;
	public int weeks;
	public int days;
	public int hours;
	public int minutes; 
	public int seconds;
   
	public int currentSeconds(){
		return (int) (System.currentTimeMillis()/1000);
	}
	
	public void breakDownSeconds(int seconds){
		int difference=seconds;
		
		// Each stage runs only when the total exceeds its unit, and no field is reset first, so
		// fields of skipped stages keep earlier values; zero or negative input changes nothing.
		if(difference>0){
			setSeconds(difference%60);
			setMinutes(difference/60);
		
		}
		// Example: 90061 gives 1 s and 1501 min, then 1 min and 25 h, then 1 h and 1 d, then 1 d
		// and 0 w; years stay untouched.
		if(difference>60){
			int total=minutes;
			setMinutes(total%60);
			setHours(total/60);
		
		}
		if(difference>3600){
			int total=hours;
			setHours(total%24);
			setDays(total/24);
		
		}
		if(difference>86400){
			int total=days;
			setDays(total%7);	
			setWeeks(total/7);
			
		}
		// Years count 52 weeks, that is 364 days.
		if(difference>604800){
			int total=weeks;
			setWeeks(total%52);
			setYears(total/52);
			
		}
		// The parameter shadows the field of the same name, so this prints the whole count.
		Log.d("Difference in seconds",""+seconds);
		Log.d("Minutes and Seconds",""+getSeconds()+"s"+getMinutes()+"m"+getHours()+"h"+getDays()+"d"+getWeeks()+"w"+getYears()+"y");
	}
	
	public void setYears(Integer i) {
		years=i;
	}
	public int getYears() {
		return	years;
		
	}
	public void setWeeks(Integer i) {
		weeks=i;
		
	}
	public int getWeeks() {
		return weeks;
		
	}
	public void setDays(Integer i) {
		days=i;
		
	}
	public int getDays() {
		return days;
		
	}
	public void setHours(Integer i) {
		hours=i;
		
	}
	public int getHours() {
		return hours;
		
	}
	public void setMinutes(Integer i) {
		minutes=i;
		
	}
	
	public int getMinutes() {
		return minutes;
	}
	public void setSeconds(Integer i) {
		seconds=i;
		
	}
	public int getSeconds() {
		return seconds;
	}

	
}
