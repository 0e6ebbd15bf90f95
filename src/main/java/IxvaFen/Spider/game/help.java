/*
 * Runs a five-page help viewer as a state machine on KTGCanvas.game_Step. Step 0 loads the page
 * bitmaps and resets state, step 1 reads keys or advances a page-turn animation, and step 2 frees
 * the bitmaps and returns to the menu. Keys in proc and taps or drags in touch start a turn the
 * same way: they call setscroll and then move help_NO. This leaves draw with the outgoing page in
 * help_B and the incoming page in help_NO. While pageFlag is set, input is ignored and pageCnt
 * counts the animation frames.
 */
package IxvaFen.Spider.game;

import IxvaFen.Spider.KTGCanvas;
import IxvaFen.Spider.R;

import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

public class help implements game_res {
	
	// ヘルプ
	static int	help_Back			= 0;
	static int	help_NO				= 0;		/* ページ番号 */
	/**
	 * Page index that setscroll captures just before help_NO changes; draw uses it as the outgoing
	 * page.
	 */
	static int	help_B				= 0;
	static final int  help_MAX = 5;
	/**
	 * Tap zones for the previous and next arrows, created in step 0, which must run before touch()
	 * reads them.
	 */
	static Rect helpAreaL;
	static Rect helpAreaR;
	static boolean pageFlag = false;
	static int pageCnt = 0;			//ページカウンタ
	/**
	 * Divides the slide offset in draw, so with the default of 5 each animation frame moves the
	 * page a fifth of its size.
	 */
	static int pageMax = 5;			//ページカウンタMAX
	
	/**
	 * Start point of the current drag; 0 means no start has been recorded yet.
	 */
	static int Drag_eventX = 0;
	static int Drag_eventY = 0;
	
	public static void proc() {
		switch( KTGCanvas.game_Step ){
			case 0:
				key.clearKey();
				setImage();
				help_Back = 0;
				help_NO = 0;
				// These rectangles cover the same spots where draw places the two 40x80 arrow
				// images at y 100.
				helpAreaL = new Rect(0,100,40,180);
				helpAreaR = new Rect(440,100,480,180);
				KTGCanvas.setBGM();
				KTGCanvas.setSoftKey(KTGCanvas.SOFTKEY_NEXT, KTGCanvas.SOFTKEY_BACK);
				KTGCanvas.game_Step++;
				KTGCanvas.draw_Step = 1;
				KTGCanvas.DrawFlag = true;
				pageFlag = false;
				Drag_eventX = 0;
				Drag_eventY = 0;
				KTGCanvas.TouchFlag = KTGCanvas.game_State;
				break;
			case 1:
				if(pageFlag){
					KTGCanvas.DrawFlag = true;
					// The turn ends on the call that finds pageCnt already at pageMax: after
					// setscroll sets it to 0, the sixth call sees 5, stops the animation and
					// leaves pageCnt at 6.
					if(pageCnt++ >= pageMax){
						pageFlag = false;
						KTGCanvas.draw_Step = 1;
						// Restores the soft keys that setscroll hid for the length of the turn.
						KTGCanvas.setSoftKey(KTGCanvas.SOFTKEY_NEXT, KTGCanvas.SOFTKEY_BACK);
					}
				}else{
					if(key.keyTrig == key.KEY_SOFT2) {
						KTGCanvas.game_Step++;
						sound.playSE(R.raw.se2);
					}else if(key.keyTrig == key.KEY_FIRE || key.keyTrig == key.KEY_SOFT1 || key.keyTrig == key.KEY_RIGHT) {
						// setscroll must come before the index change because it copies help_NO
						// into help_B.
						setscroll(1);
						// Wraps forward, so page 4 goes to 0.
						help_NO = (help_NO + 1) % help_MAX;
					}else if(key.keyTrig == key.KEY_DOWN ){	/* 下 */
						setscroll(3);
						help_NO = (help_NO + 1) % help_MAX;
					}else if(key.keyTrig == key.KEY_UP ){	/* 上 */
						setscroll(2);
						// Adding help_MAX before subtracting keeps the value non-negative, so page
						// 0 wraps to 4 instead of giving -1.
						help_NO = (help_NO + help_MAX - 1) % help_MAX;
					}else if(key.keyTrig == key.KEY_LEFT ){	/* 左 */
						setscroll(0);
						help_NO = (help_NO + help_MAX - 1) % help_MAX;
					}
				}
				break;
			case 2:
				// Clears all six slots, the five pages and the arrow strip, before leaving the
				// screen.
				clearImage();
				KTGCanvas.rin_NO = KTGCanvas.getVM_No(59);
				KTGCanvas.goto_game_State(KTGCanvas.GAME_MENU,KTGCanvas.game_Back);
				break;
		}
	}
	
