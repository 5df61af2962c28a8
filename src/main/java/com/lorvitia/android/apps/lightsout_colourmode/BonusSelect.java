/*
 * Shows the four bonus sets as image buttons and lets the player open a set only after its main
 * mode is complete. onCreate creates a reloada when MainMenu.loaded is false, then turns
 * MainMenu.unlockers[0..3] into the unlocked flags, and only then wires the buttons, since each
 * button's image and click action read those flags. An unlocked click sets Selecter.dif to the
 * set's index and Selecter.bon to true before starting the SELECT action, which is how the next
 * screen learns what to list. A locked click plays the soft beep and shows a toast instead.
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
import android.widget.ImageButton;
import android.widget.Toast;

public class BonusSelect extends Activity {

	SoundPool soundPool;
	/**
	 * Sound ids from load: butt is the blip for an accepted click, and butt2 is the soft beep for
	 * a locked one.
	 */
	int butt,butt2;
	/**
	 * One flag per main mode in Classic, Easy, Intermediate, Hard order, filled by setBoos.
	 */
	boolean[] unlocked = new boolean[4];
	

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);  
		
		setContentView(R.layout.bonussel);
		
		// setBoos reads the unlockers, so a recreated process reloads them first.
		if (MainMenu.loaded==false)
			new reloada (this);
		setBoos();
		setButtons();
		
		
		// At most one stream plays at a time.
		soundPool= new SoundPool(1,AudioManager.STREAM_MUSIC,0);
		butt=soundPool.load(this,R.raw.blip,1);
		butt2=soundPool.load(this,R.raw.beepsoft,5);
		
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
	
		
	}
	
	   /**
	    * A p of 1 plays the blip and any other value plays the soft beep. A null sound setting is
	    * treated as off and stored back as false.
	    */
	   public void playbutt (int p) {
			if (MainMenu.sound==null)
				MainMenu.sound = false;
			
			if (MainMenu.sound && butt != 0){
				soundPool.play(p==1?butt:butt2, 1, 1,  0,  0, 1);	
	    }
			
		}
	
	/**
	 * A mode counts as complete once its unlocker exceeds 100. For example, 101 unlocks the set
	 * and 100 leaves it locked.
	 */
	private void setBoos(){
		for (int i=0; i<4;i++){
			
			
			if (MainMenu.unlockers[i] < 101){
				
				unlocked[i] = false;
				
				System.out.println("false");
			   }
		else{
			unlocked[i] = true;
			System.out.println("true");
				   }
			  }
		
	}
	
	
	
	private void setButtons() {
		
		ImageButton Classic = findViewById(R.id.bonclassicImage); 
		// A locked set shows the padlock but still gets its listener, so clicks on it reach the
		// locked branch.
		if (unlocked[0] == false)
			Classic.setImageResource(R.drawable.padlock);
			
		Classic.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
				if (unlocked[0]){
					Selecter.dif = 0;
					Selecter.bon = true;
					playbutt(1);
					startActivity(new Intent("com.lorvitia.android.apps.lightsout_colourmode.SELECT"));
				}
				else{
					playbutt(2);
					// The argument ends with a space because toaster appends "mode" directly after
					// it.
					toaster ("Classic ");
					}
				
				
			}


			
			
		});
		
		ImageButton Easy = findViewById(R.id.boneasyImage); 
		if (unlocked[1] == false)
			Easy.setImageResource(R.drawable.padlock);
			
		Easy.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (unlocked[1]){
					Selecter.dif = 1;
					Selecter.bon = true;
					playbutt(1);	
					startActivity(new Intent("com.lorvitia.android.apps.lightsout_colourmode.SELECT"));
				}
				else{
					playbutt(2);
					toaster ("Easy ");
				}
			}
			
			
		});
		
		ImageButton Inter = findViewById(R.id.boninterImage); 
		if (unlocked[2] == false)
			Inter.setImageResource(R.drawable.padlock);
			
		Inter.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (unlocked[2]){
					Selecter.dif = 2;
					Selecter.bon = true;
					playbutt(1);
					startActivity(new Intent("com.lorvitia.android.apps.lightsout_colourmode.SELECT"));
				}
				else{
					playbutt(2);
					toaster ("Intermediate ");
					}
			}
			
			
		});
		
		ImageButton Hard = findViewById(R.id.bonhardImage); 
		if (unlocked[3] == false)
			Hard.setImageResource(R.drawable.padlock);
			
		Hard.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (unlocked[3]){
					Selecter.dif = 3;
					Selecter.bon = true;
					playbutt(1);
					startActivity(new Intent("com.lorvitia.android.apps.lightsout_colourmode.SELECT"));
				}
				else{
					playbutt(2);
					toaster ("Hard ");
					}
					
			}
			
			
		});
		
		
		// Sound effects are turned off so only the SoundPool sounds play.
		Classic.setSoundEffectsEnabled(false);
		Easy.setSoundEffectsEnabled(false);
		Inter.setSoundEffectsEnabled(false);
		Hard.setSoundEffectsEnabled(false);
		
		
	}

	
	public void toaster (String st){
		// For example, toaster("Easy ") shows "You need to complete Easy mode to play the bonus
		// levels".
		String s = "You need to complete " + st +"mode to play the bonus levels";
		Toast x=Toast.makeText(this, s, Toast.LENGTH_LONG);
                x.show();	
	}
	
	@Override
	 public void onPause() {
	     super.onPause();
	 }
	 
	@Override
 	public void onStart() {
 		// The loaded check runs again on every start, not only in onCreate.
 		if (MainMenu.loaded==false)
			new reloada (this);
 		super.onStart();
 	}
	
	@Override
	public void onDestroy() {
		// Frees the sound pool created in onCreate.
		soundPool.release();
		super.onDestroy();
	}
	
	 @Override
 	 public void onResume() {
 	     super.onResume();
 	 }
	 
	
	
	
	
}
