/*
 * Touch handler for the home screen's smoke button. It shows a pressed image and hides the time
 * text on touch-down, and restores the normal image on cancel. On the first touch event of the
 * fragment's life it also stores the current seconds as a smoked cigarette.
 */
package eu.sylefen.smokestop;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import eu.sylefen.smokestop.storage.CigaretteHelper;
import eu.sylefen.smokestop.storage.TimeDifference;

class SmokeTouchListener implements View.OnTouchListener {

    ImageView smokeImage;

    View rootView;

    HomeFragment fragment;

    SmokeTouchListener(HomeFragment fragment, ImageView smokeImage, View rootView) {
        this.fragment = fragment;
        this.smokeImage = smokeImage;
        this.rootView = rootView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        // ACTION_UP falls to default, so the pressed image stays after a completed tap; only a
        // cancelled gesture restores it.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                smokeImage.setImageResource(R.drawable.ic_smoke_clicked);
                TextView tv_smoketext = (TextView) rootView.findViewById(R.id.smoketext);
                tv_smoketext.setVisibility(View.GONE);
                break;
            case MotionEvent.ACTION_CANCEL:
                smokeImage.setImageResource(R.drawable.ic_smoke);
                break;
            default:
                break;
        }

        // Store the current timestamp once per fragment
        if(!(fragment.cigaretteLogged)){
            fragment.cigaretteLogged = true;
            TimeDifference breakdown = new TimeDifference();
            Integer current = breakdown.currentSeconds();
            Log.d("Current Timestamp", "" + current);
            CigaretteHelper cigaretteHelper = new CigaretteHelper(fragment.getActivity());
            // The timestamp is stored as its decimal string.
            cigaretteHelper.addCigarette(current + "");
            Toast.makeText(fragment.getActivity(), "Cigarette smoked", Toast.LENGTH_SHORT).show();

        }
        // Returning true consumes the event, so the rest of the gesture, including cancel, keeps
        // coming to this listener.
        return true;
    }
}
