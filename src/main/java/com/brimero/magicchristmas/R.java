package com.brimero.magicchristmas;

public final class R {
    public static final class array {
        public static final int snowcount=0x7f060002;
        public static final int snowcountValues=0x7f060003;
        public static final int snowspeed=0x7f060004;
        public static final int snowspeedValues=0x7f060005;
        public static final int snowtype=0x7f060000;
        public static final int snowtypeValues=0x7f060001;
        public static final int xmode=0x7f060006;
        public static final int xmodeValues=0x7f060007;
        public static final int daytime_list=0x7f060008;
        public static final int daytime_list_values=0x7f060009;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int blue=0x7f020000;
        public static final int catinthebox_app=0x7f020001;
        public static final int cham_app=0x7f020002;
        public static final int curious_app=0x7f020003;
        public static final int dino_app=0x7f020004;
        public static final int facebook=0x7f020005;
        public static final int forest_bunny_ico=0x7f020006;
        public static final int green=0x7f020007;
        public static final int ic_launcher=0x7f020008;
        public static final int icon=0x7f020009;
        public static final int panda_app=0x7f02000a;
        public static final int panda_damp_app=0x7f02000b;
        public static final int polar_app=0x7f02000c;
        public static final int red=0x7f02000d;
        public static final int settings_icon=0x7f02000e;
        public static final int thumbnail=0x7f02000f;
        public static final int twiter=0x7f020010;
        public static final int yang_app=0x7f020011;
        public static final int yin_app=0x7f020012;
        public static final int youtube=0x7f020013;
    }
    public static final class id {
        public static final int ImageButton01=0x7f070003;
        public static final int ImageButton02=0x7f070002;
        public static final int ImageButton03=0x7f070001;
        public static final int appVersion=0x7f070004;
        public static final int checkbox012=0x7f07000d;
        public static final int imageView1=0x7f070005;
        public static final int relativeLayout1=0x7f070000;
        public static final int relativeLayout2=0x7f07000c;
        public static final int seekBar1=0x7f070009;
        public static final int seekBar2=0x7f07000a;
        public static final int seekBar3=0x7f07000b;
        public static final int textView1=0x7f070006;
        public static final int textView2=0x7f070007;
        public static final int textView3=0x7f070008;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int app_bunny_forest=0x7f030001;
        public static final int app_catinthebox=0x7f030002;
        public static final int app_cham=0x7f030003;
        public static final int app_curious=0x7f030004;
        public static final int app_dino=0x7f030005;
        public static final int app_panda=0x7f030006;
        public static final int app_panda_dump=0x7f030007;
        public static final int app_polarbear=0x7f030008;
        public static final int app_yang=0x7f030009;
        public static final int app_yin=0x7f03000a;
        public static final int colorlayout=0x7f03000b;
        public static final int layout_settings_shortcut=0x7f03000c;
        public static final int main=0x7f03000d;
        public static final int pref_settings_shortcut=0x7f03000e;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int app_settings_label=0x7f050003;
        public static final int hello=0x7f050000;
        public static final int wallpaper_description=0x7f050002;
    }
    public static final class xml {
        public static final int wallpaper=0x7f040000;
        public static final int wallpaper_settings=0x7f040001;
    }
}
