/*
 * Holds the game's fixed text and sound tables as constants on an interface, so any class that
 * implements or names it reads them directly. Fields declared here are implicitly public, static
 * and final, though the contents of the arrays can still be written. Each string table is indexed
 * first by language and then by item: the one-dimensional arrays hold three languages, the
 * two-dimensional ones only two rows. Voice holds raw sound resource ids, and Message lists
 * captions per language in the same order as Voice.
 */
package IxvaFen.Spider.game;

import IxvaFen.Spider.R;

/**
 * Declares no methods, only constant tables, so implementing it adds nothing but these names to a
 * class.
 */
public interface Unitext {
	
	/**
	 * Three entries in the order English, Japanese, Chinese, so a valid language index runs from 0
	 * to 2; each is a short wait message.
	 */
	String logoString[] = 
{"Please Wait...","お待ちください","请稍候..."};

	/**
	 * Subject text for a share mail, in the same three-language order as logoString, with indexes
	 * 0 to 2.
	 */
	String MailToString_Title[] = 
{"Ktai-S Spider (Free)","ケータイ少女～スパイダー(無料)","游戏推荐"};
	
	/**
	 * Mail body that matches MailToString_Title by index; the English and Japanese entries carry
	 * two links each, while the third entry is only a short line of text.
	 */
	String MailToString_Body[] = 
{"I found this great game for Google Android.\n[ Keitai Shoujo Solitaire -Spider- (Free) ]\t\nhttp://rd.apps.example/gg070004en_and22.html\n\nHere's a link to Sample Studio.\nhttp://apps.example/",

		"お友達から、ゲーム「ケータイ少女ソリティア　スパイダー無料版（for Google Android）」の紹介です！\nhttp://rd.apps.example/gg070004ja_and22.html\n\nもっと色々なゲームがあるよ！\n「Sample Studio」はコチラ\nhttp://apps.example/",

		"来自朋友的介绍..."
};

    /**
     * Only two rows, English then Japanese, so an index of 2 that suits the three-entry arrays
     * above would throw ArrayIndexOutOfBoundsException here. Each row lists three skill names in a
     * fixed column order.
     */
    String rin_Mname[][] =
{{"[ Rin-Vision ]","[ Rin-Clash ]","[ Rin-Wish ]"},
 {"リン・ヴィジョン","リン・クラッシュ","リン・ウィッシュ"}};
	
	/**
	 * Descriptions parallel to rin_Mname by column: column 0 goes with Rin-Vision, 1 with
	 * Rin-Clash and 2 with Rin-Wish, and the same two-row language limit applies.
	 */
	String rin_Mexp[][] =
{{"Opened Card","Smaller Deck","Create Sequence"},
 {"裏カードを表に","カードを減らすよ","いきなり１組完成"}};
	
	/**
	 * In each language row, indexes 0 and 1 are the cancel and confirm labels, and indexes 2 to 4
	 * are the questions for exiting, restoring default settings and clearing records.
	 */
	String confirm[][] = 
{{"Cancel","Ok","Exit ?","Default Settings ?","Clear Records ?"},
 {"いいえ","はい","終了しちゃうの？","設定を初期化するの？","記録を消しちゃうの？"}};
	
