package app.calendar;

import androidx.recyclerview.widget.RecyclerView;

// Consumes every fling so the grid does not scroll on its own.
public final class NoFlingListener extends RecyclerView.OnFlingListener {
        /**
         * Package-private constructor, so only app.calendar creates instances.
         */
        NoFlingListener() {
        }

        @Override
        public boolean onFling(int velocityX, int velocityY) {
            // Returning true marks the fling as handled.
            return true;
        }
    }
