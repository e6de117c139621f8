package eu.sylefen.smokestop;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.Log;

class MotivationImageTask extends AsyncTask<Object,Object,String> {

    MotivationFragment fragment;

    MotivationImageTask(MotivationFragment fragment) {
        this.fragment = fragment;
    }

        @Override
        protected String doInBackground(Object... params){
            Integer idImage = (Integer)params[0]; // drawable resource
            final Integer idImageLayout = (Integer)params[1]; // image view id
            Integer idProgressBar = (Integer)params[2]; // progress bar id

            // The drawable is loaded on a background thread and handed to the UI thread for
            // display. The activity is read once: the user may leave the screen at any time, and
            // a detached fragment has none, so there is nothing to load for.
            Activity activity = fragment.getActivity();
            if (activity == null) {
                return null;
            }
            final Drawable image = activity.getResources().getDrawable(idImage);

            // wait half a second on the first run only
            if (fragment.firstRun) {
                try {
                    Thread.sleep(500);
                    fragment.firstRun = false;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // Views can only be changed on the UI thread.
            activity.runOnUiThread(new ImageFadeInRunnable(this, idProgressBar, idImageLayout, image));


            Log.d("Motherfucking Async", "YEAH BITCH");

            return "All Done!";
        }
    }
