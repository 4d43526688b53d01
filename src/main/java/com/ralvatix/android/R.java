package com.ralvatix.android;

/**
 * Wrapper class for accessing all generated resources from the APK.
 */
public final class R {
  private R() {}
  public static final class color {
    private color() {}

    public static final int black=0x7f060023;

    public static final int purple_200=0x7f060264;

    public static final int purple_500=0x7f060265;

    public static final int purple_700=0x7f060266;

    public static final int teal_200=0x7f060276;

    public static final int teal_700=0x7f060277;

    public static final int white=0x7f06027a;
  }
  public static final class drawable {
    private drawable() {}

    public static final int ae_flag=0x7f080075;

    public static final int al_flag=0x7f080076;

    public static final int ar_flag=0x7f080077;

    public static final int australia_flag=0x7f080078;

    public static final int backicon=0x7f08007b;

    public static final int be_flag=0x7f08007c;

    public static final int bg=0x7f08007d;

    public static final int bg_flag=0x7f08007e;

    public static final int brazil_flag=0x7f08007f;

    public static final int ca_flag=0x7f080088;

    public static final int ch_flag=0x7f080089;

    public static final int chile_flag=0x7f08008a;

    public static final int co_flag=0x7f08008b;

    public static final int costa_rica_flag=0x7f08009f;

    public static final int cz_flag=0x7f0800a0;

    public static final int de_flag=0x7f0800a1;

    public static final int dialouge_bg=0x7f0800a7;

    public static final int es_flag=0x7f0800a8;

    public static final int fl_flag=0x7f0800a9;

    public static final int france_flag=0x7f0800aa;

    public static final int hk_flag=0x7f0800ad;

    public static final int homebg=0x7f0800ae;

    public static final int hu_flag=0x7f0800af;

    public static final int ic_bar=0x7f0800b0;

    public static final int ic_baseline_location_on_24=0x7f0800b1;

    public static final int ic_connected=0x7f0800b3;

    public static final int ic_disconnect=0x7f0800b4;

    public static final int ic_down_icon=0x7f0800b5;

    public static final int ic_launcher_background=0x7f0800b7;

    public static final int ic_launcher_foreground=0x7f0800b8;

    public static final int icon=0x7f0800cc;

    public static final int ie_flag=0x7f0800cd;

    public static final int il_flag=0x7f0800ce;

    public static final int in_flag=0x7f0800cf;

    public static final int india_flag=0x7f0800d0;

    public static final int it_flag=0x7f0800d1;

    public static final int japan_flag=0x7f0800d2;

    public static final int location_bg=0x7f0800d3;

    public static final int location_ic=0x7f0800d4;

    public static final int logo=0x7f0800d5;

    public static final int mainbg=0x7f0800de;

    public static final int map=0x7f0800df;

    public static final int mexico_flag=0x7f0800ea;

    public static final int ml_flag=0x7f0800eb;

    public static final int mx_flag=0x7f080111;

    public static final int ndia_flag=0x7f080113;

    public static final int netherlands_flag=0x7f080114;

    public static final int nl_flag=0x7f080115;

    public static final int no_flag=0x7f080116;

    public static final int nz_flag=0x7f080123;

    public static final int premium_plan=0x7f080124;

    public static final int pt_flag=0x7f080125;

    public static final int rate_ic=0x7f080126;

    public static final int se_flag=0x7f080127;

    public static final int setting=0x7f080128;

    public static final int sg_flag=0x7f080129;

    public static final int splah_bg=0x7f08012a;

    public static final int star=0x7f08012b;

    public static final int toptitle=0x7f08012f;

    public static final int uk_flag=0x7f080130;

    public static final int us_flag=0x7f080131;
  }
  public static final class id {
    private id() {}

    public static final int Udplistview=0x7f09000e;

    public static final int btnOpenServerList=0x7f09006c;

    public static final int cardView2=0x7f090071;

    public static final int connectImg=0x7f090088;

    public static final int connect_text=0x7f090089;

    public static final int contry_flag=0x7f090090;

    public static final int contry_text=0x7f090091;

    public static final int dowmload_text=0x7f0900af;

    public static final int flag_image_r=0x7f0900d2;

    public static final int imageView=0x7f0900ef;

    public static final int imageView3=0x7f0900f0;

    public static final int imageView4=0x7f0900f1;

    public static final int imageView5=0x7f0900f2;

    public static final int imageView6=0x7f0900f3;

    public static final int imageView7=0x7f0900f4;

    public static final int item=0x7f0900fc;

    public static final int linearLayout=0x7f090109;

    public static final int linearLayout2=0x7f09010a;

    public static final int myimg=0x7f090146;

    public static final int mytxt=0x7f090147;

    public static final int ratting_bar=0x7f090175;

    public static final int serli=0x7f090197;

    public static final int submit_button=0x7f0901be;

    public static final int textView=0x7f0901d5;

    public static final int textView3=0x7f0901d6;

    public static final int textView5=0x7f0901d7;

    public static final int textView7=0x7f0901d8;

    public static final int textView9=0x7f0901d9;

    public static final int upload_text=0x7f0901f7;

    public static final int vpn_details=0x7f090203;
  }
  public static final class layout {
    private layout() {}

    public static final int activity_main=0x7f0c001c;

    public static final int activity_server=0x7f0c001d;

    public static final int activity_splash_screen=0x7f0c001e;

    public static final int rating_dialouge=0x7f0c006b;

    public static final int upd_serverlist=0x7f0c0070;
  }
  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher=0x7f0e0001;

    public static final int ic_launcher_round=0x7f0e0002;
  }
  public static final class string {
    private string() {}

    public static final int app_name=0x7f110040;

    public static final int com_google_firebase_crashlytics_mapping_file_id=0x7f110089;

    public static final int default_web_client_id=0x7f1100c9;

    public static final int firebase_database_url=0x7f110119;

    public static final int gcm_defaultSenderId=0x7f11011e;

    public static final int google_api_key=0x7f110123;

    public static final int google_app_id=0x7f110124;

    public static final int google_crash_reporting_api_key=0x7f110125;

    public static final int google_storage_bucket=0x7f110126;

    public static final int project_id=0x7f110215;
  }
  public static final class style {
    private style() {}

    public static final int Theme_WraithVPN=0x7f12024a;
  }
  public static final class xml {
    private xml() {}

    public static final int backup_rules=0x7f140001;

    public static final int data_extraction_rules=0x7f140002;
  }
}
