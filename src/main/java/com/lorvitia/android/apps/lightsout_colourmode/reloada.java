/*
 * Reads rows of two-digit numbers from bundled asset text files into MainMenu's static limiter and
 * bonuslimiter arrays, then restores unlock values, the sound and bonus flags and scores from the
 * default SharedPreferences. The constructor does all loading before setting MainMenu.loaded. Each
 * loadit call overwrites the four row fields before parsing them.
 */
package com.lorvitia.android.apps.lightsout_colourmode;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class reloada {
	String row1Data, row2Data, row3Data, row4Data;
	boolean bonus;
	Context context;
	 SharedPreferences prefs;
	public reloada(Context context){
		this.context = context;
		initialdata();
		MainMenu.loaded = true;

	}

	public void initialdata(){
		loadit("bestclicks.txt",2,false);
		loadit("bonusclicks.txt",1,true);
		loadPrefs();
	}

	public void loadit(String filen,int rowN, boolean bon){
		
		try {
			InputStream stream = context.getAssets().open(filen);
			InputStreamReader isr=new InputStreamReader(stream);
			BufferedReader buffreader = new BufferedReader(isr, 1024); 
			// Skips rowN-1 lines, so rowN is the 1-based line where the four rows start: rowN 2
			// reads lines two to five, rowN 1 reads lines one to four.
			for(int i =0;i<rowN-1;i++){buffreader.readLine();}
			String ret1 = buffreader.readLine();
			String ret2 = buffreader.readLine();
			row3Data = buffreader.readLine();
			row4Data = buffreader.readLine();
			row1Data = ret1;
			row2Data = ret2;
			buffreader.close();
			isr.close();
			stream.close();} catch (IOException e) {
				e.printStackTrace();}
		// The bon flag selects which MainMenu array receives the four parsed rows.
		if(bon){loadbonusmain();}else{loadmain();}
	}
	

	private void loadmain(){
			MainMenu.limiter[0] = lister(row1Data);
			System.out.println("Main 1 done");
			MainMenu.limiter[1] = lister(row2Data);
			System.out.println("Main 2 done");
			MainMenu.limiter[2] = lister(row3Data);
			System.out.println("Main 3 done");
			MainMenu.limiter[3] = lister(row4Data);
			System.out.println("Main 4 done");
	}
	
	private void loadbonusmain(){
		MainMenu.bonuslimiter[0] = lister(row1Data);
		System.out.println("bounus 1 done");
		MainMenu.bonuslimiter[1] = lister(row2Data);
		System.out.println("bounus 2 done");
		MainMenu.bonuslimiter[2] = lister(row3Data);
		System.out.println("bounus 3 done");
		MainMenu.bonuslimiter[3] = lister(row4Data);
		System.out.println("bounus 4 done");
}
    // parses a string of digit pairs into two-digit numbers
    protected int[] lister(String nList){
    	char[] nListarr= nList.toCharArray();
    	int lentmp = nListarr.length;
    	int j = 0;
    	int[] temparr = new int[lentmp/2];
    	for(int i=0;i<lentmp;i++){
    		// Each even index starts a pair, so "0712" yields 0*10+7 = 7, then 1*10+2 = 12,
    		// filling an array of length 4/2 = 2.
    		if(i%2==0){temparr[j] = (Character.getNumericValue(nListarr[i])*10);
    		temparr[j] += Character.getNumericValue(nListarr[i+1]); j++;}
    	}
    	return temparr;
    }
	public void loadPrefs() {
		 prefs = PreferenceManager.getDefaultSharedPreferences(context);
		 //set unlockers and scores from previously saved SharedPreferences
		 int x, y;
		 for(x=0;x<8;x++){
			 // An unlock entry with no stored value reads as 1.
			 MainMenu.unlockers[x] = prefs.getInt(MainMenu.unlockKeys[x], 1);}
		 MainMenu.sound = prefs.getBoolean("setsound", true);
		 MainMenu.bonus = prefs.getBoolean("bonus", false);
		 // Fills four rows of 100 entries, and normal scores use the first four key prefixes.
		 for(y=0;y<4;y++){
			 for(x=0;x<100;x++){
				 // Each key is a prefix followed by the index, so entry 42 reads the prefix plus
				 // "42".
				 MainMenu.scores[y][x] = prefs.getInt(MainMenu.scoreKeys[y]+x, 0);
				 // Bonus scores use key prefixes four to seven of MainMenu.scoreKeys; missing keys read
				 // as 0.
				 MainMenu.bonusscores[y][x] = prefs.getInt(MainMenu.scoreKeys[y+4]+x, 0);}}
		
	}
}