	/**
	 * Android raw resource ids for voice clips, in three blocks that start at 0, 46 and 88, as the
	 * number in each block's comment marks; the last entry sits at index 129. Inserting or
	 * removing an entry shifts every later index, so a numeric index into this array and the
	 * matching position in Message must change together.
	 */
	int[] Voice = 
	{
	//リン効果音   0
	R.raw.rin_a ,
	R.raw.rin_b ,
	R.raw.rin_bandy ,
	R.raw.rin_c ,
	R.raw.rin_cancel,
	R.raw.rin_charm ,
	R.raw.rin_cheer ,
	R.raw.rin_congrats ,
	R.raw.rin_d ,
	R.raw.rin_menu_exit ,
	
	//リン効果音   10
	R.raw.rin_menu_help,
	R.raw.rin_menu_omake,
	R.raw.rin_menu_pipi,
	R.raw.rin_menu_records,
	R.raw.rin_menu_settings,
	R.raw.rin_menu_still ,
	R.raw.rin_menu_web,
	R.raw.rin_mode_easy ,
	R.raw.rin_mode_expert ,
	R.raw.rin_mode_free ,
	
	//リン効果音   20
	R.raw.rin_mode_hard,
	R.raw.rin_mode_normal,
	R.raw.rin_mode_panel ,
	R.raw.rin_ng,
	R.raw.rin_ok ,
	R.raw.rin_open ,
	R.raw.rin_regret ,
	R.raw.rin_rin_braker,
	R.raw.rin_rin_call,
	R.raw.rin_rin_crash,
	
	//リン効果音  30
	R.raw.rin_rin_dress_up,
	R.raw.rin_rin_dyna ,
	R.raw.rin_rin_no_use ,
	R.raw.rin_rin_plus ,
	R.raw.rin_rin_reset ,
	R.raw.rin_rin_vision ,
	R.raw.rin_rin_wish ,
	R.raw.rin_s ,
	R.raw.rin_select_1,
	R.raw.rin_select_2,
	
	//リン効果音   40
	R.raw.rin_selected  ,
	R.raw.rin_shake ,
	R.raw.rin_start ,
	R.raw.rin_undo_ng,
	R.raw.rin_win_1 ,
	R.raw.rin_wins_2 ,
	
	//知流効果音  46
	R.raw.ich_address,
	R.raw.ich_ask ,
	R.raw.ich_cancel ,
	R.raw.ich_card_deal ,
	R.raw.ich_card_move ,
	
	//知流効果音  51
	R.raw.ich_card_open ,
	R.raw.ich_charm ,
	R.raw.ich_cheer,
	R.raw.ich_congrats ,
	R.raw.ich_embarrassing,
	
	//知流効果音  56
	R.raw.ich_ep01 ,
	R.raw.ich_ep03 ,
	R.raw.ich_ep04 ,
	R.raw.ich_ep06,
	R.raw.ich_ep08 ,
	
	//知流効果音  61
	R.raw.ich_ep09 ,
	R.raw.ich_excellent ,
	R.raw.ich_frustrating ,
	R.raw.ich_fun,
	R.raw.ich_good ,
	
	//知流効果音  66
	R.raw.ich_hellow ,
	R.raw.ich_hey ,
	R.raw.ich_jealously,
	R.raw.ich_lunch ,
	R.raw.ich_makeruna ,
	
	//知流効果音  71
	R.raw.ich_meet_again,
	R.raw.ich_my_name ,
	R.raw.ich_ok ,
	R.raw.ich_otukare,
	R.raw.ich_rare ,
	
	//知流効果音  76
	R.raw.ich_rin_res ,
	R.raw.ich_short,
	R.raw.ich_sleepy ,
	R.raw.ich_so_bad,
	R.raw.ich_sour_grapes ,
	
	//知流効果音  81
	R.raw.ich_still ,
	R.raw.ich_thanks,
	R.raw.ich_thinking,
	R.raw.ich_uu,
	R.raw.ich_view_ng ,
	
	//知流効果音  86
	R.raw.ich_welcome ,
	R.raw.ich_what ,
	
	//沙代効果音  88
	R.raw.say_address,
	R.raw.say_ask ,
	R.raw.say_cancel  ,
	R.raw.say_card_deal ,
	R.raw.say_card_move,
	
	//沙代効果音  93
	R.raw.say_card_open,
	R.raw.say_charm ,
	R.raw.say_cheer,
	R.raw.say_congrats ,
	R.raw.say_embarrassing,
	
	//沙代効果音  98
	R.raw.say_ep01 ,
	R.raw.say_ep02 ,
	R.raw.say_ep03 ,
	R.raw.say_ep04 ,
	R.raw.say_ep08 ,
	
	//沙代効果音  103
	R.raw.say_ep09 ,
	R.raw.say_excellent ,
	R.raw.say_frustrating ,
	R.raw.say_fun,
	R.raw.say_good,

	//沙代効果音  108
	R.raw.say_hellow ,
	R.raw.say_hey ,
	R.raw.say_jealously,
	R.raw.say_lunch ,
	R.raw.say_makeruna ,
	
	//沙代効果音  113
	R.raw.say_meet_again,
	R.raw.say_my_name ,
	R.raw.say_ok ,
	R.raw.say_otukare,
	R.raw.say_rare ,
	
	//沙代効果音  118
	R.raw.say_rin_res ,
	R.raw.say_short,
	R.raw.say_sleepy ,
	R.raw.say_so_bad,
	R.raw.say_sour_grapes ,
	
	//沙代効果音  123
	R.raw.say_still ,
	R.raw.say_thanks,
	R.raw.say_thinking,
	R.raw.say_uu,
	R.raw.say_view_ng ,
	
	//沙代効果音  128
	R.raw.say_welcome ,
	R.raw.say_what 
};
	
