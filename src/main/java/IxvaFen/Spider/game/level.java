/*
 * Declares level menu layout, cursor and timing fields, but proc, draw and touch have empty
 * bodies, so calling them changes nothing.
 */
package IxvaFen.Spider.game;

import android.graphics.Canvas;
import android.graphics.Rect;

public class level implements game_res{

	// レベルメニュー
	static final int   sikaku_C      		= 4;
	
	static int	menu_BG_X					= 0;
	static int  menu_BG_Y					= 0;
	static int  CURSOR_X					= 0;
	static int  CURSOR_Y					= 0;
	static int  rin_flash					= 0;					/* 瞬き用カウンタ */
	static int  rin_flashMAX				= 5;					/* 瞬き用カウンタMAX */
	static final int panel_MAX = 9;
	static final int panelX_MAX = 3;
	static final int panelY_MAX = 5;
	static Rect panelArea;
	static Rect charArea;
	static Rect charTArea;
	static Rect charPArea;
	/**
	 * Holds panel_MAX (9) ints, all zero until other code writes them.
	 */
	static int[] panel = new int[panel_MAX];

	static long agoTime_w1 = 0;
	static long agoTime_w2 = 0;
	
	public static void proc() {

	}

	public static void draw(Canvas canvas){
	}

	public static void touch() {
	
	}

}
