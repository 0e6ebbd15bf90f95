/*
 * Runs the result screen shown after a game ends, as a step machine keyed on KTGCanvas.game_Step.
 * proc advances the steps frame by frame, draw paints from the same static fields, and touch turns
 * taps into cursor moves or centre-key presses that proc then handles. A win enters at step
 * complete: it loads images, updates the streak, rank, magic and best-time records, saves them,
 * and waits on the win menu. A loss enters at gameover and does the same with losing-streak data.
 * Both menus leave through the shared exit steps complete+5 to complete+8, which free the images
 * and change game state.
 */
package IxvaFen.Spider.game;

import IxvaFen.Spider.KTGCanvas;
import IxvaFen.Spider.R;

import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.KeyEvent;

/**
 * Implements game_res to reach its shared arrays and constants, such as tempImage, the streak and
 * record tables and the panel positions, by their bare names.
 */
public class ending implements game_res
{

	static int menu_BG_X=0,menu_BG_Y=0;//メニュー背景画像表示位置
	/**
	 * Cursor index into endingArea and the panel position arrays: 0 and 1 are the two choices of
	 * either menu, and 2 is the single win panel used when panel_no is set.
	 */
	static int ending_NO=0;//0～2選択
	
	/**
	 * Hit rects for the three choices, indexed like ending_NO; slots a menu does not use get an
	 * empty Rect(0,0,0,0) in place of a panel.
	 */
	static Rect endingArea[]=new Rect[3];
	
	static Rect charArea;//キャラクター領域
	static Rect rinArea;//りん領域
	
	/**
	 * 0 to 4 from play time and 5 for cheat wins; draw takes the sprite row rank*20 from it, and
	 * touch picks voice lines by it.
	 */
	static int rank=0;//ランク
	/**
	 * set_rank first uses this as an index into its table, then stores the table value, which is
	 * the magic that draw shows.
	 */
	static int rin_mp=0;//魔力加算値

	
	/**
	 * True when this win set a new best time; draw then shows the NEW RECORD image.
	 */
	static boolean newFlag=true;//新記録
	
	
	//ゲームステップ
	private static final int complete=0;
	/**
	 * Game-over steps run 9..12 and must not overlap complete..complete+8. Touch uses
	 * game_Step>=gameover to tell a loss from a win.
	 */
	public static final int gameover=9;
	
	
	//ゲームオーバーフラグ
	static boolean lost_flg=false;
	//ゲームオーバー後カウンター
	static int lost_cnt=0;
	
