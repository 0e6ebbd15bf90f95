/*
 * Runs the title screen as a step machine whose state lives in static fields of KTGCanvas: proc
 * advances game_Step, draw advances draw_Step, and touch feeds a side choice back into game_Step.
 * Setup loads the title bitmaps and picks a random side, then draw zooms in the left and right
 * characters before showing the full title. Key handling in proc and the touch handler both wait
 * until draw_Step reaches 3. A key or a touch on a screen half then leads through steps 2 to 4,
 * which set a character number, clear it again and hand over to the menu state while releasing the
 * title bitmaps.
 */
package IxvaFen.Spider.game;

import IxvaFen.Spider.KTGCanvas;
import IxvaFen.Spider.R;

import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.Random;

public class title implements game_res {
	/**
	 * Left and right screen halves used as touch targets by touch; built in step 0 and reset to
	 * the current screen size on every step-1 tick.
	 */
	static Rect charAreaL;
	static Rect charAreaR;
	static Random rnd = new Random();
	/**
	 * Tick counter shared by proc and draw: it drives the zoom in draw steps 1 and 2 and the
	 * blinking prompt, and draw resets it when a zoom phase starts.
	 */
	static int cont = 0;
	
	/** ロジック処理  */
	public static void  proc ( ) {
		
		switch(KTGCanvas.game_Step){

		case 0: /* 初期設定 */
			key.clearKey();
            charAreaL=new Rect(0,0,KTGCanvas.nScreenWidth/2,KTGCanvas.nScreenHeight);
            charAreaR=new Rect(KTGCanvas.nScreenWidth/2,0,KTGCanvas.nScreenWidth,KTGCanvas.nScreenHeight);
			// 画像の設定
			setImage();
			KTGCanvas.setBGM();
			KTGCanvas.setSoftKey(KTGCanvas.SOFTKEY_OK, KTGCanvas.SOFTKEY_EXIT);
			KTGCanvas.draw_Step = 0;
			KTGCanvas.charL_NO=0;
			KTGCanvas.charR_NO=0;
			// Side used by step 2 when a key, rather than a touch, starts the choice.
			KTGCanvas.char_NO=KTGCanvas.randomInt(0, 1);
			KTGCanvas.game_Step ++;
			KTGCanvas.TouchFlag = KTGCanvas.game_State;
			break;
		case 1:
		    charAreaL.left=0;
		    charAreaL.top=0;
		    charAreaL.right=KTGCanvas.nScreenWidth/2;
		    charAreaL.bottom=KTGCanvas.nScreenHeight;
	        charAreaR.left=KTGCanvas.nScreenWidth/2;
	        charAreaR.top=0;
	        charAreaR.right=KTGCanvas.nScreenWidth;
	        charAreaR.bottom=KTGCanvas.nScreenHeight;
			// While the intro animation is still running, request a redraw on every tick and
			// advance cont, skipping key handling entirely.
			if(KTGCanvas.draw_Step<3){ 
				KTGCanvas.DrawFlag = true;
				cont++;
				break;
			}
			KTGCanvas.Ad_Flag = false;
			
			// KEY_SOFT1 and any other key both move to step 2 with the current char_NO; KEY_SOFT2
			// rerolls char_NO, opens dialog 2 and keeps draw_Step at 3.
			if(key.keyTrig == key.KEY_SOFT1) {
			    KTGCanvas.game_Step ++;
		        KTGCanvas.DrawFlag = true;
			}else if(key.keyTrig == key.KEY_SOFT2) {
				KTGCanvas.char_NO=KTGCanvas.randomInt(0, 1);
				KTGCanvas.dialog_No2 = 2;
				KTGCanvas.dialog_set();
				KTGCanvas.draw_Step = 3;
				KTGCanvas.game_Back=9;
			}else if(key.keyTrig > key.KEY_NONE){
				KTGCanvas.game_Step ++;
			}else{
				// When idle, redraw only every 8th tick; each bump of cont moves the blink, with
				// the prompt shown while cont%3 is 0 or 1.
				if(KTGCanvas.game_Time%8 == 0)
				{
					KTGCanvas.DrawFlag = true;
					cont++;
				}
			}
			break;
		case 2: /* タイトル選択開始  */
			sound.playSE(R.raw.se1);
			// Only the chosen side gets a number from getVM_No; the other side stays 0, so draw
			// step 3 adds a single overlay.
			switch(KTGCanvas.char_NO){
			case 0:
				KTGCanvas.charL_NO =KTGCanvas.getVM_No(0, 1);
				break;
			case 1:
				KTGCanvas.charR_NO =KTGCanvas.getVM_No(3, 2);
				break;
			}
			KTGCanvas.DrawFlag = true;
			KTGCanvas.draw_Step=3;
			KTGCanvas.game_Step ++;
			break;
		case 3: /* タイトル選択【設定】 */
			// Clears both numbers so no overlay remains when step 4 leaves the screen.
			KTGCanvas.charL_NO=0;
			KTGCanvas.charR_NO=0;
			KTGCanvas.game_Step ++;
			break;
		case 4: /* Freeタイトル選択開始  */
			KTGCanvas.goto_game_State(KTGCanvas.GAME_MENU);
			clearImage();
			break;
		}
	}
	
