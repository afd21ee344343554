package com.renvifen.error_handler;

public final class R {
  private R() {}

  public static final class attr {
    /**
     * <p>value:<code>0x7f040247</code></p>
     */
    public static final int frameRatio = 0x7f040247;

    private attr() {}
  }

  public static final class color {
    /**
     * <p>value:<code>0x7f060034</code></p>
     */
    public static final int blue_deep_ocean = 0x7f060034;
    /**
     * <p>value:<code>0x7f060035</code></p>
     */
    public static final int blue_deep_ocean_op = 0x7f060035;
    /**
     * <p>value:<code>0x7f06003d</code></p>
     */
    public static final int blue_harth = 0x7f06003d;
    /**
     * <p>value:<code>0x7f060043</code></p>
     */
    public static final int blue_sky = 0x7f060043;
    /**
     * <p>value:<code>0x7f060044</code></p>
     */
    public static final int blue_stormy_cloud = 0x7f060044;

    private color() {}
  }

  public static final class drawable {
    /**
     * <p>value:<code>0x7f080104</code></p>
     */
    public static final int background_gradient = 0x7f080104;
    /**
     * <p>value:<code>0x7f080197</code></p>
     */
    public static final int ic_error_network = 0x7f080197;
    /**
     * <p>value:<code>0x7f080198</code></p>
     */
    public static final int ic_error_server = 0x7f080198;
    /**
     * <p>value:<code>0x7f0801cb</code></p>
     */
    public static final int ic_offside = 0x7f0801cb;
    /**
     * <p>value:<code>0x7f0803aa</code></p>
     */
    public static final int recangle_gradient_blue_dark_blue = 0x7f0803aa;

    private drawable() {}
  }

  public static final class font {
    /**
     * <p>value:<code>0x7f090000</code></p>
     */
    public static final int cera_pro_bold = 0x7f090000;
    /**
     * <p>value:<code>0x7f090001</code></p>
     */
    public static final int cera_pro_medium = 0x7f090001;
    /**
     * <p>value:<code>0x7f090002</code></p>
     */
    public static final int cera_pro_regular = 0x7f090002;

    private font() {}
  }

  public static final class string {
    /**
     * <p>value:<code>0x7f140089</code></p>
     */
    public static final int common_error = 0x7f140089;
    /**
     * <p>value:<code>0x7f1400d6</code></p>
     */
    public static final int empty = 0x7f1400d6;
    /**
     * <p>value:<code>0x7f1400fe</code></p>
     */
    public static final int error_internet_description = 0x7f1400fe;
    /**
     * <p>value:<code>0x7f1400ff</code></p>
     */
    public static final int error_internet_title = 0x7f1400ff;
    /**
     * <p>value:<code>0x7f140100</code></p>
     */
    public static final int error_server_description = 0x7f140100;
    /**
     * <p>value:<code>0x7f140101</code></p>
     */
    public static final int error_server_title = 0x7f140101;
    /**
     * <p>value:<code>0x7f140102</code></p>
     */
    public static final int error_unexpected_error_description = 0x7f140102;
    /**
     * <p>value:<code>0x7f140103</code></p>
     */
    public static final int error_unexpected_error_title = 0x7f140103;
    /**
     * <p>value:<code>0x7f14014e</code></p>
     */
    public static final int incorrect_entries = 0x7f14014e;
    /**
     * <p>value:<code>0x7f140414</code></p>
     */
    public static final int permission_alert = 0x7f140414;
    /**
     * <p>value:<code>0x7f140654</code></p>
     */
    public static final int try_again = 0x7f140654;

    private string() {}
  }

  public static final class styleable {
    public static final int[] FrameLayoutWithRatio = { 0x7f040245, 0x7f040247 };
    /**
     * <p>value:<code>0</code></p>
     */
    public static final int FrameLayoutWithRatio_frameAspectRatio = 0;
    /**
     * <p>value:<code>1</code></p>
     */
    public static final int FrameLayoutWithRatio_frameRatio = 1;

    private styleable() {}
  }
}
