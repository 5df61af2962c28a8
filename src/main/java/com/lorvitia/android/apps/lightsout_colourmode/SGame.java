package com.lorvitia.android.apps.lightsout_colourmode;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

/**
 * Base of the two boards: level state, sounds, saving and the end of a level.
 */
public abstract class SGame extends Activity {
	/**
	 * The level's index in its set, 0 to 99.
	 */
	static int levelselect;
	/**
	 * Level assets, indexed (Selecter.bon?4:0)+Selecter.dif.
	 */
	static String[] FILENAME ={"classic.txt","easy.txt","inter.txt","hard.txt",
		"bonclassic.txt","boneasy.txt","boninter.txt","bonhard.txt"};
	SharedPreferences sp;
	GridView gridView;
	TextView tv;
	Button restart;
	ToggleButton sounder;
	SoundPool soundPool;
	int butt,tobut;
	boolean complete;
	int clickcount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		sp=PreferenceManager.getDefaultSharedPreferences(this);
		soundPool=new SoundPool(1,AudioManager.STREAM_MUSIC,0);
		butt=soundPool.load(this,R.raw.beepsoft,1);
		tobut=soundPool.load(this,R.raw.blip,1);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
	}

	@Override
	protected void onDestroy() {
		soundPool.release();
		super.onDestroy();
	}

	public void initialise(){
		clickcount=0;
	}

	public abstract void restarter();

	public void saveBoo(String key, boolean boo){
		SharedPreferences.Editor ed=sp.edit();
		ed.putBoolean(key, boo);
		ed.commit();
	}

	public void saveInt(String key, int value){
		SharedPreferences.Editor ed=sp.edit();
		ed.putInt(key, value);
		ed.commit();
	}

	/**
	 * Character i of s is the light at [i / width][i % width]; '1' is off, any other digit on.
	 */
	protected boolean[][] lights(String s, int width, int height){
		boolean[][] b=new boolean[height][width];
		for (int i=0;i<width*height;i++){
			b[i/width][i%width]=Character.getNumericValue(s.charAt(i))!=1;
		}
		return b;
	}

	/**
	 * Wraps a row or column round the board: -1 gives max-1 and max gives 0.
	 */
	public int split(int x, int max){
		return (x+max)%max;
	}

	public void newrefresh(int position, boolean t1, boolean t2){
		LightAdapter adapter=(LightAdapter) gridView.getAdapter();
		adapter.refresh(position, t1, t2);
		adapter.notifyDataSetChanged();
	}

	public void count(){
		tv.setText("Clicks: "+clickcount);
	}

	public void playbutt(){
		if (MainMenu.sound && butt!=0){
			soundPool.play(butt, 1, 1, 0, 0, 1);
		}
	}

	public void toplaybutt(){
		if (MainMenu.sound && tobut!=0){
			soundPool.play(tobut, 1, 1, 0, 0, 1);
		}
	}

	/**
	 * Called once every light is off: keeps the best score, unlocks the next level and opens it.
	 * After the last level the board only finishes, back to the level list.
	 */
	public void completion(Intent next, int dif){
		if (complete)
			return;
		complete=true;
		int set=(Selecter.bon?4:0)+dif;
		int[][] table=Selecter.bon?MainMenu.bonusscores:MainMenu.scores;
		if (table[dif][levelselect]==0 || clickcount<table[dif][levelselect]){
			table[dif][levelselect]=clickcount;
			saveInt(MainMenu.scoreKeys[set]+levelselect, clickcount);
		}
		if (MainMenu.unlockers[set]<levelselect+2){
			MainMenu.unlockers[set]=levelselect+2;
			saveInt(MainMenu.unlockKeys[set], levelselect+2);
		}
		Toast.makeText(this, "Level "+(levelselect+1)+" done in "+clickcount+" clicks", Toast.LENGTH_SHORT).show();
		if (levelselect<99){
			levelselect++;
			startActivity(next);
		}
		finish();
	}
}