	/** 画像の読み込み  */
	private static void setImage ( ) {
		//# load_Img_start #//
        tempImage[0] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.title_bg);
		tempImage[3] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.title_copyright);
		if(KTGCanvas.Lang == 1){
			tempImage[1] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.title_free_ja);
			tempImage[4] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.title_inducement_ja);
			tempImage[5] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.title_logo_0_ja);
			tempImage[6] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.title_logo_1_ja);
		} else {
			tempImage[1] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.title_free);
			tempImage[4] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.title_inducement);
			tempImage[5] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.title_logo_0);
			tempImage[6] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.title_logo_1);
		}
		//# load_Img_end #//
	}
	
	/** 画像の開放  */
	private static void clearImage ( ) {
		tempImage[0] = null;
		tempImage[1] = null;
		tempImage[2] = null;
		tempImage[3] = null;
		tempImage[4] = null;
		tempImage[5] = null;
		tempImage[6] = null;
	}
			
	/** 描画処理  */
	public static void  draw(Canvas canvas ) {
		// Nothing is drawn before step 0 has loaded the images and reset draw_Step.
		if(KTGCanvas.game_Step == 0)  return;
		
		int insetY,insetX,zoomStart;
		switch(KTGCanvas.draw_Step){
		case 0: /* 背景描画 */
			KTGCanvas.fillRect(canvas, 0x00FFFFFF, 0, 0, KTGCanvas.nScreenWidth, KTGCanvas.nScreenHeight);
			KTGCanvas.draw_Step++;
			cont=0;
			break;
		case 1: /* キャラ描画 */
			KTGCanvas.fillRect(canvas, 0x00FEFEFE,-72,40,char01Image[0].getWidth(),char01Image[0].getHeight());
			// Example: screen height 320 and image height 400 give 280*10/400 = 7, so at cont 0
			// the scale factor is 3 and insetX is width*3/10/2; at cont 3 the sum reaches 10 and
			// the image is drawn full size. When the start value is already 10 or more the zoom is
			// skipped.
			zoomStart=(KTGCanvas.nScreenHeight-40)*10/char01Image[0].getHeight();
			canvas.save();
			// Mirrors horizontally about the image centre at its drawn position, so the left
			// character is flipped; restore undoes the flip.
			canvas.scale(-1, 1, char01Image[0].getWidth()/2-72,char01Image[0].getHeight()/2+40);
			// Shrinks the image by (10-(cont+zoomStart))/10, centred horizontally and anchored at the
			// top.
			if(cont+zoomStart < 10){
				insetX=char01Image[0].getWidth()*(10-(cont+zoomStart))/10/2;
				insetY=char01Image[0].getHeight()*(10-(cont+zoomStart))/10/2;
				KTGCanvas.setColor(0xCFFFFFFF);
				KTGCanvas.drawImage(canvas, char01Image[0],
						new Rect(0,0,char01Image[0].getWidth(),char01Image[0].getHeight()),
						new RectF(insetX-72,40,char01Image[0].getWidth()-72-insetX,char01Image[0].getHeight()+40-insetY*2));
			}
			else{	
				KTGCanvas.setColor(0xFFFFFFFF);
				KTGCanvas.drawImage(canvas, char01Image[0],-72, 40,0);
				KTGCanvas.draw_Step++;
				// Resets cont so the right character's zoom also starts from the first frame.
				cont=0;
			}
			canvas.restore();
			break;
		case 2: /* キャラ描画 */
			KTGCanvas.fillRect(canvas, 0x00FEFEFE,308,40,char03Image[0].getWidth(),char03Image[0].getHeight());
			zoomStart=(KTGCanvas.nScreenHeight-40)*10/char03Image[0].getHeight();
			if(cont+zoomStart < 10){
				insetX=char03Image[0].getWidth()*(10-(cont+zoomStart))/10/2;
				insetY=char03Image[0].getHeight()*(10-(cont+zoomStart))/10/2;
				KTGCanvas.setColor(0xCFFFFFFF);
				KTGCanvas.drawImage(canvas, char03Image[0],
						new Rect(0,0,char03Image[0].getWidth(),char03Image[0].getHeight()),
						new RectF(insetX+308,40,char03Image[0].getWidth()+308-insetX,char03Image[0].getHeight()+40-insetY*2));
			}
			else{	
				KTGCanvas.setColor(0xFFFFFFFF);
				KTGCanvas.drawImage(canvas, char03Image[0],308, 40,0);
				KTGCanvas.draw_Step++;
			}
			break;
		case 3: /* タイトル選択【設定】 */
			KTGCanvas.setColor(0xFFFFFFFF);
			KTGCanvas.drawImage(canvas, tempImage[0], 0, 0, 0);
			KTGCanvas.drawImage(canvas, tempImage[1], 4, 4, 0);
            canvas.save();
            canvas.scale(-1, 1, char01Image[0].getWidth()/2-72,char01Image[0].getHeight()/2+40);
            KTGCanvas.drawImage(canvas, char01Image[0],-72,40,0);
            if(KTGCanvas.charL_NO>0)
            {
                // Overlays start at index 7, so charL_NO 1 selects char01Image[7]; drawn inside
                // the mirrored canvas, so the overlay is flipped as well.
                KTGCanvas.drawImage(canvas, char01Image[KTGCanvas.charL_NO-1+7],7,100,0);
            }
            canvas.restore();
			KTGCanvas.drawImage(canvas, char03Image[0],308, 40,0);
			if(KTGCanvas.charR_NO>0)
			{
               	KTGCanvas.drawImage(canvas, char03Image[KTGCanvas.charR_NO-1+7],383,124,0);
			}
			KTGCanvas.drawImage(canvas, tempImage[3], 192, 296, 0);
			KTGCanvas.drawImage(canvas, tempImage[5], 96, 8, 0);
			KTGCanvas.drawImage(canvas, tempImage[6],112,168,0);
		// Step 3 has no break, so it falls through and also draws the blinking prompt.
		case 4: /* ステージ選択【タイトル】  */
			if(cont%3 < 2)
			{
			  KTGCanvas.drawImage(canvas, tempImage[4], 144, 240, 0);
			}
			break;
		}
	}

	/** タッチ処理  */
	public static void  touch ( ) {
		if(KTGCanvas.draw_Step >= 3){
		    if(KTGCanvas.game_Step==1){
		        // The left half is tested first, so a touch spanning both halves picks the left
		        // side; a drop is required, and Rect.intersect shrinks eventRECT to the overlap
		        // when it returns true.
		        if(KTGCanvas.eventRECT.intersect(charAreaL)&&KTGCanvas.onDropFlg){
		            KTGCanvas.char_NO=0;
		            KTGCanvas.game_Step=2;
		        }
		        else if(KTGCanvas.eventRECT.intersect(charAreaR)&&KTGCanvas.onDropFlg){
		            KTGCanvas.char_NO=1;
		            KTGCanvas.game_Step=2;
		        }
		    }
		}
	}
}