	//システム処理
	public static void proc(){
		// Each call runs one frame of the current step, and most steps advance game_Step
		// themselves, so the order inside each case decides what the next frame sees.
		switch(KTGCanvas.game_Step){
		// set_win must run before saveRecords so that the saved data includes this win.
		case complete:
			key.clearKey();
			setImage1();//画像設定
			set_win();//勝利時データ処理
			record_.saveRecords();
			lost_flg=false;
			// With a panel_no set, only slot 2 is live and the cursor starts there; otherwise
			// slots 0 and 1 are live and the cursor starts on 1, the menu choice.
			if(KTGCanvas.panel_no>=0)
			{
				ending_NO=2;
				endingArea[0]=new Rect(0,0,0,0);
				endingArea[1]=new Rect(0,0,0,0);
				endingArea[2]=new Rect(POS_complete_PANEL_X[2],POS_complete_PANEL_Y[2],
						POS_complete_PANEL_X[2]+172,POS_complete_PANEL_Y[2]+36);
			}
			else
			{
				ending_NO=1;
				endingArea[0]=new Rect(POS_complete_PANEL_X[0],POS_complete_PANEL_Y[0],
					POS_complete_PANEL_X[0]+172,POS_complete_PANEL_Y[0]+36);
				endingArea[1]=new Rect(POS_complete_PANEL_X[1],POS_complete_PANEL_Y[1],
					POS_complete_PANEL_X[1]+172,POS_complete_PANEL_Y[1]+36);
				endingArea[2]=new Rect(0,0,0,0);
			}
			charArea=new Rect(308,55,502,320);
			rinArea=new Rect(8,152,108,216);
			KTGCanvas.setSoftKey(KTGCanvas.SOFTKEY_OK, KTGCanvas.SOFTKEY_CLOSE);
			KTGCanvas.setBGM();
			KTGCanvas.game_Step++;
			KTGCanvas.DrawFlag=true;
			KTGCanvas.TouchFlag=KTGCanvas.game_State;
			// Voice 137 is the default win line; the next step may replace it with 138 for a
			// streak.
			KTGCanvas.rin_NO=KTGCanvas.getVM_No(137);
			break;
		case complete+1:
			KTGCanvas.DrawFlag=true;
			// set_win has already raised wonCON, so a value above 1 means at least the second win
			// in a row in this mode.
			if(wonConFlg[KTGCanvas.game_mode]&&wonCON[KTGCanvas.game_mode]>1)
			{
				KTGCanvas.rin_NO=KTGCanvas.getVM_No(138);
			}
			KTGCanvas.game_Step++;
			break;
		case complete+2:
			// Cheat wins count against the player: each adds one lose point up to lose_pointMAX,
			// and at 10 or more the points become magic at double value (10 points add 20) before
			// the count returns to 0.
			if(gamemain.rin_cheat)
			{//チート使用時は負けポイント加算
				if(record_.lose_point<lose_pointMAX)
				{
					record_.lose_point++;
				}
				if(record_.lose_point>=10)
				{//一定以上で魔力に変換して0に戻す
					lost_flg=true;
					add_rin_magic(record_.lose_point*2);
					record_.lose_point=0;
					KTGCanvas.rin_NO=KTGCanvas.getVM_No(221);
					lost_cnt=10;
					// Only the conversion path enters the complete+3 countdown; every other path
					// here skips it with +=2 and goes straight to the menu step.
					KTGCanvas.game_Step++;
					break;
				}
				else
				{
					KTGCanvas.game_Step+=2;
					break;
				}
			}
			KTGCanvas.game_Step+=2;
			break;
		case complete+3:
			// Counts down from 10 with a redraw each frame, so draw can blink the conversion row
			// on even counts.
			lost_cnt--;
			if(lost_cnt>0)
			{
				KTGCanvas.DrawFlag=true;
				break;
			}
			KTGCanvas.game_Step++;
			break;
		case complete+4:
			// Wraps the background scroll: X falls by 2 per frame through -122, -124 … -238, then
			// jumps to -120. Y rises by 1 through -119 … -60; for example, -61 gives 0-60 = -60,
			// and then -59%60-60 gives -119.
			menu_BG_X=((menu_BG_X-2)%120)-120;
			menu_BG_Y=((menu_BG_Y+1)%60)-60;
			KTGCanvas.DrawFlag=true;
			// Cancel (the S key) ignores the cursor. Without a panel_no it goes to the menu; with
			// one it goes to the level screen with argument 3 and resets panel_cnt.
			if(key.keyTrig==KeyEvent.KEYCODE_S)
			{
				sound.playSE(R.raw.se2);//キャンセル
				if(KTGCanvas.panel_no<0)
				{
					KTGCanvas.dialog_No=-1;
					KTGCanvas.rin_NO=KTGCanvas.getVM_No(179);
					KTGCanvas.game_Step=complete+6;
				}
				else
				{
					KTGCanvas.dialog_No=-1;
					KTGCanvas.rin_NO=KTGCanvas.getVM_No(177);
					KTGCanvas.game_Step=complete+8;
					KTGCanvas.panel_cnt=panel_cntMAX;
					KTGCanvas.DrawFlag=false;
				}
			}
			else if(key.keyTrig==KeyEvent.KEYCODE_DPAD_CENTER||
					key.keyTrig==KeyEvent.KEYCODE_A
					)
			{
				sound.playSE(R.raw.se1);//決定
				// Confirm acts on the cursor: 0 replays through GAME_MAIN, 1 goes to the menu, and
				// 2 goes to the level screen the same way cancel does.
				if(ending_NO==0)
				{
					KTGCanvas.dialog_No=-1;
					KTGCanvas.rin_NO=KTGCanvas.getVM_No(178);
					KTGCanvas.game_Step=complete+5;
				}
				else if(ending_NO==1)
				{
					KTGCanvas.dialog_No=-1;
					KTGCanvas.rin_NO=KTGCanvas.getVM_No(179);
					KTGCanvas.game_Step=complete+6;
				}
				else
				{
					KTGCanvas.dialog_No=-1;
					KTGCanvas.rin_NO=KTGCanvas.getVM_No(177);
					KTGCanvas.game_Step=complete+8;
					KTGCanvas.panel_cnt=panel_cntMAX;
					KTGCanvas.DrawFlag=false;
				}
			}
			else if(key.keyTrig==KeyEvent.KEYCODE_DPAD_LEFT||
					key.keyTrig==KeyEvent.KEYCODE_DPAD_RIGHT)
			{
				
				// Left and right only swap between 0 and 1, so with ending_NO 2 the cursor stays
				// where it is.
				if(ending_NO==0)
				{
					ending_NO=1;
					sound.playSE(R.raw.se3);//カーソル移動
				}
				else if(ending_NO==1)
				{
					ending_NO=0;
					sound.playSE(R.raw.se3);//カーソル移動
				}
			}
			//一定時間経過後のくり子のつぶやき
			if(System.currentTimeMillis()-KTGCanvas.agoTime_w2<50000)
			{
			
				if(System.currentTimeMillis()-KTGCanvas.agoTime_w2>40000)
				{
					KTGCanvas.rin_NO=KTGCanvas.getVM_No(196);
					KTGCanvas.agoTime_w2-=10000;
				}
				else if(System.currentTimeMillis()-KTGCanvas.agoTime_w1>20000)
				{
					KTGCanvas.rin_NO=KTGCanvas.getVM_No(196);
					KTGCanvas.agoTime_w1=System.currentTimeMillis()+40000;
				}
			}
			break;
		// These are the exit steps shared by both menus; each frees tempImage and switches game
		// state, and only the game-over menu reaches complete+7.
		case complete+5:
			clearImage();
			KTGCanvas.goto_game_State(KTGCanvas.GAME_MAIN);
			break;
		case complete+6:
			clearImage();
			KTGCanvas.goto_game_State(KTGCanvas.GAME_MENU);
			break;
		case complete+7:
			clearImage();
			KTGCanvas.goto_game_State(KTGCanvas.GAME_LEVEL);
			break;
		case complete+8:
			clearImage();
			KTGCanvas.goto_game_State(KTGCanvas.GAME_LEVEL,3);
			break;
			
		// Setup for a loss: the cursor starts on 0, the GAME_MAIN choice, slot 2 is emptied, and
		// draw_Step 2 selects the game-over layout.
		case gameover:
			ending_NO=0;
			key.clearKey();
			setImage2();//画像設定
			// set_lose runs before saveRecords so that the ended win streak and the raised lose
			// points are saved.
			set_lose();
			record_.saveRecords();
			endingArea[0]=new Rect(POS_over_PANEL_X[0],POS_over_PANEL_Y[0],
					POS_over_PANEL_X[0]+172,POS_over_PANEL_Y[0]+36);
			endingArea[1]=new Rect(POS_over_PANEL_X[1],POS_over_PANEL_Y[1],
					POS_over_PANEL_X[1]+172,POS_over_PANEL_Y[1]+36);
			endingArea[2]=new Rect(0,0,0,0);
			charArea=new Rect(308,55,502,320);
			rinArea=new Rect(8,152,108,216);
			KTGCanvas.setBGM();
			KTGCanvas.setSoftKey(KTGCanvas.SOFTKEY_OK, KTGCanvas.SOFTKEY_CLOSE);
			KTGCanvas.game_Step++;
			KTGCanvas.draw_Step=2;
			KTGCanvas.DrawFlag=true;
			KTGCanvas.TouchFlag=KTGCanvas.game_State;
			KTGCanvas.rin_NO=KTGCanvas.getVM_No(127);
			break;
		case gameover+1:
			KTGCanvas.DrawFlag=true;
			// set_lose has just raised loseCON, so a value above 1 means at least two losses in a
			// row; which character voice plays depends on char_NO.
			if(loseConFlg[KTGCanvas.game_mode]&&loseCON[KTGCanvas.game_mode]>1)
			{
				KTGCanvas.charR_NO=KTGCanvas.getVM_No(KTGCanvas.char_NO==0?128:129);
			}
			KTGCanvas.game_Step++;
			break;
		case gameover+2:
			menu_BG_X=((menu_BG_X-2)%120)-120;
			menu_BG_Y=((menu_BG_Y+1)%60)-60;
			KTGCanvas.DrawFlag=true;
			// Cancel moves the cursor to 1 before leaving, then goes to the menu or, with a
			// panel_no set, to the level screen through complete+7.
			if(key.keyTrig==KeyEvent.KEYCODE_S)
			{
				sound.playSE(R.raw.se2);//キャンセル
				ending_NO=1;
				if(KTGCanvas.panel_no<0)
				{
					KTGCanvas.dialog_No=-1;
					KTGCanvas.rin_NO=KTGCanvas.getVM_No(136);
					KTGCanvas.game_Step=complete+6;
				}
				else
				{
					KTGCanvas.dialog_No=-1;
					KTGCanvas.rin_NO=KTGCanvas.getVM_No(136);
					KTGCanvas.game_Step=complete+7;
				}
			}
			else if(key.keyTrig==KeyEvent.KEYCODE_DPAD_CENTER||
					key.keyTrig==KeyEvent.KEYCODE_A
					)
			{
				sound.playSE(R.raw.se1);//決定
				// Confirm on 0 replays through GAME_MAIN, and confirm on 1 leaves the same way
				// cancel does.
				if(ending_NO==0)
				{
					KTGCanvas.dialog_No=-1;
					KTGCanvas.rin_NO=KTGCanvas.getVM_No(135);
					KTGCanvas.game_Step=complete+5;
				}
				else
				{
					if(KTGCanvas.panel_no<0)
					{
						KTGCanvas.dialog_No=-1;
						KTGCanvas.rin_NO=KTGCanvas.getVM_No(136);
						KTGCanvas.game_Step=complete+6;
					}
					else
					{
						KTGCanvas.dialog_No=-1;
						KTGCanvas.rin_NO=KTGCanvas.getVM_No(136);
						KTGCanvas.game_Step=complete+7;
					}
				}
			}
			else if(key.keyTrig==KeyEvent.KEYCODE_DPAD_UP||
					key.keyTrig==KeyEvent.KEYCODE_DPAD_DOWN)
			{
				sound.playSE(R.raw.se3);//カーソル移動
				if(ending_NO==0)
				{
					ending_NO=1;
				}
				else if(ending_NO==1)
				{
					ending_NO=0;
				}
			}
			KTGCanvas.key_Rintime();
			break;
			
		// Frees the images but leaves game_Step unchanged.
		case gameover+3:
			clearImage();
			break;
		}
	}
	//勝利
	private static void set_win() 
	{
		// Extends the win streak for the current game_mode, capped at 99999, or starts a new one
		// at 1; the best streak follows it, and any losing streak ends.
		if(wonConFlg[KTGCanvas.game_mode]){//連勝加算（最大99999）
			if(wonCON[KTGCanvas.game_mode]<99999)
				wonCON[KTGCanvas.game_mode]++;
		}else{//連勝開始
			wonConFlg[KTGCanvas.game_mode]=true;
			wonCON[KTGCanvas.game_mode]=1;
		}
		//連勝記録ＵＰ
		if(wonCON[KTGCanvas.game_mode]>wonCONBest[KTGCanvas.game_mode])
		{
			wonCONBest[KTGCanvas.game_mode]=wonCON[KTGCanvas.game_mode];
		}
		loseConFlg[KTGCanvas.game_mode]=false;//連敗終了
		loseCON[KTGCanvas.game_mode]=0;
		// set_rank must come after the streak update, because its magic bonus reads wonCON.
		set_rank();//ランク決定（タイム・連勝による）

	
		
		// Cheat wins are counted separately and never touch the play-time total, the average or
		// the best time.
		if(gamemain.rin_cheat)//チートありデータ記録
		{
			if(playWON_rin[KTGCanvas.game_mode]<99999)
			{
				playWON_rin[KTGCanvas.game_mode]++;
			}
		}
		else//チート無しデータ記録
		{
			if(playWON[KTGCanvas.game_mode]<99999)
			{
				playWON[KTGCanvas.game_mode]++;//勝利数加算
			}
			wonPlayTime[KTGCanvas.game_mode]+=KTGCanvas.playTime;//累計プレイタイム更新
			// playWON is at least 1 after the step above, so this never divides by zero; for
			// example, a total of 900 s over 3 wins gives an average of 300.
			average[KTGCanvas.game_mode]=wonPlayTime[KTGCanvas.game_mode]/
				playWON[KTGCanvas.game_mode];
		}

		
		//これまでのBESTタイムとの比較
		if(gamemain.rin_cheat==false&&(KTGCanvas.playTime<playBEST[KTGCanvas.game_mode]||
			playBEST[KTGCanvas.game_mode]==0))
		{
			playBEST[KTGCanvas.game_mode]=KTGCanvas.playTime;
			newFlag=true;
		}
		else
		{
			newFlag=false;
		}

	}