	/**
	 * Two rows, English then Japanese, whose entries follow Voice in order: index 0 "A" pairs with
	 * rin_a, and index 27 "Riiiiiiiin, Breaker!!" pairs with rin_rin_braker. A \n inside a string
	 * marks a line break in the caption.
	 */
	String Message[][] = 
{{"A","B","That's terrible","C","Hunh?","You want to see\nmy awesome powers",
  "Good Luck !","Congratulations","D","You're done already?","Help","Bonus !","Pi Pi Pi....","Records",
  "Settings","Sorry, Can't do that","Web site","Easy","Expert","Free mode","Hard","Normal",
  "Panel mode","Sorry...","OK ","Open","Too Bad....","Riiiiiiiin, Breaker!!","Rin, Riiiiiiiing","Rin, Craaaash !!",
  "Rin, Dress-Uuuuuup !!","Rin, Dynamite !!","I don't have enough Power",
  "Rin, Plus alphaaaa !!","Rin, Time Reseeeet !!","Rin, Vision !!","Rin, Wiiiiiiiiiiiish !!",
  "S","Choose a Category","What do you want?","Okay :-)","whoa,\nDon't shake it so much","Start","Undo-ing much?",
  "Wonderful","Consecutive Wins","Hey, forgot your Addy so\ncan you give it to me again",
  "Please","eh?","I'll Deal","I'll Move","I'll Open","Do you think\nI'm growing up?","I'm Ready to Go!!",
  "Congratulations","a bit embarrassing","Good Morning!!\nSorry, I'm gonna go ahead.",
  "Oh....,\nMy skirt got drenched.","Ouch,\nI think I sprained it.","mmm....  I wonder\nwhat the next attraction is?",
  "Haven't swam in a long time,\nlets make the best of it.","I've had a crush on you\nfor such a long time....",
  "Wow!!  I'm on today.","What? That sucks","ehehe","Everythings A OK!","Hellooo","Hey","You're getting along\nwith the ladies recently?",
  "I made lunch for\nthe both of us, Let's go","You can keep going right?","I can see you again right?","Ichiru Mishima","I understand",
  "Good Work....","Really? You think I'm cute",
  "!? What....!?","Just a little more,\nLet's go","Haaaaa, I'm so tired now",
  "not on today at all","I'll get it next time","That's a bit....",
  "Makes me Happy....\nThank you","....Pretty Difficult....",
  "uggggghh","Ummmm. Staring problem?","Welcome back","Hunh? What?",
  
  "umm.... Can you show me\nthis address","Please....",".. ! ...","Dealing....","Moving....","Opening....",
  "I don't want to be\nalone anymore....","No problem....","Congratulations....","That's a bit embarrassing...","Hello....",
  "!! ........","I like it? Do you think\nit looks good on me?","Can you just take a bite?","By doing this, I feel like\nI hear something....",
  "I love you....","Beautiful....","How frusterating....","for some reason\nits fun....","Fantastic....",
  "u.... umm....","........unnnnnn","Oh....\nI might have a problem....","Take some Japanese pickles..\nyou look hungy",
  "I trust you....","lets do this....again",
  "Sayo Tomoe","Yes....","Good Work....","I'll cover you....","oh yeah....","a bit more....","Don't sleep....for me....","You're confused....","Won't lose next time....",".. No....",
  "Thanks....","....Are you Ok?","............","Stop looking at me....","........","What Happened?"},
  
 {"Ａ","Ｂ","ひっどいじゃないの…","Ｃ","エッ？","あたしのすごい機能、\n見たくない？",
  "頑張っていこうね！","おめでとう～♪","Ｄ","もぅ、終わっちゃうの？","ヘルプ","お・ま・け","ピピピ…","レコード","設定",
  "ごめんねっ。\nまだ使えないの","情報サイト","Easy （イージー）","Expert （エキスパート）","フリーモード","Hard （ハード）","Normal （ノーマル）","パネルモード","ごめんねっ","了解です！",
  "オープン♪","うぅ…。ざんね～～ん","リィーン・ブレイカーーー！","りんり～ん","リン・クラァーーーッシュ！","リン・ドレスアーーーップ！","リン・ダイナマイッ！","ごめんねっ。\nパワーが足りないみたい…","リン・プラスアルファー！","リン・タイムリセーット！","リン・ヴィジョン！","リン・ウィーーーッシュ！",
  "Ｓ","項目を選んでね♪","何にするの？","オッケー♪","わわわ。そんなに振らないでよ","スターーート♪","アンドゥーしすぎじゃない？","やったね♪","連勝中だよっ","ねえねえ。\nメアド、忘れたから教えてよ","おねがい！","えっ？","配るね","動かすね","めくるね",
  "最近のあたしさあ、\n大人っぽくなったって思わない？","元気ハツラツッ","おめでとう～","なんだか…　恥ずかしいよ","おはよう！\nごめん、先行くね！","うう…。\nスカートまでびしょ濡れだよ","イタタタタ…。\nなんか…ヒネっちゃったみたい…","（モグモグ…）次、\nどのアトラクションがいいかな…","プールも久しぶりだし、\n泳ぎまくるよー！","あたし…ずっと前から…\n…ずっと前から…好きだったよ",
  "すごーい。調子いいね～","うそ～。くやしぃ～","ふふふ～","順調、順調～♪","もしもーし",
  "ねえねえ…","最近、いろんな女の子と、\n仲いいよね？！","お弁当作ってきたよ！\nいっしょに食べよ","まだ、頑張れるよね！","また…　逢えるよね…","美島いちるです","了解っ","おつかれさまっ","え～っ！？\nあたしって、犬チックなのっ！？","なっ、何…！？","もう少しだよ、がんばって！","ふわわ…。\nなんだか眠くなっちゃった","今回は調子悪そうだね…","つ、次は勝つんだからねっ",
  "それは、ちょっと","嬉しいな。ありがとっ","うーん。難しいね…","うぅ…","ちょっと…　ジロジロ見すぎ！","おかえり","ん？　何？",
  "あの…\nアドレスを教えてください","おねがい…","あっ…","配ります…","動かす…","めくります…","一人は…　もう嫌です…","大丈夫…","おめでとう…ございます……","恥ずかしいです…","こんにちは……",
  "！？ぁ……","お気に入りなんです。\n…似合いますか？","あの…。食べてください…","こうしてると…\n何かが聞こえてきそう…","あなたのこと、私も好き…",
  "素敵です…","…悔しくなんて……","なんか…　楽しいです…","とてもいいです…","あ…　あの…","……あの","あの……　困ります……",
  "漬物です…。\nお腹の足しにしてください","信じてます…","また…　誘ってください…","巴…沙代です","はい…","おつかれさま…","援護します…","そうですか…","もう少し…","…寝ないで……　下さい……","迷走してる…","次は、負けません…","駄目……","ありがとう…","…大丈夫？","うぅ…",
  "そんなに…　見ないで下さい…","ぁ……","どうしました？"}};
}
