package com.renvifen.validators;

public final class R {
  private R() {}

  public static final class string {
    /**
     * <p>value:<code>0x7f140039</code></p>
     */
    public static final int app_name = 0x7f140039;
    /**
     * <p>value:<code>0x7f140152</code></p>
     */
    public static final int isEmpty = 0x7f140152;
    /**
     * <p>value:<code>0x7f140196</code></p>
     */
    public static final int max_string_length = 0x7f140196;
    /**
     * <p>value:<code>0x7f140197</code></p>
     */
    public static final int max_value_error = 0x7f140197;
    /**
     * <p>value:<code>0x7f14019c</code></p>
     */
    public static final int min_value_error = 0x7f14019c;
    /**
     * <p>value:<code>0x7f140209</code></p>
     */
    public static final int non_numeric_error = 0x7f140209;
    /**
     * <p>value:<code>0x7f140675</code></p>
     */
    public static final int wrong_email = 0x7f140675;

    private string() {}
  }
}
