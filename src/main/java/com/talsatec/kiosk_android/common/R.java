package com.talsatec.kiosk_android.common;

public final class R {
  private R() {}

  public static final class bool {
    private bool() {}

    /**
     * Whether a device is a tablet
     */
    public static int is_tablet = 2131034117;
  }

  public static final class dimen {
    private dimen() {}

    /**
     * Game List horizontal padding
     */
    public static int game_list_horizontal_padding = 2131165720;

    /**
     * Game List vertical padding
     */
    public static int game_list_vertical_padding = 2131165721;

    /**
     * Medical Examiner list item divider
     */
    public static int medical_examiner_item_divider = 2131166285;

    /**
     * player confirmation loading padding
     */
    public static int player_confirmation_loading_padding = 2131166598;

    /**
     * player list bottom padding
     */
    public static int player_list_bottom_padding = 2131166599;

    /**
     * player list font size
     */
    public static int player_list_font_size = 2131166600;

    /**
     * player list horizontal padding
     */
    public static int player_list_horizontal_padding = 2131166601;

    /**
     * player list top padding
     */
    public static int player_list_top_padding = 2131166602;

    /**
     * player list vertical padding
     */
    public static int player_list_vertical_padding = 2131166603;
  }
}
