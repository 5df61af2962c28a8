/*
 * Shows the level grid for one mode and turns a tap into a started level. The static dif and bon
 * pick one of eight sets, laid out as in SGame.FILENAME, and SGame.completion reads them back when
 * a level ends. A tapped cell becomes a level index from its grid position and the current page.
 * Only levels below MainMenu.unlockers for that set open; the rest just beep.
 */
package com.lorvitia.android.apps.lightsout_colourmode;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

/**
 * Level list of one mode, 25 levels a page over 4 pages.
 */
public class Selecter extends Activity {
	/**
	 * 0 classic, 1 easy, 2 intermediate, 3 hard.
	 */
	static int dif=0;
	/**
	 * true for the mode's bonus set.
	 */
	static boolean bon=false;
	SoundPool soundPool;
	int butt,butt2;
	/**
	 * Page runs 1 to 4 and is kept there by the back and next handlers.
	 */
	int page=1;
	GridView grid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.selecter);
		setButtons();

		soundPool= new SoundPool(1,AudioManager.STREAM_MUSIC,0);
		butt=soundPool.load(this,R.raw.blip,1);
		butt2=soundPool.load(this,R.raw.beepsoft,5);

		setVolumeControlStream(AudioManager.STREAM_MUSIC);
	}

	/**
	 * p == 1 plays the blip for an open level; any other value the soft beep for a locked one.
	 */
	public void playbutt (int p) {
		// MainMenu.sound is boxed, so a missing value counts as off rather than failing when
		// unboxed.
		if (MainMenu.sound==null)
			MainMenu.sound = false;

		if (MainMenu.sound && butt != 0){
			soundPool.play(p==1?butt:butt2, 1, 1,  0,  0, 1);
		}
	}

	private void setButtons() {
		grid=findViewById(R.id.levelgrid);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// Page 3, position 4 gives 4 + 2*25 = 54, the 55th level.
				int y=position+(page-1)*25;
				// The unlock count is one past the highest open index, since completion stores
				// levelselect+2; finishing index 4 stores 6, opening up to index 5.
				if (MainMenu.unlockers[dif+(bon?4:0)] > y){
					playbutt(1);
					SGame.levelselect=y;
					startActivity(new Intent("com.lorvitia.android.apps.lightsout_colourmode." + MainMenu.games[dif]));
				}
				else
					playbutt(2);
			}
		});

		Button back=findViewById(R.id.pageback);
		back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				playbutt(1);
				if (page>1)
					page--;
				// The adapter is rebuilt even when the page is unchanged, which just redraws it.
				grid.setAdapter(new ButtonAdapter(Selecter.this, page));
			}
		});

		Button next=findViewById(R.id.pagenext);
		next.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				playbutt(1);
				if (page<4)
					page++;
				grid.setAdapter(new ButtonAdapter(Selecter.this, page));
			}
		});

		// System click sounds are turned off so only the sound pool plays.
		grid.setSoundEffectsEnabled(false);
		back.setSoundEffectsEnabled(false);
		next.setSoundEffectsEnabled(false);
	}

	@Override
	public void onStart() {
		if (MainMenu.loaded==false)
			new reloada (this);
		super.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Drawn anew, so a level just finished shows its grade and the next one opens.
		grid.setAdapter(new ButtonAdapter(this, page));
	}

	@Override
	public void onDestroy() {
		soundPool.release();
		super.onDestroy();
	}
}
