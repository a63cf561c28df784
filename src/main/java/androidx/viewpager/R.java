package androidx.viewpager;

public final class R {
  private R() {}

  public static final class attr {
    public static final int alpha = 2130968641;
    
    public static final int font = 2130969214;
    
    public static final int fontProviderAuthority = 2130969216;
    
    public static final int fontProviderCerts = 2130969217;
    
    public static final int fontProviderFetchStrategy = 2130969219;
    
    public static final int fontProviderFetchTimeout = 2130969220;
    
    public static final int fontProviderPackage = 2130969221;
    
    public static final int fontProviderQuery = 2130969222;
    
    public static final int fontStyle = 2130969224;
    
    public static final int fontVariationSettings = 2130969225;
    
    public static final int fontWeight = 2130969226;
    
    public static final int ttcIndex = 2130970143;

    private attr() {}
  }
  
  public static final class color {
    public static final int notification_action_color_filter = 2131100872;
    
    public static final int notification_icon_bg_color = 2131100873;
    
    public static final int ripple_material_light = 2131100973;
    
    public static final int secondary_text_default_material_light = 2131101051;

    private color() {}
  }
  
  public static final class dimen {
    public static final int compat_button_inset_horizontal_material = 2131165282;
    
    public static final int compat_button_inset_vertical_material = 2131165283;
    
    public static final int compat_button_padding_horizontal_material = 2131165284;
    
    public static final int compat_button_padding_vertical_material = 2131165285;
    
    public static final int compat_control_corner_material = 2131165286;
    
    public static final int compat_notification_large_icon_max_height = 2131165287;
    
    public static final int compat_notification_large_icon_max_width = 2131165288;
    
    public static final int notification_action_icon_size = 2131166134;
    
    public static final int notification_action_text_size = 2131166135;
    
    public static final int notification_big_circle_margin = 2131166136;
    
    public static final int notification_content_margin_start = 2131166137;
    
    public static final int notification_large_icon_height = 2131166138;
    
    public static final int notification_large_icon_width = 2131166139;
    
    public static final int notification_main_column_padding_top = 2131166140;
    
    public static final int notification_media_narrow_margin = 2131166141;
    
    public static final int notification_right_icon_size = 2131166142;
    
    public static final int notification_right_side_padding_top = 2131166143;
    
    public static final int notification_small_icon_background_padding = 2131166144;
    
    public static final int notification_small_icon_size_as_large = 2131166145;
    
    public static final int notification_subtext_size = 2131166146;
    
    public static final int notification_top_pad = 2131166147;
    
    public static final int notification_top_pad_large_text = 2131166148;

    private dimen() {}
  }
  
  public static final class drawable {
    public static final int notification_action_background = 2131231655;
    
    public static final int notification_bg = 2131231656;
    
    public static final int notification_bg_low = 2131231657;
    
    public static final int notification_bg_low_normal = 2131231658;
    
    public static final int notification_bg_low_pressed = 2131231659;
    
    public static final int notification_bg_normal = 2131231660;
    
    public static final int notification_bg_normal_pressed = 2131231661;
    
    public static final int notification_icon_background = 2131231662;
    
    public static final int notification_template_icon_bg = 2131231664;
    
    public static final int notification_template_icon_low_bg = 2131231665;
    
    public static final int notification_tile_bg = 2131231666;
    
    public static final int notify_panel_notification_icon_bg = 2131231669;

    private drawable() {}
  }
  
  public static final class id {
    public static final int action_container = 2131361872;
    
    public static final int action_divider = 2131361875;
    
    public static final int action_image = 2131361876;
    
    public static final int action_text = 2131361887;
    
    public static final int actions = 2131361889;
    
    public static final int async = 2131362178;
    
    public static final int blocking = 2131362214;
    
    public static final int chronometer = 2131362519;
    
    public static final int forever = 2131362964;
    
    public static final int icon = 2131363052;
    
    public static final int icon_group = 2131363065;
    
    public static final int info = 2131363132;
    
    public static final int italic = 2131363145;
    
    public static final int line1 = 2131363701;
    
    public static final int line3 = 2131363702;
    
    public static final int normal = 2131364270;
    
    public static final int notification_background = 2131364311;
    
    public static final int notification_main_column = 2131364312;
    
    public static final int notification_main_column_container = 2131364313;
    
    public static final int right_icon = 2131364514;
    
    public static final int right_side = 2131364515;
    
    public static final int tag_transition_group = 2131364779;
    
    public static final int tag_unhandled_key_event_manager = 2131364780;
    
