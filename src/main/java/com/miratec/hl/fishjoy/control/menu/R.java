package com.miratec.hl.fishjoy.control.menu;


public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int about=0x7f020000;
        public static final int about_under=0x7f020001;
        public static final int aboutus=0x7f020002;
        public static final int back=0x7f020003;
        public static final int bg=0x7f020004;
        public static final int billboard=0x7f020005;
        public static final int close=0x7f020006;
        public static final int easy=0x7f020007;
        public static final int exit=0x7f020008;
        public static final int hard=0x7f020009;
        public static final int help=0x7f02000a;
        public static final int help_1=0x7f02000b;
        public static final int help_2=0x7f02000c;
        public static final int help_3=0x7f02000d;
        public static final int help_4=0x7f02000e;
        public static final int help_back=0x7f02000f;
        public static final int icon=0x7f020010;
        public static final int logo=0x7f020011;
        public static final int menu_bg=0x7f020012;
        public static final int music=0x7f020013;
        public static final int normal=0x7f020014;
        public static final int push_icon=0x7f020015;
        public static final int rank=0x7f020016;
        public static final int retry=0x7f020017;
        public static final int set=0x7f020018;
        public static final int sound=0x7f020019;
        public static final int start=0x7f02001a;
    }
    public static final class id {
        public static final int Gallery01=0x7f060019;
        public static final int about=0x7f060001;
        public static final int about_back=0x7f060000;
        public static final int about_under=0x7f060002;
        public static final int app=0x7f060011;
        public static final int appIcon=0x7f060012;
        public static final int back=0x7f06002c;
        public static final int billboard=0x7f060004;
        public static final int billboard_back=0x7f060003;
        public static final int billboard_easy=0x7f060005;
        public static final int billboard_easy_1=0x7f060008;
        public static final int billboard_easy_2=0x7f060009;
        public static final int billboard_easy_3=0x7f06000a;
        public static final int billboard_hard=0x7f060007;
        public static final int billboard_hard_1=0x7f06000e;
        public static final int billboard_hard_2=0x7f06000f;
        public static final int billboard_hard_3=0x7f060010;
        public static final int billboard_normal=0x7f060006;
        public static final int billboard_normal_1=0x7f06000b;
        public static final int billboard_normal_2=0x7f06000c;
        public static final int billboard_normal_3=0x7f06000d;
        public static final int description=0x7f060016;
        public static final int easy=0x7f060029;
        public static final int edittext=0x7f060021;
        public static final int exit=0x7f06001c;
        public static final int hard=0x7f06002b;
        public static final int help=0x7f06001e;
        public static final int help_back=0x7f060018;
        public static final int hint=0x7f060020;
        public static final int logo=0x7f06001f;
        public static final int music=0x7f060025;
        public static final int music_image=0x7f060023;
        public static final int music_value=0x7f060027;
        public static final int normal=0x7f06002a;
        public static final int notification=0x7f060014;
        public static final int progress_bar=0x7f060017;
        public static final int progress_text=0x7f060013;
        public static final int rank=0x7f06001d;
        public static final int set=0x7f06001b;
        public static final int set_back=0x7f060022;
        public static final int sound=0x7f060028;
        public static final int sound_image=0x7f060024;
        public static final int sound_value=0x7f060026;
        public static final int start=0x7f06001a;
        public static final int title=0x7f060015;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int billboard=0x7f030001;
        public static final int download_notification=0x7f030002;
        public static final int help=0x7f030003;
        public static final int main=0x7f030004;
        public static final int menu=0x7f030005;
        public static final int newrecord=0x7f030006;
        public static final int set=0x7f030007;
        public static final int submenu=0x7f030008;
    }
    public static final class menu {
        public static final int options_menus=0x7f050000;
    }
    public static final class string {
        public static final int app_name=0x7f040001;
        public static final int hello=0x7f040000;
    }
}
