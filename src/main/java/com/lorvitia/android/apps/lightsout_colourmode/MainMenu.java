/*
 * Runs the main menu and holds, in static fields, the progress state that the other screens read
 * and write. The Play button works out where the player stopped, sets Selecter.dif, Selecter.bon
 * and SGame.levelselect, and starts the board activity for that mode. The other buttons open mode
 * selection, toggle sound, or close the menu. The sound choice is kept in default shared
 * preferences under "setsound" and read back in onResume only while the static value is still
 * null, so a value set earlier in the process wins over the stored one.
 */
package com.lorvitia.android.apps.lightsout_colourmode;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ToggleButton;

public class MainMenu extends Activity {
	/**
	 * Eight completion counters: slots 0 to 3 are the main modes and 4 to 7 their bonus sets. A
	 * value above 100 marks a mode complete.
	 */
	static int[] unlockers=new int[8];
	/**
	 * Boxed so that null can mean the setting has not yet been read from preferences.
	 */
	static Boolean sound= null;
	/**
	 * Scores and limits per difficulty, 100 levels each; ButtonAdapter compares a score with its
	 * limit to pick a tile.
	 */
	static int[][] scores= new int[4][100];
	static int[][] limiter = new int[4][100];
	static int[][] bonusscores= new int[4][100];
	static int[][] bonuslimiter = new int[4][100];
	/**
	 * Action suffix per difficulty: 0 and 1 use BOARDA, and 2 and 3 use BOARDB.
	 */
	static String[] games ={"BOARDA","BOARDA","BOARDB","BOARDB"};
	/**
	 * Eight preference keys each, in the same slot order as unlockers.
	 */
	static String[] unlockKeys ={"clas","eas","inter","har","bonclas","boneas","boninter","bonhar"};
	static String[] scoreKeys ={"classicintscore","easintescore","intscore","hardintscore",
		"classicbonscore","easibonscore","intbonscore","hardbonscore"};
	
	/**
	 * Shared flag that each screen checks before creating a reloada.
	 */
	static boolean loaded=false;
	static boolean bonus=false;
	SharedPreferences prefs;
	int butt;
	ToggleButton togg;
	SoundPool soundPool;
	/**
	 * Action suffix chosen by Play and read when the play button starts an activity.
	 */
	String diffi;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);  
		
        setContentView(R.layout.mmenu);
		prefs=PreferenceManager.getDefaultSharedPreferences(this);
		
		if (loaded==false)
		new reloada(this);
		
		setButtons();
		soundPool=new SoundPool(1,AudioManager.STREAM_MUSIC,0);
	    butt=soundPool.load(this,R.raw.blip,1);
		
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		
		
	}
	
	public void setButtons(){
	
		togg=findViewById(R.id.toggleButton1);
		
		
		togg.setChecked(sound);
		
		Button b1=findViewById(R.id.play);
		Button b2=findViewById(R.id.selecter);
		
		Button b4=findViewById(R.id.rules);
		
		b1.setOnClickListener(new Button.OnClickListener(){

			@Override
			public void onClick(View v) {
				playbutt();
				// Play must run before startActivity because it sets diffi, which names the
				// activity to start.
				Play();
				startActivity(new Intent("com.lorvitia.android.apps.lightsout_colourmode." + diffi)); 
		}

			}); 
		
		
		  
		b2.setOnClickListener(new Button.OnClickListener(){

			@Override
			public void onClick(View v) {
				playbutt();
				startActivity(new Intent("com.lorvitia.android.apps.lightsout_colourmode.DIFF")); 	
			}

			}); 
		
		togg.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {
				playbutt();
				
				// The toggle's checked state becomes the new sound setting and is written straight
				// to preferences.
				if (togg.isChecked()){
					
					sound=true;
				}
				else 
				sound=false;
				
				
				saveBoo("setsound", sound);
			}
				
		});
		
		// This button closes the menu activity.
		b4.setOnClickListener(new Button.OnClickListener(){

			@Override
			public void onClick(View v) {
				playbutt();
				finish();	
			}

			});
		
		togg.setSoundEffectsEnabled(false);
		b1.setSoundEffectsEnabled(false);
		b2.setSoundEffectsEnabled(false);
		b4.setSoundEffectsEnabled(false);
		
	}
	
	public void playbutt (){
		if (sound && butt!=0){
			soundPool.play(butt, 1, 1,  0,  0, 1);
    }
		
	}
	
	
	public void saveBoo(String key1, boolean boo) {
		
		SharedPreferences.Editor ed=prefs.edit();   	 
   	 ed.putBoolean(key1, boo);
   	 // commit writes synchronously, so the setting is stored before the click handler returns.
   	 ed.commit();
   	 
   	
	}
	
	// continues at the first mode that is not yet completed
	private void Play(){
		
		int x=0;
		Selecter.dif= 0;
		Selecter.bon=false;
		// Each completed mode moves dif on by one. For example, unlockers[0] = 101 and
		// unlockers[1] = 40 leave dif = 1. Past the fourth mode dif wraps to 0 in the bonus sets.
		while (x<8 && unlockers[x]>100){
			Selecter.dif= (x+1) % 4;
			if (x>=3)
				Selecter.bon=true;
			x++;
		}
		
		// Next level index. An unlocker of 26 resumes at level 25; once every set is complete,
		// the last level of the set that dif wrapped to reopens.
		SGame.levelselect=Math.min(unlockers[Selecter.dif+((Selecter.bon)?4:0)]-1, 99);
		
		// For example, dif 2 gives BOARDB, so the play button starts the BOARDB action.
		diffi = games[Selecter.dif];
	}
	
	
	  @Override
	    public boolean onCreateOptionsMenu(Menu menu) {
		 super.onCreateOptionsMenu(menu);
		 
		 return true;
	    }
	  
	  @Override
	  public boolean onOptionsItemSelected(MenuItem item){
	    return false;
	  
	    }
	  
	  @Override
	  public void onPause() {
	      super.onPause();
	      
	  }
	  
	  @Override
	 	public void onStart() {
	 		if (loaded==false)
				new reloada (this);
	 		
	 		super.onStart();
	 	}
	  
	  @Override
	  public void onResume() {
	
				
	      super.onResume();
	      
	      // Preferences default to sound on when nothing is stored.
	      if (sound==null)
	      sound=prefs.getBoolean("setsound", true);
	      togg.setChecked(sound);
	      
	     }
	  @Override
		public void onStop() {
			
			super.onStop();
			
		}
	
	@Override
	public void onDestroy() {
		// Frees the sound pool created in onCreate.
		soundPool.release();
		super.onDestroy();
		
	}
	}