    public static final int tag_unhandled_key_listeners = 2131364781;
    
    public static final int text = 2131364796;
    
    public static final int text2 = 2131364797;
    
    public static final int time = 2131364838;
    
    public static final int title = 2131364841;

    private id() {}
  }
  
  public static final class integer {
    public static final int status_bar_notification_info_maxnum = 2131427398;

    private integer() {}
  }
  
  public static final class layout {
    public static final int notification_action = 2131558834;
    
    public static final int notification_action_tombstone = 2131558835;
    
    public static final int notification_template_custom_big = 2131558842;
    
    public static final int notification_template_icon_group = 2131558843;
    
    public static final int notification_template_part_chronometer = 2131558847;
    
    public static final int notification_template_part_time = 2131558848;

    private layout() {}
  }
  
  public static final class string {
    public static final int status_bar_notification_info_overflow = 2132020232;

    private string() {}
  }
  
  public static final class style {
    public static final int TextAppearance_Compat_Notification = 2132083226;
    
    public static final int TextAppearance_Compat_Notification_Info = 2132083227;
    
    public static final int TextAppearance_Compat_Notification_Line2 = 2132083229;
    
    public static final int TextAppearance_Compat_Notification_Time = 2132083232;
    
    public static final int TextAppearance_Compat_Notification_Title = 2132083234;
    
    public static final int Widget_Compat_NotificationActionContainer = 2132083607;
    
    public static final int Widget_Compat_NotificationActionText = 2132083608;

    private style() {}
  }
  
  public static final class styleable {
    public static final int[] ColorStateListItem = new int[] { 16843173, 16843551, 16844359, 2130968641, 2130969342 };
    
    public static final int ColorStateListItem_alpha = 3;
    
    public static final int ColorStateListItem_android_alpha = 1;
    
    public static final int ColorStateListItem_android_color = 0;
    
    public static final int ColorStateListItem_android_lStar = 2;
    
    public static final int ColorStateListItem_lStar = 4;
    
    public static final int[] FontFamily = new int[] { 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223 };
    
    public static final int[] FontFamilyFont = new int[] { 
        16844082, 16844083, 16844095, 16844143, 16844144, 2130969214, 2130969224, 2130969225, 2130969226, 2130970143 };
    
    public static final int FontFamilyFont_android_font = 0;
    
    public static final int FontFamilyFont_android_fontStyle = 2;
    
    public static final int FontFamilyFont_android_fontVariationSettings = 4;
    
    public static final int FontFamilyFont_android_fontWeight = 1;
    
    public static final int FontFamilyFont_android_ttcIndex = 3;
    
    public static final int FontFamilyFont_font = 5;
    
    public static final int FontFamilyFont_fontStyle = 6;
    
    public static final int FontFamilyFont_fontVariationSettings = 7;
    
    public static final int FontFamilyFont_fontWeight = 8;
    
    public static final int FontFamilyFont_ttcIndex = 9;
    
    public static final int FontFamily_fontProviderAuthority = 0;
    
    public static final int FontFamily_fontProviderCerts = 1;
    
    public static final int FontFamily_fontProviderFallbackQuery = 2;
    
    public static final int FontFamily_fontProviderFetchStrategy = 3;
    
    public static final int FontFamily_fontProviderFetchTimeout = 4;
    
    public static final int FontFamily_fontProviderPackage = 5;
    
    public static final int FontFamily_fontProviderQuery = 6;
    
    public static final int FontFamily_fontProviderSystemFontFamily = 7;
    
    public static final int[] GradientColor = new int[] { 
        16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 
        16844050, 16844051 };
    
    public static final int GradientColorItem_android_color = 0;
    
    public static final int[] GradientColorItem;
    
    public static final int GradientColorItem_android_offset = 1;
    
    public static final int GradientColor_android_centerColor = 7;
    
    public static final int GradientColor_android_centerX = 3;
    
    public static final int GradientColor_android_centerY = 4;
    
    public static final int GradientColor_android_endColor = 1;
    
    public static final int GradientColor_android_endX = 10;
    
    public static final int GradientColor_android_endY = 11;
    
    public static final int GradientColor_android_gradientRadius = 5;
    
    public static final int GradientColor_android_startColor = 0;
    
    public static final int GradientColor_android_startX = 8;
    
    public static final int GradientColor_android_startY = 9;
    
    public static final int GradientColor_android_tileMode = 6;
    
    public static final int GradientColor_android_type = 2;
    
    static {
      GradientColorItem = new int[] { 16843173, 16844052 };
    }

    private styleable() {}
  }
}
