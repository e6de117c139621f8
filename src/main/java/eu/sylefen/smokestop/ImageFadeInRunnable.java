package eu.sylefen.smokestop;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * Swaps a loading spinner for a loaded image and fades the image in. It must run on the UI thread,
 * since it touches views of the fragment's layout; once the user has left the screen there are none.
 */
class ImageFadeInRunnable implements Runnable {
    final MotivationImageTask task;
    final Integer progressBarId;
    final Integer imageViewId;
    final Drawable image;

    ImageFadeInRunnable(MotivationImageTask task, Integer progressBarId, Integer imageViewId, Drawable image) {
        this.task = task;
        this.progressBarId = progressBarId;
        this.imageViewId = imageViewId;
        this.image = image;
    }

    @Override
    public void run() {
        View rootView = task.fragment.getView();
        if (rootView == null) {
            return;
        }
        final ProgressBar progressBar =  (ProgressBar) rootView.findViewById(progressBarId);
        ImageView imageView = (ImageView) rootView.findViewById(imageViewId);
        // The drawable is set before the spinner is hidden, so the image slot never shows empty
        // between the two.
        imageView.setImageDrawable(image);
        progressBar.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        // Fades from fully transparent to opaque over 700 ms after a 100 ms delay. Fill-after
        // keeps the image opaque once the animation ends.
        AlphaAnimation fadeInAnimation = new AlphaAnimation( 0, 1 );
        fadeInAnimation.setDuration(700);
        fadeInAnimation.setStartOffset(100);
        fadeInAnimation.setFillAfter(true);
        imageView.startAnimation(fadeInAnimation);
    }
}
