package com.sybero.tribune;

public final class R {
  private R() {}

  public static final class color {
    public static int black = 0x7f050021;

    public static int purple_200 = 0x7f050057;

    public static int purple_500 = 0x7f050058;

    public static int purple_700 = 0x7f050059;

    public static int teal_200 = 0x7f050066;

    public static int teal_700 = 0x7f050067;

    public static int white = 0x7f05006c;

    private color() {}
  }

  public static final class drawable {
    public static int app_logo_new_express = 0x7f08004f;

    public static int ic_launcher_background = 0x7f080073;

    public static int ic_launcher_foreground = 0x7f080074;

    public static int tribune_app_logo = 0x7f080085;

    public static int tribune_heading = 0x7f080086;

    private drawable() {}
  }

  public static final class font {
    public static int inter_bold = 0x7f090000;

    public static int inter_regular = 0x7f090001;

    private font() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 0x7f0e0000;

    public static int ic_launcher_round = 0x7f0e0001;

    private mipmap() {}
  }

  public static final class string {
    public static int app_name = 0x7f10001c;

    public static int gcm_defaultSenderId = 0x7f10003c;

    public static int google_api_key = 0x7f10003d;

    public static int google_app_id = 0x7f10003e;

    public static int google_crash_reporting_api_key = 0x7f10003f;

    public static int google_storage_bucket = 0x7f100040;

    public static int news = 0x7f10007d;

    public static int project_id = 0x7f10007f;

    public static int settings = 0x7f100084;

    private string() {}
  }

  public static final class style {
    public static int Theme_Tribune = 0x7f11010f;

    private style() {}
  }

  public static final class xml {
    public static int backup_rules = 0x7f130000;

    public static int data_extraction_rules = 0x7f130001;

    private xml() {}
  }
}
