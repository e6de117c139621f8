/*
 * Handles a tab tap on the statistics screen by colouring the tapped tab primary and the other
 * grey, then fading out one panel and fading in the other. Every view and animation is handed in
 * by the caller.
 */
package eu.sylefen.smokestop;

import android.graphics.Color;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

class ShowSmokeTabListener implements View.OnClickListener {
    final TextView selectedTab;
    final TextView otherTab;
    final LinearLayout hiddenPanel;
    final AlphaAnimation hideAnimation;
    final LinearLayout shownPanel;
    final AlphaAnimation showAnimation;
    /**
     * Only its resources are used, to fetch the primary colour.
     */
    final StatisticFragment statsFragment;

    ShowSmokeTabListener(StatisticFragment statsFragment, TextView selectedTab, TextView otherTab, LinearLayout hiddenPanel, AlphaAnimation hideAnimation, LinearLayout shownPanel, AlphaAnimation showAnimation) {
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
        // Each tap repeats the same steps, so tapping the already selected tab replays both
        // animations.
        hiddenPanel.startAnimation(hideAnimation);
        hiddenPanel.setVisibility(View.GONE);
        shownPanel.setVisibility(View.VISIBLE);
        shownPanel.startAnimation(showAnimation);
    }
}
