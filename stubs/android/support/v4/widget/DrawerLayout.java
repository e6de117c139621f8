package android.support.v4.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the support library's DrawerLayout: a FrameLayout whose child with
 * layout_gravity start is the drawer pane, hidden until opened. The listener hears when the pane
 * opened ({@code a}) or closed ({@code b}).
 */
public class DrawerLayout extends FrameLayout {

    /** Told when the drawer pane opened or closed. */
    public interface DrawerListener {
        void a(View drawerView);

        void b(View drawerView);
    }

    private DrawerListener listener;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View pane = findDrawer(Gravity.START);
        if (pane != null) {
            pane.setVisibility(GONE);
        }
    }

    public void setStatusBarBackgroundColor(int color) {
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).getWindow().setStatusBarColor(color);
        }
    }

    public void setDrawerListener(DrawerListener listener) {
        this.listener = listener;
    }

    public boolean isDrawerOpen(int gravity) {
        View pane = findDrawer(gravity);
        return pane != null && pane.getVisibility() == VISIBLE;
    }

    public void openDrawer(int gravity) {
        View pane = findDrawer(gravity);
        if (pane != null && pane.getVisibility() != VISIBLE) {
            pane.setVisibility(VISIBLE);
            pane.bringToFront();
            if (listener != null) {
                listener.a(pane);
            }
        }
    }

    /** Closes the drawer pane on that side. */
    public void e(int gravity) {
        View pane = findDrawer(gravity);
        if (pane != null && pane.getVisibility() == VISIBLE) {
            pane.setVisibility(GONE);
            if (listener != null) {
                listener.b(pane);
            }
        }
    }

    private View findDrawer(int gravity) {
        int side = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childGravity = ((LayoutParams) child.getLayoutParams()).gravity;
            if (childGravity != LayoutParams.UNSPECIFIED_GRAVITY
                    && (Gravity.getAbsoluteGravity(childGravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) == side) {
                return child;
            }
        }
        return null;
    }
}
