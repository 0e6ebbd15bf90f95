/*
 * Loads shared bitmaps in four stages, one per proc call, then switches to the title state.
 * Meanwhile draw shows a centered logo string whose color brightens after each stage. A stage that
 * throws leaves game_Step unchanged, so the next call retries that stage instead of skipping it.
 * Each completed stage sets DrawFlag so the new color gets painted.
 */
package IxvaFen.Spider.game;

import IxvaFen.Spider.KTGCanvas;
import IxvaFen.Spider.R;

import android.graphics.BitmapFactory;
import android.graphics.Canvas;

public class logo implements Unitext ,game_res{
	
	/**
	 * Read as an Android ARGB int, the top byte rises 0x00, 0x3f, 0x7f, 0xcf, 0xff across the
	 * stages, taking white text from invisible to opaque.
	 */
	static int color;
	
	public static void proc() {

		switch( KTGCanvas.game_Step ){
			case 0:
				// Nothing loads in step 0, so the string first appears at color 0 before any
				// decoding starts.
				color = 0;
				KTGCanvas.game_Step++;
				KTGCanvas.DrawFlag = true;
				break;

			case 1:
				try{
					// Slot 0 gets em0 and slots 7 to 13 get em1 to em7; slots 1 to 6 are not
					// written here.
					char01Image[0] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.char01_cs00_em0);
					char01Image[7] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.char01_cs00_em1);
					char01Image[8] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.char01_cs00_em2);
					char01Image[9] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.char01_cs00_em3);
					char01Image[10] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.char01_cs00_em4);
					char01Image[11] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.char01_cs00_em5);
					char01Image[12] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.char01_cs00_em6);
					char01Image[13] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.char01_cs00_em7);
					// The color change and the step advance happen only after every decode in the
					// block has returned without throwing.
					color = 0x3fffffff;
					KTGCanvas.game_Step++;
					KTGCanvas.DrawFlag = true;
				}catch(Exception e){
				}
				break;
			case 2:
				try{
					char03Image[0] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.char03_cs00_em0);
					char03Image[7] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.char03_cs00_em1);
					char03Image[8] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.char03_cs00_em2);
					char03Image[9] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.char03_cs00_em3);
					char03Image[10] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.char03_cs00_em4);
					char03Image[11] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.char03_cs00_em5);
					char03Image[12] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.char03_cs00_em6);
					char03Image[13] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.char03_cs00_em7);
					color = 0x7fffffff;
					KTGCanvas.game_Step++;
					KTGCanvas.DrawFlag = true;
				}catch(Exception e){
				}
				break;
			case 3:
				// decodeResource returns null when it cannot decode; here such a null would throw
				// at getWidth and be caught, so the stage is retried.
				try{
					rinImage[0] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.char00_cs00_em0);
					rinImage[1] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.char00_cs00_em1);
					rinImage[2] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.char00_cs00_em2);
					rinImage[3] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.char00_cs00_em3);
					rinImage[4] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.char00_cs00_em4);
					rinImage[5] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.char00_cs00_em5);
					rinImage[6] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.char00_cs00_em6);
					rinImage[7] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.char00_cs00_em7);
					rinImage[8] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.char00_cs01_em0);
					// ReSize gets each image at double width and height: index 0 is paired with
					// the cs01 image in slot 8, and indices 1 to 7 with em1 to em7.
					KTGCanvas.ReSize(0,rinImage[8],rinImage[8].getWidth() * 2,rinImage[8].getHeight() * 2);
					for(int n=1;n<8;n++){
						KTGCanvas.ReSize(n,rinImage[n],rinImage[n].getWidth() * 2,rinImage[n].getHeight() * 2);
					}
					color = 0xcfffffff;
					KTGCanvas.game_Step++;
					KTGCanvas.DrawFlag = true;
				}catch(Exception e){
				}
				break;
			case 4:
				try{
					softkeyImage[0] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.softkey_button);
					softkeyImage[1] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.softkey_button_push);
					numImage[0] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.num);
					confirmImage[0] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.common_window_bg);
					confirmImage[1] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.dialog_item_cursor);
					confirmImage[2] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.dialog_item_bg);
					// Full brightness is reached only when this last loading stage succeeds.
					color = 0xffffffff;
					KTGCanvas.game_Step++;
					KTGCanvas.DrawFlag = true;
				}catch(Exception e){
				}
				break;
			case 5:
				// Reached only after every stage has succeeded, since each stage advances
				// game_Step only on success.
				KTGCanvas.goto_game_State(KTGCanvas.GAME_TITLE);
				break;
		}
		
		
	}

	public static void draw(Canvas canvas){
		// The string is drawn in whatever color the last completed stage set.
		KTGCanvas.drawString(canvas, logoString[KTGCanvas.Lang]
		, KTGCanvas.nScreenWidth / 2
		, KTGCanvas.nScreenHeight / 2
		, KTGCanvas.HCENTER | KTGCanvas.VCENTER
		, color
		, 24
		);
	}
}
