/*
 * Runnable that fills the per-day money panel of the statistics screen from values in
 * task.statsFragment: a one-day notice, today's and the regular cost, two bars sized by the ratio
 * of both counts, and a summary text, after which the progress bar gives way to the faded-in
 * panel. costToday and costRegular are written back to the fragment before the summary reads them,
 * so that order must stay.
 */
package eu.sylefen.smokestop;

import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

class DayMoneyUpdater implements Runnable {
	 final StatsLoadTask task;
	 
	 DayMoneyUpdater(StatsLoadTask task) {
	       this.task = task;
	   }
	 
	 public void run() {
	 ProgressBar progressBar=(ProgressBar) task.statsFragment.getActivity().findViewById(R.id.stat_pb_money_day);
		LinearLayout moneyLayout=(LinearLayout) task.statsFragment.getActivity().findViewById(R.id.stat_money_day);
		TextView moneyText=(TextView) task.statsFragment.getActivity().findViewById(R.id.stat_money_day_text);
		AlphaAnimation fadeIn=new AlphaAnimation(0.0f, 1.0f);
		fadeIn.setDuration(700);
		fadeIn.setStartOffset(100);
		fadeIn.setFillAfter(true);
		// 86400 is one day in seconds; below it since startTime the notice is shown.
		if((task.statsFragment.now-task.statsFragment.startTime)<86400){
			TextView infoText=(TextView) task.statsFragment.getActivity().findViewById(R.id.Stat_money_day_notification);
			infoText.setVisibility(View.VISIBLE);
			Log.d("Notification","Day VISIBLE");
		}
		if(task.statsFragment.cigsToday!=0){
			TextView costToday=(TextView) task.statsFragment.getActivity().findViewById(R.id.stat_cost_day);
			float costF=task.statsFragment.pricePerCig*task.statsFragment.cigsToday;
			task.statsFragment.costToday=StatisticFragment.format(costF,2);
			costToday.setText(task.statsFragment.costToday+" "+task.statsFragment.currency);
		}
		if(task.statsFragment.cigsRegular!=0){
			TextView costRegular=(TextView) task.statsFragment.getActivity().findViewById(R.id.stat_cost_day_regular);
			float costF=task.statsFragment.pricePerCig*task.statsFragment.cigsRegular;
			task.statsFragment.costRegular=StatisticFragment.format(costF,2);
			costRegular.setText(task.statsFragment.costRegular+" "+task.statsFragment.currency);
		}
		// True when cigsToday is at most cigsRegular.
		boolean success = task.statsFragment.cigsToday<task.statsFragment.cigsRegular;
		success|=task.statsFragment.cigsToday==task.statsFragment.cigsRegular;
		if(success){
			LinearLayout balkenToday=(LinearLayout) task.statsFragment.getActivity().findViewById(R.id.stat_balken_money_day);
			LinearLayout balkenRegular=(LinearLayout) task.statsFragment.getActivity().findViewById(R.id.stat_money_balken_day_reg);
			// Nothing smoked today: the today bar only turns green and no width changes.
			if(task.statsFragment.cigsToday==0){
				balkenToday.setBackgroundColor(task.statsFragment.getResources().getColor(R.color.green));
			}else{
				// Full bar length: 300 times the fragment's scale, rounded by adding 0.5 before
				// the cast.
				final int lang =(int) (300*task.statsFragment.scale + 0.5f);
				balkenRegular.getLayoutParams().width=lang;
				// The today bar comes out at 300*today/regular in integer steps: regular 20, today
				// 10 gives (2000/10)*100 = 20000, then 3000000/20000 = 150, half the full bar.
				int percentOfhundred=((task.statsFragment.cigsRegular*100)/task.statsFragment.cigsToday)*100;
				int scale=3000000/percentOfhundred;
				// Keeps the today bar at least 50 long: regular 20, today 1 gives 3000000/200000 =
				// 15, raised to 50.
				if(scale<50) scale=50;
				final int lang2=(int) (scale*task.statsFragment.scale+0.5f);
				Log.d("PIXELESS",task.statsFragment.cigsRegular+","+task.statsFragment.cigsToday+","+""+percentOfhundred+","+scale+","+lang2);
				balkenToday.getLayoutParams().width=lang2;
			}
			moneyText.setText(task.statsFragment.getString(R.string.stat_money_youspend)+" "+StatisticFragment.format(task.statsFragment.costToday,task.statsFragment.costRegular,2)+" "+task.statsFragment.currency+" "+task.statsFragment.getString(R.string.stat_money_day_less));
			// Equal counts replace the spend-less text just set.
			if(task.statsFragment.cigsToday==task.statsFragment.cigsRegular){
				moneyText.setText(task.statsFragment.getString(R.string.stat_money_day_equal));
			}
		}else if(task.statsFragment.cigsToday>task.statsFragment.cigsRegular && task.statsFragment.cigsRegular!=0){
			// Runs only when today exceeds a non-zero regular count; with regular 0 and today
			// above 0 neither branch runs, leaving bars and text unchanged.
			LinearLayout balkenToday=(LinearLayout) task.statsFragment.getActivity().findViewById(R.id.stat_balken_money_day);
			LinearLayout balkenRegular=(LinearLayout) task.statsFragment.getActivity().findViewById(R.id.stat_money_balken_day_reg);
			final int lang =(int) (300*task.statsFragment.scale + 0.5f);
			balkenToday.getLayoutParams().width=lang;
			// Roles swapped: regular 10, today 20 gives 20000 and then 150, half the full today
			// bar; no 50 floor applies here.
			int percentOfhundred=((task.statsFragment.cigsToday*100)/task.statsFragment.cigsRegular)*100;
			int scale=3000000/percentOfhundred;
			final int lang2=(int) (scale*task.statsFragment.scale+0.5f);
			Log.d("PIXELMORE",task.statsFragment.cigsRegular+","+task.statsFragment.cigsToday+","+""+percentOfhundred+","+scale+","+lang2);
			moneyText.setText(task.statsFragment.getString(R.string.stat_money_youspend)+" "+StatisticFragment.format(task.statsFragment.costToday,task.statsFragment.costRegular,2)+" "+task.statsFragment.currency+" "+task.statsFragment.getString(R.string.stat_money_day_more));
			balkenRegular.getLayoutParams().width=lang2;
		}
		progressBar.setVisibility(View.GONE);
		moneyLayout.setVisibility(View.VISIBLE);
		moneyLayout.startAnimation(fadeIn);
	 }
}