	//ランク決定
	private static void set_rank()
	{
		// The index into this table is game_mode plus a rank bonus (4 down to 0) plus a streak
		// bonus (0 to 4), so that sum must stay within 0..10.
		byte[] mpTbl={0,0,1,2,4,6,10,15,20,25,30};//MP加算値
		int H=KTGCanvas.getH();//判定基準タイム
		int T=KTGCanvas.getT();//判定幅
		rin_mp=KTGCanvas.game_mode;
		// Example with H=300 and T=60: times up to 270 give rank 0, up to 300 rank 1, up to 360
		// rank 2, up to 600 rank 3, and anything above gives rank 4.
		if(gamemain.rin_cheat)//チートあり
		{
			rank=5;
		}
		else if(KTGCanvas.playTime <= H-T/2)
		{
			rank = 0;//基準-T/2以内
			rin_mp+=4;//ランク分を加算
		}
		else if(KTGCanvas.playTime <= H)
		{
			rank = 1;//基準以内
			rin_mp+=3;//ランク分を加算
		}
		else if(KTGCanvas.playTime <= H+T)
		{
			rank = 2;//基準+T以内
			rin_mp+=2;//ランク分を加算
		}
		else if(KTGCanvas.playTime <= H*2)
		{
			rank = 3;//基準×2以内
			rin_mp+=1;//ランク分を加算
		}
		else{
			rank = 4;//それ以上
		}
		
		
		//連勝分を加算（最大4）
		if(wonCON[KTGCanvas.game_mode]<=5){
			rin_mp+=(wonCON[KTGCanvas.game_mode]-1);
			
		}else{
			rin_mp += 4;
			
		}
		
		// Cheat wins gain no magic; otherwise rin_mp is replaced by its table value before it is
		// added.
		if(gamemain.rin_cheat)
		{
			rin_mp=0;
		}
		else
		{
			rin_mp = mpTbl[rin_mp];
		}
		
		add_rin_magic(rin_mp);

	}
	//敗北時処理
	private static void set_lose()
	{
		// Mirrors set_win: it raises or starts the losing streak, ends the win streak, and adds 2
		// lose points clipped at lose_pointMAX.
		if(loseConFlg[KTGCanvas.game_mode]){//連敗加算
			if(loseCON[KTGCanvas.game_mode]<99999)
				loseCON[KTGCanvas.game_mode]++;
		}else{//連敗開始
			loseConFlg[KTGCanvas.game_mode]=true;
			loseCON[KTGCanvas.game_mode]=1;
		}
		wonConFlg[KTGCanvas.game_mode]=false;//連勝終了
		wonCON[KTGCanvas.game_mode]=0;
		//負けポイント加算（最大50）
		record_.lose_point +=2;
		if(record_.lose_point>lose_pointMAX)
		{
			record_.lose_point=lose_pointMAX;
		}
		
	}
	//りんマジック関数
	public static void add_rin_magic(int add)
	{
		// A sum above rin_magicMAX is clipped to it, and a result below zero, as from a negative
		// add or an int overflow, is also set to rin_magicMAX rather than to 0.
		gamemain.rin_magic += add;
		if(gamemain.rin_magic>rin_magicMAX||gamemain.rin_magic<0)
		{
			gamemain.rin_magic=rin_magicMAX;
		}
	}
	//使用画像の設定
	private static void setImage1(){
		// The slots must match draw's win layout: 0 background, 1 heading, 2 bar, 3 new record, 4
		// panel, 5 rank, 6 font, 7 cursor, 8 shadow, 9 menu panel.
		tempImage[0]=BitmapFactory.decodeResource(KTGCanvas.application.getResources(),R.drawable.menu_bg_1);//背景
		tempImage[2]=BitmapFactory.decodeResource(KTGCanvas.application.getResources(),R.drawable.common_window_bar);//項目バー
		tempImage[5]=BitmapFactory.decodeResource(KTGCanvas.application.getResources(),R.drawable.result_rank);//RANK
		tempImage[7]=BitmapFactory.decodeResource(KTGCanvas.application.getResources(),R.drawable.menu_cursor);//選択カーソル
		tempImage[8]=BitmapFactory.decodeResource(KTGCanvas.application.getResources(),R.drawable.menu_panel_shadow);//影

		// Lang 1 picks the _ja variants of the images that carry text; any other value uses the
		// default ones.
		if(KTGCanvas.Lang==1)
		{
			tempImage[1]=BitmapFactory.decodeResource(KTGCanvas.application.getResources(),R.drawable.result_completed_ja);//COMPLETE
			tempImage[3]=BitmapFactory.decodeResource(KTGCanvas.application.getResources(),R.drawable.result_new_record_ja);//NEW RECORD
			tempImage[4]=BitmapFactory.decodeResource(KTGCanvas.application.getResources(),R.drawable.result_panel_ja);//選択肢パネル
			tempImage[6]=BitmapFactory.decodeResource(KTGCanvas.application.getResources(),R.drawable.font_result_ja);//フォント
			tempImage[9]=BitmapFactory.decodeResource(KTGCanvas.application.getResources(),R.drawable.menu_panel_ja);//メニューパネル
		}
		else
		{
			tempImage[1]=BitmapFactory.decodeResource(KTGCanvas.application.getResources(),R.drawable.result_completed);//COMPLETE
			tempImage[3]=BitmapFactory.decodeResource(KTGCanvas.application.getResources(),R.drawable.result_new_record);//NEW RECORD
			tempImage[4]=BitmapFactory.decodeResource(KTGCanvas.application.getResources(),R.drawable.result_panel);//選択肢パネル
			tempImage[6]=BitmapFactory.decodeResource(KTGCanvas.application.getResources(),R.drawable.font_result);//フォント
			tempImage[9]=BitmapFactory.decodeResource(KTGCanvas.application.getResources(),R.drawable.menu_panel);//メニューパネル
		}
		
	
		
	}
	
