package com.lorvitia.android.apps.lightsout_colourmode;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Adapter for the board, holding one image id per cell in row-major order.
 */
public class LightAdapter extends BaseAdapter {
	private Context mContext;
	public Integer[] mLightIds;
	int height;
	int width;
    int pointIndex;
	
	
	/**
	 * height is the row count and width the column count. The arrays are indexed [row][col].
	 */
	public LightAdapter(Context c, boolean[][] array1, boolean[][] array2,int height, int width) {
		mContext=c;
		mLightIds=new Integer[width*height];
		this.width=width;
		this.height=height;
		setIcons(array1,array2);
		
	}
	
    // picks the light image from the two state flags of a cell
    public void refresh(int position, boolean t1, boolean t2){
    	// type is (t1 ? 0 : 1) + (t2 ? 0 : 2). Both true gives 0 (orange), and both false gives 3
    	// (grey).
    	int type;
    	if (t1){
    		type=0;
    	}
    	else 
    		type=1;
    	
    		if (!t2)
    		type+=2;
    		
    		switch(type){
    		case 0:
    			mLightIds[position] = R.drawable.oragbut;
    			break;
    			
    		case 1:
    			mLightIds[position] = R.drawable.yellbut;
    			break;
    			
    		case 2:
    			mLightIds[position] = R.drawable.redbut;
    			break;
    			
    		case 3:
    			mLightIds[position] = R.drawable.greybut4;
    			break;
    		
    		
    		}
    	
    	
    }
	
	
	public void setIcons(boolean[][] array1, boolean[][] array2) {
		for (int row=0; row<height; row++){
			for (int col=0; col<width; col++){
						// Row-major index. Width 5, row 2, col 3 gives 13.
						int index=width*row+col;
				refresh(index,array1[row][col],array2[row][col]);
				
			}
			}
		
	}
	
	public int getCount() {
		return mLightIds.length;
	}

	public Object getItem(int position) {
		return mLightIds[position];
	}
	
	public long getItemId(int position) {
		return 0;
	}

	// create a new ImageView for each item referenced by the Adapter
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// Integer division leaves up to a cell's worth of pixels unused. For example, 500 / 7 gives
		// 71.
		int h=parent.getHeight()/height;
		int w=parent.getWidth()/width;
        ImageView imageView = new ImageView(mContext);
        imageView.setLayoutParams(new AbsListView.LayoutParams(w, h));
       // FIT_XY stretches the image to fill cells that need not be square.
       imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setPadding(0, 0, 0, 0); 
        imageView.setImageResource(mLightIds[position]);
        
    	
        return imageView;
    }
}
