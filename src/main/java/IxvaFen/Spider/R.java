package IxvaFen.Spider;

public final class R {
    public static final class attr {
        public static final int testing = 0x7f010000;
        public static final int backgroundColor = 0x7f010001;
        public static final int textColor = 0x7f010002;
        public static final int keywords = 0x7f010003;
        public static final int refreshInterval = 0x7f010004;
        public static final int isGoneWithoutAd = 0x7f010005;
    }
    public static final class drawable {
        public static final int card_back_side=0x7f020000;
        public static final int card_close=0x7f020001;
        public static final int card_h01=0x7f020002;
        public static final int card_h02=0x7f020003;
        public static final int card_h03=0x7f020004;
        public static final int card_h04=0x7f020005;
        public static final int card_h05=0x7f020006;
        public static final int card_h06=0x7f020007;
        public static final int card_h07=0x7f020008;
        public static final int card_h08=0x7f020009;
        public static final int card_h09=0x7f02000a;
        public static final int card_h10=0x7f02000b;
        public static final int card_h11=0x7f02000c;
        public static final int card_h12=0x7f02000d;
        public static final int card_s01=0x7f02000e;
        public static final int card_s02=0x7f02000f;
        public static final int card_s03=0x7f020010;
        public static final int card_s04=0x7f020011;
        public static final int card_s05=0x7f020012;
        public static final int card_s06=0x7f020013;
        public static final int card_s07=0x7f020014;
        public static final int card_s08=0x7f020015;
        public static final int card_s09=0x7f020016;
        public static final int card_s10=0x7f020017;
        public static final int card_s11=0x7f020018;
        public static final int card_s12=0x7f020019;
        public static final int char00_cs00_em0=0x7f02001a;
        public static final int char00_cs00_em1=0x7f02001b;
        public static final int char00_cs00_em2=0x7f02001c;
        public static final int char00_cs00_em3=0x7f02001d;
        public static final int char00_cs00_em4=0x7f02001e;
        public static final int char00_cs00_em5=0x7f02001f;
        public static final int char00_cs00_em6=0x7f020020;
        public static final int char00_cs00_em7=0x7f020021;
        public static final int char00_cs01_em0=0x7f020022;
        public static final int char01_cs00_em0=0x7f020023;
        public static final int char01_cs00_em1=0x7f020024;
        public static final int char01_cs00_em2=0x7f020025;
        public static final int char01_cs00_em3=0x7f020026;
        public static final int char01_cs00_em4=0x7f020027;
        public static final int char01_cs00_em5=0x7f020028;
        public static final int char01_cs00_em6=0x7f020029;
        public static final int char01_cs00_em7=0x7f02002a;
        public static final int char03_cs00_em0=0x7f02002b;
        public static final int char03_cs00_em1=0x7f02002c;
        public static final int char03_cs00_em2=0x7f02002d;
        public static final int char03_cs00_em3=0x7f02002e;
        public static final int char03_cs00_em4=0x7f02002f;
        public static final int char03_cs00_em5=0x7f020030;
        public static final int char03_cs00_em6=0x7f020031;
        public static final int char03_cs00_em7=0x7f020032;
        public static final int common_window_bar=0x7f020033;
        public static final int common_window_bg=0x7f020034;
        public static final int dialog_item_bg=0x7f020035;
        public static final int dialog_item_cursor=0x7f020036;
        public static final int font_record=0x7f020037;
        public static final int font_record_ja=0x7f020038;
        public static final int font_result=0x7f020039;
        public static final int font_result_ja=0x7f02003a;
        public static final int game_cursor_1=0x7f02003b;
        public static final int game_cursor_2=0x7f02003c;
        public static final int game_cursor_3=0x7f02003d;
        public static final int game_cursor_g=0x7f02003e;
        public static final int game_hand_1=0x7f02003f;
        public static final int game_hand_2=0x7f020040;
        public static final int game_time_bg=0x7f020041;
        public static final int game_time_num=0x7f020042;
        public static final int gmode_logo=0x7f020043;
        public static final int help_page_01=0x7f020044;
        public static final int help_page_01_ja=0x7f020045;
        public static final int help_page_02=0x7f020046;
        public static final int help_page_02_ja=0x7f020047;
        public static final int help_page_03=0x7f020048;
        public static final int help_page_03_ja=0x7f020049;
        public static final int help_page_04=0x7f02004a;
        public static final int help_page_04_ja=0x7f02004b;
        public static final int help_page_05=0x7f02004c;
        public static final int help_page_05_ja=0x7f02004d;
        public static final int icon=0x7f02004e;
        public static final int menu_bg_1=0x7f02004f;
        public static final int menu_bg_2=0x7f020050;
        public static final int menu_bg_gameover=0x7f020051;
        public static final int menu_charactor=0x7f020052;
        public static final int menu_charactor_ja=0x7f020053;
        public static final int menu_cursor=0x7f020054;
        public static final int menu_header=0x7f020055;
        public static final int menu_header_ja=0x7f020056;
        public static final int menu_panel=0x7f020057;
        public static final int menu_panel_gray=0x7f020058;
        public static final int menu_panel_gray_ja=0x7f020059;
        public static final int menu_panel_ja=0x7f02005a;
        public static final int menu_panel_level=0x7f02005b;
        public static final int menu_panel_level_ja=0x7f02005c;
        public static final int menu_panel_shadow=0x7f02005d;
        public static final int num=0x7f02005e;
        public static final int page_button=0x7f02005f;
        public static final int result_completed=0x7f020060;
        public static final int result_completed_ja=0x7f020061;
        public static final int result_gameover=0x7f020062;
        public static final int result_gameover_ja=0x7f020063;
        public static final int result_new_record=0x7f020064;
        public static final int result_new_record_ja=0x7f020065;
        public static final int result_panel=0x7f020066;
        public static final int result_panel_ja=0x7f020067;
        public static final int result_rank=0x7f020068;
        public static final int rin_mp=0x7f020069;
        public static final int rin_mp_ja=0x7f02006a;
        public static final int rin_panel=0x7f02006b;
        public static final int rin_panel_ng=0x7f02006c;
        public static final int select_char_arrow=0x7f02006d;
        public static final int select_char_cursor=0x7f02006e;
        public static final int select_char_shadow=0x7f02006f;
        public static final int select_record_page=0x7f020070;
        public static final int select_record_page_ja=0x7f020071;
        public static final int settings_state_gauge_bar=0x7f020072;
        public static final int settings_state_gauge_bg=0x7f020073;
        public static final int settings_state_language=0x7f020074;
        public static final int settings_state_onoff=0x7f020075;
        public static final int settings_tag=0x7f020076;
        public static final int settings_window_cursor=0x7f020077;
        public static final int settings_window_item=0x7f020078;
        public static final int settings_window_item_ja=0x7f020079;
        public static final int settings_window_itembg=0x7f02007a;
        public static final int softkey_button=0x7f02007b;
        public static final int softkey_button_push=0x7f02007c;
        public static final int title_bg=0x7f02007d;
        public static final int title_copyright=0x7f02007e;
        public static final int title_free=0x7f02007f;
        public static final int title_free_ja=0x7f020080;
        public static final int title_inducement=0x7f020081;
        public static final int title_inducement_ja=0x7f020082;
        public static final int title_logo_0=0x7f020083;
        public static final int title_logo_0_ja=0x7f020084;
        public static final int title_logo_1=0x7f020085;
        public static final int title_logo_1_ja=0x7f020086;
    }
    public static final class id {
        public static final int agreement=0x7f060000;
        public static final int link=0x7f060001;
        public static final int ad=0x7f060002;
        public static final int button_spider=0x7f060003;
        public static final int button_freecell=0x7f060004;
        public static final int button_klondike=0x7f060005;
        public static final int button_title=0x7f060006;
        public static final int links=0x7f060007;
        public static final int main=0x7f060008;
    }
    public static final class layout {
        public static final int buttons_en=0x7f030000;
        public static final int buttons_ja=0x7f030001;
        public static final int free_en=0x7f030002;
        public static final int free_ja=0x7f030003;
        public static final int links_en=0x7f030004;
        public static final int links_ja=0x7f030005;
        public static final int main=0x7f030006;
        public static final int toad_en=0x7f030007;
    }
    public static final class string {
        public static final int app_title=0x7f050000;
        public static final int agreement_en=0x7f050001;
        public static final int agreement_ja=0x7f050005;
        public static final int No_en=0x7f050002;
        public static final int layout_text_text=0x7f050009;
        public static final int link_title_ja=0x7f050008;
        public static final int agree_title_ja=0x7f050007;
        public static final int agree_title_en=0x7f050003;
        public static final int link_title_en=0x7f050004;
        public static final int No_ja=0x7f050006;
    }
    public static final class raw {
        public static final int bgm001=0x7f040000;
        public static final int bgm002=0x7f040001;
        public static final int bgm004=0x7f040002;
        public static final int bgm008=0x7f040003;
        public static final int bgm010=0x7f040004;
        public static final int bgm011=0x7f040005;
        public static final int bgm014=0x7f040006;
        public static final int bgm015=0x7f040007;
        public static final int bgm021=0x7f040008;
        public static final int bgm023=0x7f040009;
        public static final int ich_address=0x7f04000b;
        public static final int ich_ask=0x7f04000c;
        public static final int ich_card_deal=0x7f04000e;
        public static final int ich_card_move=0x7f04000f;
        public static final int ich_card_open=0x7f040010;
        public static final int ich_charm=0x7f040011;
        public static final int ich_cheer=0x7f040012;
        public static final int ich_congrats=0x7f040013;
        public static final int ich_embarrassing=0x7f040014;
        public static final int ich_ep01=0x7f040015;
        public static final int ich_ep03=0x7f040016;
        public static final int ich_ep04=0x7f040017;
        public static final int ich_ep06=0x7f040018;
        public static final int ich_ep08=0x7f040019;
        public static final int ich_ep09=0x7f04001a;
        public static final int ich_excellent=0x7f04001b;
        public static final int ich_frustrating=0x7f04001c;
        public static final int ich_fun=0x7f04001d;
        public static final int ich_good=0x7f04001e;
        public static final int ich_hellow=0x7f04001f;
        public static final int ich_hey=0x7f040020;
        public static final int ich_jealously=0x7f040021;
        public static final int ich_lunch=0x7f040022;
        public static final int ich_makeruna=0x7f040023;
        public static final int ich_meet_again=0x7f040024;
        public static final int ich_my_name=0x7f040025;
        public static final int ich_ok=0x7f040026;
        public static final int ich_otukare=0x7f040027;
        public static final int ich_rare=0x7f040028;
        public static final int ich_rin_res=0x7f040029;
        public static final int ich_short=0x7f04002a;
        public static final int ich_sleepy=0x7f04002b;
        public static final int ich_so_bad=0x7f04002c;
        public static final int ich_sour_grapes=0x7f04002d;
        public static final int ich_still=0x7f04002e;
        public static final int ich_thanks=0x7f04002f;
        public static final int ich_thinking=0x7f040030;
        public static final int ich_uu=0x7f040031;
        public static final int ich_view_ng=0x7f040032;
        public static final int ich_what=0x7f040034;
        public static final int rin_a=0x7f040035;
        public static final int rin_b=0x7f040036;
        public static final int rin_bandy=0x7f040037;
        public static final int rin_c=0x7f040038;
        public static final int rin_cancel=0x7f040039;
        public static final int rin_charm=0x7f04003a;
        public static final int rin_cheer=0x7f04003b;
        public static final int rin_congrats=0x7f04003c;
        public static final int rin_d=0x7f04003d;
        public static final int rin_menu_exit=0x7f04003e;
        public static final int rin_menu_help=0x7f04003f;
        public static final int rin_menu_omake=0x7f040040;
        public static final int rin_menu_pipi=0x7f040041;
        public static final int rin_menu_records=0x7f040042;
        public static final int rin_menu_settings=0x7f040043;
        public static final int rin_menu_still=0x7f040044;
        public static final int rin_menu_web=0x7f040045;
        public static final int rin_mode_easy=0x7f040046;
        public static final int rin_mode_expert=0x7f040047;
        public static final int rin_mode_free=0x7f040048;
        public static final int rin_mode_hard=0x7f040049;
        public static final int rin_mode_normal=0x7f04004a;
        public static final int rin_mode_panel=0x7f04004b;
        public static final int rin_ng=0x7f04004c;
        public static final int rin_ok=0x7f04004d;
        public static final int rin_open=0x7f04004e;
        public static final int rin_regret=0x7f04004f;
        public static final int rin_rin_braker=0x7f040050;
        public static final int rin_rin_call=0x7f040051;
        public static final int rin_rin_crash=0x7f040052;
        public static final int rin_rin_dress_up=0x7f040053;
        public static final int rin_rin_dyna=0x7f040054;
        public static final int rin_rin_no_use=0x7f040055;
        public static final int rin_rin_plus=0x7f040056;
        public static final int rin_rin_reset=0x7f040057;
        public static final int rin_rin_vision=0x7f040058;
        public static final int rin_rin_wish=0x7f040059;
        public static final int rin_s=0x7f04005a;
        public static final int rin_select_1=0x7f04005b;
        public static final int rin_select_2=0x7f04005c;
        public static final int rin_selected=0x7f04005d;
        public static final int rin_shake=0x7f04005e;
        public static final int rin_start=0x7f04005f;
        public static final int rin_undo_ng=0x7f040060;
        public static final int rin_win_1=0x7f040061;
        public static final int rin_wins_2=0x7f040062;
        public static final int say_address=0x7f040063;
        public static final int say_ask=0x7f040064;
        public static final int say_card_deal=0x7f040066;
        public static final int say_card_move=0x7f040067;
        public static final int say_card_open=0x7f040068;
        public static final int say_charm=0x7f040069;
        public static final int say_cheer=0x7f04006a;
        public static final int say_congrats=0x7f04006b;
        public static final int say_embarrassing=0x7f04006c;
        public static final int say_ep01=0x7f04006d;
        public static final int say_ep02=0x7f04006e;
        public static final int say_ep03=0x7f04006f;
        public static final int say_ep04=0x7f040070;
        public static final int say_ep08=0x7f040071;
        public static final int say_ep09=0x7f040072;
        public static final int say_excellent=0x7f040073;
        public static final int say_frustrating=0x7f040074;
        public static final int say_fun=0x7f040075;
        public static final int say_good=0x7f040076;
        public static final int say_hellow=0x7f040077;
        public static final int say_hey=0x7f040078;
        public static final int say_jealously=0x7f040079;
        public static final int say_lunch=0x7f04007a;
        public static final int say_makeruna=0x7f04007b;
        public static final int say_meet_again=0x7f04007c;
        public static final int say_my_name=0x7f04007d;
        public static final int say_ok=0x7f04007e;
        public static final int say_otukare=0x7f04007f;
        public static final int say_rare=0x7f040080;
        public static final int say_rin_res=0x7f040081;
        public static final int say_short=0x7f040082;
        public static final int say_sleepy=0x7f040083;
        public static final int say_so_bad=0x7f040084;
        public static final int say_sour_grapes=0x7f040085;
        public static final int say_still=0x7f040086;
        public static final int say_thanks=0x7f040087;
        public static final int say_thinking=0x7f040088;
        public static final int say_uu=0x7f040089;
        public static final int say_view_ng=0x7f04008a;
        public static final int say_what=0x7f04008c;
        public static final int se1=0x7f04008d;
        public static final int se2=0x7f04008e;
        public static final int se3=0x7f04008f;
        public static final int se4=0x7f040090;
        public static final int se5=0x7f040091;
        public static final int se6=0x7f040092;
        public static final int bgm13=0x7f04000a;
        public static final int say_welcome=0x7f04008b;
        public static final int say_cancel=0x7f040065;
        public static final int ich_welcome=0x7f040033;
        public static final int ich_cancel=0x7f04000d;
    }
    public static final class styleable {
        /** Attributes that can be used with a com_admob_android_ads_AdView.
           @see #com_admob_android_ads_AdView_backgroundColor
           @see #com_admob_android_ads_AdView_isGoneWithoutAd
           @see #com_admob_android_ads_AdView_keywords
           @see #com_admob_android_ads_AdView_refreshInterval
           @see #com_admob_android_ads_AdView_testing
           @see #com_admob_android_ads_AdView_textColor
         */
        public static final int[] com_admob_android_ads_AdView = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005
        };
        /**
          <p>This symbol is the offset where the {@link IxvaFen.Spider.R.attr#backgroundColor}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.
          @attr name IxvaFen.Spider:backgroundColor
        */
        public static final int com_admob_android_ads_AdView_backgroundColor = 1;
        /**
          <p>This symbol is the offset where the {@link IxvaFen.Spider.R.attr#isGoneWithoutAd}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.
          @attr name IxvaFen.Spider:isGoneWithoutAd
        */
        public static final int com_admob_android_ads_AdView_isGoneWithoutAd = 5;
        /**
          <p>This symbol is the offset where the {@link IxvaFen.Spider.R.attr#keywords}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.
          @attr name IxvaFen.Spider:keywords
        */
        public static final int com_admob_android_ads_AdView_keywords = 3;
        /**
          <p>This symbol is the offset where the {@link IxvaFen.Spider.R.attr#refreshInterval}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.
          @attr name IxvaFen.Spider:refreshInterval
        */
        public static final int com_admob_android_ads_AdView_refreshInterval = 4;
        /**
          <p>This symbol is the offset where the {@link IxvaFen.Spider.R.attr#testing}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.
          @attr name IxvaFen.Spider:testing
        */
        public static final int com_admob_android_ads_AdView_testing = 0;
        /**
          <p>This symbol is the offset where the {@link IxvaFen.Spider.R.attr#textColor}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.
          @attr name IxvaFen.Spider:textColor
        */
        public static final int com_admob_android_ads_AdView_textColor = 2;
    };
}