	private static void setImage(){
		// Lang 1 picks the _ja page set and any other value picks the default set; slot 5 gets the
		// arrow strip in both cases.
		if(KTGCanvas.Lang == 1) {
			tempImage[0] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.help_page_01_ja);
			tempImage[1] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.help_page_02_ja);
			tempImage[2] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.help_page_03_ja);
			tempImage[3] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.help_page_04_ja);
			tempImage[4] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.help_page_05_ja);
		}
		else {
			tempImage[0] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.help_page_01);
			tempImage[1] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.help_page_02);
			tempImage[2] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.help_page_03);
			tempImage[3] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.help_page_04);
			tempImage[4] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.help_page_05);
		}
		tempImage[5] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.page_button);		
	}
	private static void clearImage(){
		for(int i=0;i<6;i++)tempImage[i] = null;
	}

	private static void setscroll( int flg )
	{
		sound.playSE(R.raw.se1);
		help_B = help_NO;
		pageFlag = true;
		pageCnt = 0;
		// Flags 0 and 2 are used for moves to the previous page and flags 1 and 3 for the next
		// page. Each flag picks the draw_Step whose slide shows that direction.
		switch(flg){
			case 0:				// 右(→)
				KTGCanvas.draw_Step = 3;
				break;
			case 1:				// 左(←)
				KTGCanvas.draw_Step = 2;
				break;
			case 2:				// 下(F→)
				KTGCanvas.draw_Step = 5;
				break;
			case 3:				// 上(F←)
				KTGCanvas.draw_Step = 4;
				break;
				
		}
		// Soft keys stay switched to SOFTKEY_MAX until proc ends the turn.
		KTGCanvas.setSoftKey(KTGCanvas.SOFTKEY_MAX, KTGCanvas.SOFTKEY_MAX);
	}

	public static void draw(Canvas canvas){
		// Nothing is drawn in step 0 because the bitmaps are only loaded there.
		if(KTGCanvas.game_Step == 0)return;
		switch(KTGCanvas.draw_Step){
		case 0:				//回転 
			KTGCanvas.fillRect(canvas, 0, 0, 0
			, KTGCanvas.nScreenWidth
			, KTGCanvas.nScreenHeight
			);				
			int hB = tempImage[help_B].getHeight();
			int wB = tempImage[help_B].getWidth();
			// The width follows cos(pageCnt * 36°), which runs 0° to 180° over counts 0 to 5. For
			// example, a 480 wide page is about 148 wide at count 2 (cos 72° ≈ 0.309), and at
			// count 3 scaledW is about -148, so the new page is drawn.
			int scaledW = (int)(tempImage[help_B].getWidth() * Math.cos( pageCnt * 36 * Math.PI / 180 ));
			// A zero width would give an empty destination rectangle, so the frame is left with
			// just the fill.
			if(scaledW == 0) {
				break;
			}
			if(scaledW > 0) {
				KTGCanvas.drawImage(canvas, tempImage[help_B]
				, new Rect(0,0,wB,hB)
				, new RectF((wB - scaledW) / 2,0,(wB + scaledW) / 2,hB)
				);				
			}
			else {
				// Past 90° scaledW is negative, so the new page's left and right edges come out as
				// (wB + scaledW) / 2 and (wB - scaledW) / 2.
				KTGCanvas.drawImage(canvas, tempImage[help_NO]
				, new Rect(0,0,wB,hB)
				, new RectF((wB + scaledW) / 2, 0, (wB - scaledW) / 2, hB)
				);
			}
			break;
		case 1:	
			KTGCanvas.drawImage(canvas,tempImage[help_NO],0,0,0);
			// Draws the left and right 40x80 halves of the arrow strip at x 0 and x 440, over the
			// areas that touch() tests.
			KTGCanvas.drawImage(canvas,tempImage[5],0,100,0,0						,40,80	,0);
			KTGCanvas.drawImage(canvas,tempImage[5],440,100,40,0						,40,80	,0);
			break;
		case 2:	//左(←)
			int w = tempImage[help_B].getWidth();
			// The offset grows linearly: with w 480 and pageMax 5, count 1 gives 96 and count 5
			// gives 480, when the new page sits at x 0.
			int x = pageCnt * w / pageMax;
			// Next-page turn: the old page leaves to the left while the new one follows in from
			// the right edge.
			KTGCanvas.drawImage(canvas,tempImage[help_B],-x,0,0);
			KTGCanvas.drawImage(canvas,tempImage[help_NO],w - x,0,0);
			break;
		case 3:   //右(→)
			w = tempImage[help_B].getWidth();
			x = pageCnt * w / pageMax;
			// Previous-page turn: the old page moves right and the new one enters from the left at
			// x - w.
			KTGCanvas.drawImage(canvas,tempImage[help_B],x,0,0);
			KTGCanvas.drawImage(canvas,tempImage[help_NO],x - w,0,0);
			break;				
		case 4: //上
			// Here w and x hold the page height and the vertical offset; the old page rises while
			// the next page comes up from below.
			w = tempImage[help_B].getHeight();
			x = pageCnt * w / pageMax;
			KTGCanvas.drawImage(canvas, tempImage[help_B], 0, -x, 0);
			KTGCanvas.drawImage(canvas, tempImage[help_NO], 0, w - x, 0);
			break;
		case 5:  //下
			w = tempImage[help_B].getHeight();
			x = pageCnt * w / pageMax;
			// The old page drops while the previous page comes down from above.
			KTGCanvas.drawImage(canvas, tempImage[help_B], 0, x, 0);
			KTGCanvas.drawImage(canvas, tempImage[help_NO], 0, x - w, 0);
			break;	
		}
	}

	public static void touch() {
		//pageFlag = trueの場合にタッチしない
		if(pageFlag) return;
		
		//タッチ
		if(KTGCanvas.eventRECT.intersect(helpAreaL) && KTGCanvas.onDropFlg){
			setscroll(0);
			help_NO = (help_NO + help_MAX - 1) % help_MAX;
		}else if(KTGCanvas.eventRECT.intersect(helpAreaR) && KTGCanvas.onDropFlg){
			setscroll(1);
			help_NO = (help_NO + 1) % help_MAX;
		//ドラッグ
		}else if(KTGCanvas.onDragFlg){
			//最初の1回
			if(Drag_eventX == 0) {
				// The first drag event only records the start. Because 0 means unset, a drag
				// starting at x 0 records its start on the next event.
				Drag_eventX = KTGCanvas.eventX;
			}
			//Drag_eventXの変化がnScreenWidth / 10より大きいか
			else if(Math.abs(Drag_eventX - KTGCanvas.eventX ) > KTGCanvas.nScreenWidth / 10) {
				// Dragging right shows the previous page; dragging left shows the next.
				if(Drag_eventX < KTGCanvas.eventX) {
					setscroll(0);
					help_NO = (help_NO + help_MAX - 1) % help_MAX;
				}else{
					setscroll(1);
					help_NO = (help_NO + 1) % help_MAX;
				}
				// Both starts are cleared, so the next turn needs a fresh start and a full
				// threshold.
				Drag_eventX = 0;
				Drag_eventY = 0;
			}
			//Drag_eventYの変化がnScreenHeight / 10より大きいか
			else if(Drag_eventY == 0) {
				Drag_eventY = KTGCanvas.eventY;
			}
			else if(Math.abs(Drag_eventY - KTGCanvas.eventY ) > KTGCanvas.nScreenHeight / 10) {
				// Dragging down shows the previous page; dragging up shows the next.
				if(Drag_eventY < KTGCanvas.eventY) {
					setscroll(2);
					help_NO = (help_NO + help_MAX - 1) % help_MAX;
				}else{
					setscroll(3);
					help_NO = (help_NO + 1) % help_MAX;
				}
				Drag_eventX = 0;
				Drag_eventY = 0;
			}
		}else{
				// Any event that is neither a qualifying tap nor a drag ends the gesture.
				Drag_eventX = 0;
				Drag_eventY = 0;
		}
		
	}
}
