package androidx.recyclerview;

public final class R {
  private R() {
  }

  public static final class attr {
    private attr() {
    }

    public static int fastScrollEnabled = 2130969103;

    public static int fastScrollHorizontalThumbDrawable = 2130969104;

    public static int fastScrollHorizontalTrackDrawable = 2130969105;

    public static int fastScrollVerticalThumbDrawable = 2130969106;

    public static int fastScrollVerticalTrackDrawable = 2130969107;

    public static int layoutManager = 2130969282;

    public static int recyclerViewStyle = 2130969625;

    public static int reverseLayout = 2130969634;

    public static int spanCount = 2130969732;

    public static int stackFromEnd = 2130969748;
  }

  public static final class dimen {
    private dimen() {
    }

    public static int fastscroll_default_thickness = 2131165685;

    public static int fastscroll_margin = 2131165686;

    public static int fastscroll_minimum_range = 2131165687;

    public static int item_touch_helper_max_drag_scroll_per_frame = 2131165837;

    public static int item_touch_helper_swipe_escape_max_velocity = 2131165838;

    public static int item_touch_helper_swipe_escape_velocity = 2131165839;
  }

  public static final class id {
    private id() {
    }

    public static int item_touch_helper_previous_elevation = 2131362231;
  }

  public static final class styleable {
    private styleable() {
    }

    public static int[] RecyclerView = new int[] {
      16842948, 16842987, 16842993, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107,
      2130969282, 2130969634, 2130969732, 2130969748
    };

    public static int RecyclerView_android_clipToPadding = 1;

    public static int RecyclerView_android_descendantFocusability = 2;

    public static int RecyclerView_android_orientation = 0;

    public static int RecyclerView_fastScrollEnabled = 3;

    public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;

    public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;

    public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;

    public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;

    public static int RecyclerView_layoutManager = 8;

    public static int RecyclerView_reverseLayout = 9;

    public static int RecyclerView_spanCount = 10;

    public static int RecyclerView_stackFromEnd = 11;
  }
}