	//使用画像の設定
	private static void setImage2(){
		// The game-over layout reuses slot 2 for the choice panel instead of the bar and does not
		// assign slots 3 to 6.
		tempImage[0]=BitmapFactory.decodeResource(KTGCanvas.application.getResources(),R.drawable.menu_bg_gameover);//背景
		tempImage[7]=BitmapFactory.decodeResource(KTGCanvas.application.getResources(),R.drawable.menu_cursor);//選択カーソル
		tempImage[8]=BitmapFactory.decodeResource(KTGCanvas.application.getResources(),R.drawable.menu_panel_shadow);//影
		
		if(KTGCanvas.Lang==1)
		{
			tempImage[1]=BitmapFactory.decodeResource(KTGCanvas.application.getResources(),R.drawable.result_gameover_ja);//GAME OVER
			//選択肢パネル
			tempImage[2]=BitmapFactory.decodeResource(KTGCanvas.application.getResources(),R.drawable.result_panel_ja);
			//メニューパネル
			tempImage[9]=BitmapFactory.decodeResource(KTGCanvas.application.getResources(),R.drawable.menu_panel_ja);
		}
		else
		{
			tempImage[1]=BitmapFactory.decodeResource(KTGCanvas.application.getResources(),R.drawable.result_gameover);//GAME OVER
			//選択肢パネル
			tempImage[2]=BitmapFactory.decodeResource(KTGCanvas.application.getResources(),R.drawable.result_panel);
			//メニューパネル
			tempImage[9]=BitmapFactory.decodeResource(KTGCanvas.application.getResources(),R.drawable.menu_panel);
		}
		
	}
	//イメージの開放
	private static void clearImage(){
		// Drops all ten tempImage references; both setImage methods fill only slots 0 to 9.
		for(int i=0;i<10;i++)
			tempImage[i]=null;
	}	
	//描画処理
	public static void draw(Canvas g){
		// The setup steps run proc before anything is ready to show, so drawing waits until
		// game_Step has moved past them.
		if(KTGCanvas.game_Step==complete||KTGCanvas.game_Step==gameover)return;
			// draw_Step 0 paints the win screen and 1 paints nothing; both then continue to the
			// shared score section below the switch. Step 2 paints the game-over screen and
			// returns, and any other value draws nothing.
			switch(KTGCanvas.draw_Step){
			case 0:
				//背景
				KTGCanvas.drawMenuBG(g,menu_BG_X, menu_BG_Y);
				//見出し
				KTGCanvas.drawImage(g, tempImage[1], 88, 8, 0);
				//キャラクター
				KTGCanvas.drawChar(g, 405,55);
				
				//くり子
				KTGCanvas.drawRin(g, 58,152,false);
				//御話枠
				KTGCanvas.drawWindow(g, 112,64, 256, 164);
				
				int i;
				for(i=0;i<4;i++){
					// Row 2 is skipped for a streak of 1 or less, matching the streak number
					// below, which is drawn only when wonCON is above 1.
					if(wonCON[KTGCanvas.game_mode]<=1&&i==2)continue;
					KTGCanvas.drawUnderBar(g, tempImage[2], POS_complete_BAR_X[i]+112,POS_complete_BAR_Y[i]+64, BAR_complete_Width[i]);
					// Each label is a slice of the font strip running from
					// Image_complete_MOJI_X[i] to Image_complete_MOJI_X[i+1], 22 pixels high.
					KTGCanvas.drawImage(g, tempImage[6], POS_complete_MOJI_X[i]+112, POS_complete_MOJI_Y[i]+64, Image_complete_MOJI_X[i], 0,
							Image_complete_MOJI_X[i+1]-Image_complete_MOJI_X[i],22,0);
				}
				break;
			case 1:
				
				break;
			case 2://ゲームオーバー画面
				//背景
				KTGCanvas.drawMenuBG(g,menu_BG_X, menu_BG_Y);
				//見出し
				KTGCanvas.drawImage(g, tempImage[1], 88, 8, 0);
				//キャラクター
				KTGCanvas.drawChar(g, 405,55);
				//りん
				KTGCanvas.drawRin(g, 58,152,false);
				
				//選択肢
				KTGCanvas.drawImage(g,tempImage[8],POS_over_PANEL_X[0]+4,POS_over_PANEL_Y[0]+2,0);
				KTGCanvas.drawImage(g,tempImage[8],POS_over_PANEL_X[1]+4,POS_over_PANEL_Y[1]+2,0);
				// Source y values 36 and 72 pick the second and third 36-pixel rows of the
				// 172-pixel-wide panel image.
				KTGCanvas.drawImage(g,tempImage[2],POS_over_PANEL_X[0],POS_over_PANEL_Y[0],0,36,172,36,0);
				KTGCanvas.drawImage(g,tempImage[2],POS_over_PANEL_X[1],POS_over_PANEL_Y[1],0,72,172,36,0);
				//カーソル
				KTGCanvas.drawImage(g,tempImage[7],POS_over_PANEL_X[ending_NO],POS_over_PANEL_Y[ending_NO],0);
				return;
			default:
				return;
				
			}
			//新記録
			if(newFlag)
			{
				KTGCanvas.drawImage(g,tempImage[3],128,80,0);
			}
			//ランク
			KTGCanvas.drawImage(g,tempImage[5],248,80,0,rank*20,24,20,0);
			//プレイタイム（分：秒）
			KTGCanvas.drawNUM(g,KTGCanvas.playTime/60,296,108,KTGCanvas.getDigit(KTGCanvas.playTime/60));
			KTGCanvas.drawNUM1(g,10,308,108);
			// playTime is in seconds: 125 gives 2 in the minutes field above and 125%60 = 5 here,
			// drawn with a 2-digit width.
			KTGCanvas.drawNUM(g,KTGCanvas.playTime%60,332,108,2);
			//連勝数
			if(wonCON[KTGCanvas.game_mode]>1)
			{
				KTGCanvas.drawNUM(g,wonCON[KTGCanvas.game_mode],332,136,
						KTGCanvas.getDigit(wonCON[KTGCanvas.game_mode]));
			}
			if(gamemain.rin_cheat)
			{
				// lost_cnt counts down in step complete+3, so even counts show the conversion row
				// and odd counts hide it; at 0 the row stays shown.
				if(lost_flg&&lost_cnt%2==0)
				{//点滅表示
					KTGCanvas.drawUnderBar(g,tempImage[2],POS_complete_BAR_X[4]+112,POS_complete_BAR_Y[4]+64,
							BAR_complete_Width[4]);
					KTGCanvas.drawImage(g,tempImage[6],POS_complete_MOJI_X[4]+112,POS_complete_MOJI_Y[4]+64,
							Image_complete_MOJI_X[4],0,Image_complete_MOJI_X[5]-Image_complete_MOJI_X[4],22,0);
				}
			}
			else
			{//魔力加算値
				KTGCanvas.drawNUM1(g,12,200,192);
				KTGCanvas.drawNUM1(g,17,236,192);
				KTGCanvas.drawNUM(g,rin_mp,224,192,KTGCanvas.getDigit(rin_mp));
			}
			//現在の魔力
			KTGCanvas.drawNUM(g,gamemain.rin_magic,272,192,KTGCanvas.getDigit(gamemain.rin_magic));
			//選択肢
			if(ending_NO==2)
			{
				// With a panel_no set, only the first row of the panel image is drawn, at slot 2;
				// otherwise its second and third rows fill slots 0 and 1.
				KTGCanvas.drawImage(g,tempImage[8],POS_complete_PANEL_X[2]+4,POS_complete_PANEL_Y[2]+2,0);
				KTGCanvas.drawImage(g,tempImage[4],POS_complete_PANEL_X[2],POS_complete_PANEL_Y[2],0,0,172,36,0);
			}
			else
			{
				KTGCanvas.drawImage(g,tempImage[8],POS_complete_PANEL_X[0]+4,POS_complete_PANEL_Y[0]+2,0);
				KTGCanvas.drawImage(g,tempImage[8],POS_complete_PANEL_X[1]+4,POS_complete_PANEL_Y[1]+2,0);
				KTGCanvas.drawImage(g,tempImage[4],POS_complete_PANEL_X[0],POS_complete_PANEL_Y[0],0,36,172,36,0);
				KTGCanvas.drawImage(g,tempImage[4],POS_complete_PANEL_X[1],POS_complete_PANEL_Y[1],0,72,172,36,0);
			}
			//カーソル
			KTGCanvas.drawImage(g,tempImage[7],POS_complete_PANEL_X[ending_NO],POS_complete_PANEL_Y[ending_NO],0);
	}
	//タッチパネル
	public static void touch(){
		int i;
		// Taps count only on the two menu-wait steps, by which time endingArea, charArea and
		// rinArea have been set.
		if(KTGCanvas.game_Step==complete+4||KTGCanvas.game_Step==gameover+2)
		{
			
			for(i=0;i<3;i++)
			{
				// When Rect.intersect returns true it also shrinks eventRECT to the overlap; the
				// first panel hit, checked in order 0 to 2, ends the handling.
				if(KTGCanvas.eventRECT.intersect(endingArea[i]))
				{//パネルにヒット
					
					if(ending_NO!=i)
					{//カーソルが違えば合わせる
						ending_NO=i;
					}
					// A tap alone only moves the cursor; with onDropFlg it is fed through
					// key.receiveKeyPressEvent as a centre-key press, so proc's confirm branch
					// acts on the chosen panel.
					if(KTGCanvas.onDropFlg)
					{//決定キーとして処理
						KeyEvent ke=new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DPAD_CENTER);
						key.receiveKeyPressEvent(ke.getKeyCode(), ke);
					}
					KTGCanvas.DrawFlag=true;
					return;//終了
				}
			}
			// The character and rin areas react only when onDropFlg is set, and a panel hit has
			// already returned before these checks.
			if(KTGCanvas.eventRECT.intersect(charArea)&&KTGCanvas.onDropFlg)
			{//キャラクタのエリア
				// The game-over steps are numbered above all the win steps, so game_Step >=
				// gameover means the loss screen.
				if(KTGCanvas.game_Step>=gameover)
				{//負け
					KTGCanvas.charR_NO=KTGCanvas.getVM_No(KTGCanvas.char_NO==0?131:133);
				}
				else
				{//勝ち
					// The win voice follows rank, and rank 5, which set_rank gives cheat wins,
					// falls to the default case.
					switch(rank)
					{
					case 0:
						KTGCanvas.charR_NO=KTGCanvas.getVM_No(KTGCanvas.char_NO==0?145:161);
						break;
					case 1:
						KTGCanvas.charR_NO=KTGCanvas.getVM_No(KTGCanvas.char_NO==0?149:165);
						break;
					case 2:
						KTGCanvas.charR_NO=KTGCanvas.getVM_No(KTGCanvas.char_NO==0?152:168);
						break;
					case 3:
						KTGCanvas.charR_NO=KTGCanvas.getVM_No(KTGCanvas.char_NO==0?155:171);
						break;
					case 4:
						KTGCanvas.charR_NO=KTGCanvas.getVM_No(KTGCanvas.char_NO==0?157:173);
						break;
					default://チートあり
						KTGCanvas.charR_NO=KTGCanvas.getVM_No(KTGCanvas.char_NO==0?159:175);
						break;
						
					}
				}
				KTGCanvas.DrawFlag=true;
				return;
			}
			if(KTGCanvas.eventRECT.intersect(rinArea)&&KTGCanvas.onDropFlg)
			{//りんエリア
				if(KTGCanvas.game_Step>=gameover)
				{//負け
					KTGCanvas.rin_NO=KTGCanvas.getVM_No(130);
				}
				else
				{//勝ち
					switch(rank)
					{
					case 0:
						KTGCanvas.rin_NO=KTGCanvas.getVM_No(139);
						break;
					case 1:
						KTGCanvas.rin_NO=KTGCanvas.getVM_No(140);
						break;
					case 2:
						KTGCanvas.rin_NO=KTGCanvas.getVM_No(141);
						break;
					case 3:
						KTGCanvas.rin_NO=KTGCanvas.getVM_No(142);
						break;
					case 4:
						KTGCanvas.rin_NO=KTGCanvas.getVM_No(143);
						break;
					default://チートあり
						KTGCanvas.rin_NO=KTGCanvas.getVM_No(144);
						break;
						
					}
				}
				KTGCanvas.DrawFlag=true;
			}
			return;
		}
	}
	

}
