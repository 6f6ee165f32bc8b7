/*
 * Turns raw touches on a RecyclerView into row callbacks through a GestureDetector.
 * onInterceptTouchEvent feeds the detector each event over a row and calls onClick when the
 * detector reports a finished tap, while long presses reach onLongClick from the detector's own
 * callback. Both pass the row view and its adapter position.
 */
package allbest.alanwalker.songs;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class RecyclerTouch
{
    public interface ClickListener
    {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }

    /**
     * Turns a tap on a row into onClick and a long press into onLongClick, each with the row's
     * adapter position. The touch itself is not consumed.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener
    {
        private final GestureDetector gestureDetector;
        private final ClickListener clickListener;

        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener)
        {
            this.clickListener = clickListener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener()
            {
                @Override
                public boolean onSingleTapUp(MotionEvent e)
                {
                    // Returning true makes the detector report the up event that ends a tap, which
                    // is the signal onInterceptTouchEvent acts on.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e)
                {
                    // A long press fires from the detector's timer, not from intercept, so the row
                    // is looked up again from the press position.
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null)
                    {
                        clickListener.onLongClick(child, recyclerView.getChildAdapterPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e)
        {
            // Events that land outside every row are not fed to the detector.
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child != null && gestureDetector.onTouchEvent(e))
            {
                clickListener.onClick(child, recyclerView.getChildAdapterPosition(child));
            }
            // Returning false leaves the gesture with the rows and with scrolling, so onTouchEvent
            // below is never called.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView recyclerView, MotionEvent e)
        {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept)
        {

        }
    }
}
