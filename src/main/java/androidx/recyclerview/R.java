package androidx.recyclerview;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int fastScrollEnabled = 2130969041;
        public static final int fastScrollHorizontalThumbDrawable = 2130969042;
        public static final int fastScrollHorizontalTrackDrawable = 2130969043;
        public static final int fastScrollVerticalThumbDrawable = 2130969044;
        public static final int fastScrollVerticalTrackDrawable = 2130969045;
        public static final int layoutManager = 2130969205;
        public static final int recyclerViewStyle = 2130969518;
        public static final int reverseLayout = 2130969526;
        public static final int spanCount = 2130969606;
        public static final int stackFromEnd = 2130969621;

        private attr() {
        }
    }

    public static final class dimen {
        public static final int fastscroll_default_thickness = 2131165372;
        public static final int fastscroll_margin = 2131165373;
        public static final int fastscroll_minimum_range = 2131165374;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165384;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131165385;
        public static final int item_touch_helper_swipe_escape_velocity = 2131165386;

        private dimen() {
        }
    }

    public static final class id {
        public static final int item_touch_helper_previous_elevation = 2131362134;

        private id() {
        }
    }

    public static final class styleable {
        /** Attributes that can be used with a RecyclerView.
           @see #RecyclerView_android_clipToPadding
           @see #RecyclerView_android_descendantFocusability
           @see #RecyclerView_android_orientation
           @see #RecyclerView_fastScrollEnabled
           @see #RecyclerView_fastScrollHorizontalThumbDrawable
           @see #RecyclerView_fastScrollHorizontalTrackDrawable
           @see #RecyclerView_fastScrollVerticalThumbDrawable
           @see #RecyclerView_fastScrollVerticalTrackDrawable
           @see #RecyclerView_layoutManager
           @see #RecyclerView_reverseLayout
           @see #RecyclerView_spanCount
           @see #RecyclerView_stackFromEnd
         */
        public static final int[] RecyclerView = { 16842948, 16842987, 16842993, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969205, 2130969526, 2130969606, 2130969621 };

        /**
          <p>This symbol is the offset where the {@link android.R.attr#clipToPadding}
          attribute's value can be found in the {@link #RecyclerView} array.
          */
        public static final int RecyclerView_android_clipToPadding = 1;
        /**
          <p>This symbol is the offset where the {@link android.R.attr#descendantFocusability}
          attribute's value can be found in the {@link #RecyclerView} array.
          */
        public static final int RecyclerView_android_descendantFocusability = 2;
        /**
          <p>This symbol is the offset where the {@link android.R.attr#orientation}
          attribute's value can be found in the {@link #RecyclerView} array.
         */
        public static final int RecyclerView_android_orientation = 0;
        /**
          <p>This symbol is the offset where the {@link androidx.recyclerview.R.attr#fastScrollEnabled}
          attribute's value can be found in the {@link #RecyclerView} array.

          @see androidx.recyclerview.R.attr#fastScrollEnabled
         */
        public static final int RecyclerView_fastScrollEnabled = 3;
        /**
          <p>This symbol is the offset where the {@link androidx.recyclerview.R.attr#fastScrollHorizontalThumbDrawable}
          attribute's value can be found in the {@link #RecyclerView} array.

          @see androidx.recyclerview.R.attr#fastScrollHorizontalThumbDrawable
         */
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        /**
          <p>This symbol is the offset where the {@link androidx.recyclerview.R.attr#fastScrollHorizontalTrackDrawable}
          attribute's value can be found in the {@link #RecyclerView} array.

          @see androidx.recyclerview.R.attr#fastScrollHorizontalTrackDrawable
         */
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        /**
          <p>This symbol is the offset where the {@link androidx.recyclerview.R.attr#fastScrollVerticalThumbDrawable}
          attribute's value can be found in the {@link #RecyclerView} array.

          @see androidx.recyclerview.R.attr#fastScrollVerticalThumbDrawable
         */
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        /**
          <p>This symbol is the offset where the {@link androidx.recyclerview.R.attr#fastScrollVerticalTrackDrawable}
          attribute's value can be found in the {@link #RecyclerView} array.

          @see androidx.recyclerview.R.attr#fastScrollVerticalTrackDrawable
         */
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        /**
          <p>This symbol is the offset where the {@link androidx.recyclerview.R.attr#layoutManager}
          attribute's value can be found in the {@link #RecyclerView} array.

          @see androidx.recyclerview.R.attr#layoutManager
         */
        public static final int RecyclerView_layoutManager = 8;
        /**
          <p>This symbol is the offset where the {@link androidx.recyclerview.R.attr#reverseLayout}
          attribute's value can be found in the {@link #RecyclerView} array.

          @see androidx.recyclerview.R.attr#reverseLayout
         */
        public static final int RecyclerView_reverseLayout = 9;
        /**
          <p>This symbol is the offset where the {@link androidx.recyclerview.R.attr#spanCount}
          attribute's value can be found in the {@link #RecyclerView} array.

          @see androidx.recyclerview.R.attr#spanCount
         */
        public static final int RecyclerView_spanCount = 10;
        /**
          <p>This symbol is the offset where the {@link androidx.recyclerview.R.attr#stackFromEnd}
          attribute's value can be found in the {@link #RecyclerView} array.

          @see androidx.recyclerview.R.attr#stackFromEnd
         */
        public static final int RecyclerView_stackFromEnd = 11;

        private styleable() {
        }
    }
}
