/*
 * Switches the statistics view between two panels when a tab is tapped. The tapped tab takes the
 * primary colour and the other turns grey. One panel fades out while the other fades in.
 */
package eu.sylefen.smokestop;

import android.graphics.Color;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Same behaviour as the smoke tab listener, with the roles of the tabs and panels swapped by the
 * caller.
 */
class ShowMoneyTabListener implements View.OnClickListener {
    final TextView selectedTab;
    final TextView otherTab;
    final LinearLayout hiddenPanel;
    final AlphaAnimation hideAnimation;
    final LinearLayout shownPanel;
    final AlphaAnimation showAnimation;
    /**
     * Used only to look up the primary colour resource.
     */
    final StatisticFragment statsFragment;

    /**
     * Which tab and panel play which role is fixed here at construction; the caller picks them,
     * along with both animations.
     */
    ShowMoneyTabListener(StatisticFragment statsFragment, TextView selectedTab, TextView otherTab, LinearLayout hiddenPanel, AlphaAnimation hideAnimation, LinearLayout shownPanel, AlphaAnimation showAnimation) {
        this.statsFragment = statsFragment;
        this.selectedTab = selectedTab;
        this.otherTab = otherTab;
        this.hiddenPanel = hiddenPanel;
        this.hideAnimation = hideAnimation;
        this.shownPanel = shownPanel;
        this.showAnimation = showAnimation;
    }

    @Override
    public void onClick(View vue) {
        selectedTab.setBackgroundColor(statsFragment.getResources().getColor(R.color.primary));
        otherTab.setBackgroundColor(Color.parseColor("#666666"));
        hiddenPanel.startAnimation(hideAnimation);
        hiddenPanel.setVisibility(View.GONE);
        shownPanel.setVisibility(View.VISIBLE);
        shownPanel.startAnimation(showAnimation);
    }
}
