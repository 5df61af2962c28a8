/*
 * Supplies a 25-cell level grid for one page of the current mode, picking each cell's background
 * from shared progress and scores. The constructor fills mImageIds once, choosing the main or
 * bonus arrays by Selecter.bon and the row by Selecter.dif, so both must be set before it runs.
 * getView then turns each id into a square numbered tile.
 */
package com.lorvitia.android.apps.lightsout_colourmode;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class ButtonAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * Drawable ids for the 25 cells of this page, so getCount is always 25.
	 */
	public Integer[] mImageIds = new Integer[25];
	/**
	 * A 1-based page number; page 2 covers levels 26 to 50.
	 */
	int page;

	public ButtonAdapter(Context c,int p) {
		mContext = c;
		page = p;
		
		if (Selecter.bon==false)
			setIcons();
		else
			setBonusIcons();
		
	}

	public void setIcons() {
		for (int x = 0; x < 25; x++) {
			// y is the level index across all pages. For example, page 2, cell 0 gives y = 25.
			int y=x+(page-1)*25;
			
			// A level is open while its index is below the mode's unlocker, so an unlocker of 26
			// opens indices 0 to 25.
			if (MainMenu.unlockers[Selecter.dif] > y) {
				// A score of 0 means unplayed. Otherwise the score is compared with the level's
				// limit: with a limit of 10, 15 gives blockm3, 30 gives blockm2 and 31 gives
				// blockm1.
				if (MainMenu.scores[Selecter.dif][y] == 0) {
					mImageIds[x] = R.drawable.block;
				} else if (MainMenu.scores[Selecter.dif][y] <= 1.5 * MainMenu.limiter[Selecter.dif][y]) {
					mImageIds[x] = R.drawable.blockm3;
				} else if (MainMenu.scores[Selecter.dif][y] <= 3 * MainMenu.limiter[Selecter.dif][y]) {
					mImageIds[x] = R.drawable.blockm2;
				} else {
					mImageIds[x] = R.drawable.blockm1;
				}
			} else {
				mImageIds[x] = R.drawable.blocklock;
			}
		}
		
		
	}
	
	public void setBonusIcons(){
		for (int x = 0; x < 25; x++) {
			int y=x+(page-1)*25;
			
			// Bonus unlockers sit four slots after the main ones.
			if (MainMenu.unlockers[Selecter.dif+4] > y) {
				if (MainMenu.bonusscores[Selecter.dif][y] == 0) {
					mImageIds[x] = R.drawable.block;
				} else if (MainMenu.bonusscores[Selecter.dif][y] <= 1.5 * MainMenu.bonuslimiter[Selecter.dif][y]) {
					mImageIds[x] = R.drawable.blockm3;
				} else if (MainMenu.bonusscores[Selecter.dif][y] <= 3 * MainMenu.bonuslimiter[Selecter.dif][y]) {
					mImageIds[x] = R.drawable.blockm2;
				} else {
					mImageIds[x] = R.drawable.blockm1;
				}
			} else {
				mImageIds[x] = R.drawable.blocklock;
			}
		}
		
	}
	

	public int getCount() {
		return mImageIds.length;
	}

	public Object getItem(int position) {
		return mImageIds[position];
	}

	public long getItemId(int position) {
		return 0;
	}

	// create a new numbered TextView for each item referenced by the Adapter
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// Five tiles fit in each row, so each square tile is a fifth of the grid's width.
		int w=parent.getWidth()/5;
		
		TextView button = new TextView(mContext);
		button.setLayoutParams(new AbsListView.LayoutParams(w, w));
		button.setPadding(4, 4, 4, 4);
		button.setBackgroundResource(mImageIds[position]);
		// Shows the 1-based level number. For example, position 0 on page 2 reads 26.
		button.setText(Integer.toString(position+1+(page-1)*25)+" ");
		button.setTextColor(Color.WHITE);
		button.setTextSize(w/4);
		button.setGravity(Gravity.TOP);
		
		return button;
	}
	
	 public View getViewbad(int position, View convertView, ViewGroup parent) {
		 ImageView imageView = new ImageView(mContext);
	        imageView.setImageResource(mImageIds[position]);
	        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
	    	imageView.setLayoutParams(new AbsListView.LayoutParams(85, 85));
		 
		 return imageView;
		 
	 }
	
}
