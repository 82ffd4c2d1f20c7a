package com.selsaren.ytsub;

/**
 * Wrapper class for accessing Android resources.
 */
public final class R {
    private R() { }

    public static final class color {
        private color() { }

        public static final int black = 0x7f050021;
        public static final int gray = 0x7f050078;
        public static final int purple_200 = 0x7f050290;
        public static final int purple_500 = 0x7f050291;
        public static final int purple_700 = 0x7f050292;
        public static final int teal_200 = 0x7f05029f;
        public static final int teal_700 = 0x7f0502a0;
        public static final int white = 0x7f0502a3;
    }

    public static final class drawable {
        private drawable() { }

        public static final int glogin = 0x7f0700a0;
        public static final int heart = 0x7f0700a5;
        public static final int ic_baseline_add_24 = 0x7f0700a7;
        public static final int ic_baseline_delete_24 = 0x7f0700a8;
        public static final int ic_baseline_keyboard_arrow_left_24 = 0x7f0700a9;
        public static final int ic_baseline_login_24 = 0x7f0700aa;
        public static final int ic_baseline_menu_24 = 0x7f0700ab;
        public static final int ic_baseline_privacy_tip_24 = 0x7f0700ac;
        public static final int ic_baseline_share_24 = 0x7f0700ad;
        public static final int ic_baseline_shopping_cart_24 = 0x7f0700ae;
        public static final int ic_baseline_star_rate_24 = 0x7f0700af;
        public static final int ic_campaign = 0x7f0700b0;
        public static final int ic_heart = 0x7f0700b5;
        public static final int ic_launcher_background = 0x7f0700b8;
        public static final int ic_launcher_foreground = 0x7f0700b9;
        public static final int ic_like = 0x7f0700ba;
        public static final int ic_outline_info_24 = 0x7f0700c3;
        public static final int ic_outline_subscriptions_24 = 0x7f0700c4;
        public static final int ic_view = 0x7f0700c8;
        public static final int ic_vip = 0x7f0700c9;
        public static final int icon = 0x7f0700ca;
        public static final int id_f = 0x7f0700cb;
        public static final int lggg = 0x7f0700ce;
        public static final int timer = 0x7f070119;
        public static final int video_player_black = 0x7f07011c;
        public static final int ytimage = 0x7f07011e;
    }

    public static final class id {
        private id() { }

        public static final int add = 0x7f080048;
        public static final int animationView = 0x7f080053;
        public static final int animationView2 = 0x7f080054;
        public static final int bottomNavi = 0x7f080069;
        public static final int buycoin = 0x7f080075;
        public static final int campainAddCardView = 0x7f080078;
        public static final int campainBottomNavi = 0x7f080079;
        public static final int campainCoinTextViw = 0x7f08007a;
        public static final int campainDecreaseRelativeLayout = 0x7f08007b;
        public static final int campainDoneRelativeLyout = 0x7f08007c;
        public static final int campainEditText = 0x7f08007d;
        public static final int campainItemCoinTextView = 0x7f08007e;
        public static final int campainItemTimetextView = 0x7f08007f;
        public static final int campainItemcardView = 0x7f080080;
        public static final int campainNbrSpiner = 0x7f080081;
        public static final int campainNbrTextView = 0x7f080082;
        public static final int campainSubscribe = 0x7f080083;
        public static final int campainView = 0x7f080084;
        public static final int coins = 0x7f080099;
        public static final int coinsTextView = 0x7f08009a;
        public static final int compain = 0x7f08009d;
        public static final int compain_youtube_player_view = 0x7f08009e;
        public static final int del = 0x7f0800b6;
        public static final int fragHolder = 0x7f0800ee;
        public static final int img = 0x7f080110;
        public static final int lnHolder = 0x7f080129;
        public static final int naviOpenImageView = 0x7f08016b;
        public static final int price = 0x7f080198;
        public static final int prograsText = 0x7f08019a;
        public static final int progressSeek = 0x7f08019b;
        public static final int recylerView = 0x7f0801a4;
        public static final int signIn = 0x7f0801de;
        public static final int subFragChanelNameTextView = 0x7f0801fe;
        public static final int subFragImageView = 0x7f0801ff;
        public static final int subFragNextRelativeLyout = 0x7f080200;
        public static final int subFragSubRelativeLayout = 0x7f080201;
        public static final int subWebView = 0x7f080202;
        public static final int subscribe = 0x7f080205;
        public static final int text = 0x7f080216;
        public static final int title = 0x7f080228;
        public static final int viewCoinsTextView = 0x7f080242;
        public static final int viewNextBtn = 0x7f080243;
        public static final int viewSwitch = 0x7f080244;
        public static final int viewTimerTextView = 0x7f080245;
        public static final int viewVideo = 0x7f080246;
        public static final int youtube_player_view = 0x7f08025a;
    }

    public static final class layout {
        private layout() { }

        public static final int activity_buy_coins = 0x7f0b001c;
        public static final int activity_complain = 0x7f0b001d;
        public static final int activity_deposit_screen = 0x7f0b001e;
        public static final int activity_login = 0x7f0b001f;
        public static final int activity_main = 0x7f0b0020;
        public static final int activity_splash = 0x7f0b0021;
        public static final int activity_subscribe = 0x7f0b0022;
        public static final int activity_text_recog = 0x7f0b0023;
        public static final int buy_item = 0x7f0b002a;
        public static final int campain_items = 0x7f0b002b;
        public static final int fragment_compain = 0x7f0b003e;
        public static final int fragment_subs = 0x7f0b003f;
        public static final int fragment_view = 0x7f0b0040;
    }

    public static final class menu {
        private menu() { }

        public static final int bottom_navi = 0x7f0d0000;
        public static final int campain_bottom_navi = 0x7f0d0001;
    }

    public static final class mipmap {
        private mipmap() { }

        public static final int ic_launcher = 0x7f0e0000;
        public static final int ic_launcher_round = 0x7f0e0001;
    }

    public static final class raw {
        private raw() { }

        public static final int lottie1 = 0x7f100003;
        public static final int lottie2 = 0x7f100004;
    }

    public static final class string {
        private string() { }

        public static final int allDeposits = 0x7f11001b;
        public static final int app_name = 0x7f11001f;
        public static final int default_web_client_id = 0x7f11003f;
        public static final int deposit = 0x7f110040;
        public static final int firebase_database_url = 0x7f11004a;
        public static final int gcm_defaultSenderId = 0x7f11004b;
        public static final int google_api_key = 0x7f11004c;
        public static final int google_app_id = 0x7f11004d;
        public static final int google_crash_reporting_api_key = 0x7f11004e;
        public static final int google_storage_bucket = 0x7f11004f;
        public static final int hello_blank_fragment = 0x7f110050;
        public static final int myDeposits = 0x7f1100b8;
        public static final int mysubLinks = 0x7f1100b9;
        public static final int myviewLinks = 0x7f1100ba;
        public static final int project_id = 0x7f1100d0;
        public static final int subLinks = 0x7f1100e1;
        public static final int user = 0x7f1100e3;
        public static final int viewLinks = 0x7f1100e4;
    }

    public static final class style {
        private style() { }

        public static final int Theme_YtSub = 0x7f12026c;
    }

    public static final class xml {
        private xml() { }

        public static final int backup_rules = 0x7f140000;
        public static final int data_extraction_rules = 0x7f140001;
    }
}
