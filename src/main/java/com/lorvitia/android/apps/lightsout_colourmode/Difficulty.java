/*
 * Offers the four main modes and a route to the bonus screen, using Selecter as the shared place
 * where the chosen mode is handed to the next activity. Each mode button sets Selecter.dif and
 * clears Selecter.bon before starting the SELECT action. The bonus button sets bon to true and
 * starts BONUS, where the set itself is chosen. bon is also cleared when the buttons are wired and
 * on every resume, so coming back here always starts from main mode.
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
import android.widget.Button;
import android.widget.ImageButton;

public class Difficulty extends Activity {

	SoundPool soundPool;
	int butt;
	int butt2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);  
		
		
		setContentView(R.layout.difficulty);

		// runOnUiThread runs the Runnable at once when it is called on the UI thread, as onCreate
		// is, so the buttons are wired before onCreate returns.
		Runnable butts = new Runnable() {

			public void run() {
				
				setButtons();
			}
		};
		
		 runOnUiThread(butts);

		soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		// Only the blip is loaded here; butt2 stays 0.
		butt = soundPool.load(this, R.raw.blip, 1);

		setVolumeControlStream(AudioManager.STREAM_MUSIC);
	}

	public void playbutt() {
		// A null sound setting is treated as off and stored back as false.
		if (MainMenu.sound == null)
			MainMenu.sound = false;

		if (MainMenu.sound && butt != 0) {
			soundPool.play(butt, 1, 1, 0, 0, 1);
		}
	}

	private void setButtons() {
		
		Selecter.bon=false;

		Button Classic = findViewById(R.id.classicImage);
		Button Easy = findViewById(R.id.easyImage);
		Button Inter = findViewById(R.id.interImage);
		Button Hard = findViewById(R.id.hardImage);
		
		
		ImageButton Boun = findViewById(R.id.bonusImage);
		
		Classic.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Selecter.dif = 0;
				Selecter.bon=false;
				playbutt();
				startActivity(new Intent(
						"com.lorvitia.android.apps.lightsout_colourmode.SELECT"));

			}

		});

		Easy.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Selecter.dif = 1;
				Selecter.bon=false;
				playbutt();
				startActivity(new Intent(
						"com.lorvitia.android.apps.lightsout_colourmode.SELECT"));

			}

		});

		Inter.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Selecter.dif = 2;
				Selecter.bon=false;
				playbutt();
				startActivity(new Intent(
						"com.lorvitia.android.apps.lightsout_colourmode.SELECT"));
			}

		});

		Hard.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Selecter.dif = 3;
				Selecter.bon=false;
				playbutt();
				startActivity(new Intent(
						"com.lorvitia.android.apps.lightsout_colourmode.SELECT"));
			}

		});

		// Leaves Selecter.dif as it was; BonusSelect sets it when a set is picked.
		Boun.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				
				Selecter.bon=true;
				playbutt();
				startActivity(new Intent(
						"com.lorvitia.android.apps.lightsout_colourmode.BONUS"));
			}

		});

		// Sound effects are turned off so only the SoundPool blip plays.
		Classic.setSoundEffectsEnabled(false);
		Easy.setSoundEffectsEnabled(false);
		Inter.setSoundEffectsEnabled(false);
		Hard.setSoundEffectsEnabled(false);
		Boun.setSoundEffectsEnabled(false);
	}

	
	
	@Override
	public void onDestroy() {
		soundPool.release();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		
	}

	@Override
	public void onStart() {
		// Creates a reloada on each start while loaded is false.
		if (MainMenu.loaded == false)
			new reloada(this);
		super.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();
		
		// Clears the bonus flag on return from another screen, so a later mode click reads main
		// data.
		Selecter.bon=false;
	}

	
	
}
