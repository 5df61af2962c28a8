/*
 * Reads a run of lines from an asset file on a background thread and, when asked, parses them into
 * MainMenu's limit tables. setup stores the file, a 1-based start row and two flags, and clears
 * the shared static line1 and line2. doInBackground then skips to that row and reads two lines, or
 * four in loading mode, writing the four rows into limiter or bonuslimiter according to the bonus
 * flag. The first line read is returned and kept in result by onPostExecute.
 */
package com.lorvitia.android.apps.lightsout_colourmode;

import android.content.Context;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Reads a run of lines from an asset file in the background. setup must be called before execute.
 */
public class Loada extends AsyncTask<String, Integer, String>    {
	String result;
	 int rowNumber;
	 String fileName;
	 boolean loading;
	 Context context;
	 /**
	  * Static, so the last two lines read are shared by all instances, and each setup call clears
	  * them for everyone.
	  */
	 static String line1;
	 static String line2;
	 boolean bonus;
	 String row1Data;
	 String row2Data;
	 String row3Data;
	 String row4Data;
	
	 

	protected void setup(Context con, String fileName, int rowNumber , boolean loadibest, boolean bonusscore){
		context=con;
		this.fileName=fileName;
		this.rowNumber=rowNumber;
		loading=loadibest;
		bonus=bonusscore;
		line1=null;
		line2=null;
		
	}
	@Override
	protected String doInBackground(String... params) {
		
		String ret1Line=null;
		String ret2Line=null;
		
    try {
    	InputStream is=context.getAssets().open(fileName);
        InputStreamReader isr=new InputStreamReader(is);
		BufferedReader reader=new BufferedReader(isr, 1024);   
				
     for (int i=0;i<rowNumber-1;i++){		
		reader.readLine(); 
				}
			ret1Line = reader.readLine();
			ret2Line = reader.readLine();
	 if (loading==true){
			 row3Data = reader.readLine();	 
			row4Data = reader.readLine();
			 row1Data=ret1Line;
			 row2Data=ret2Line;
				 }
			 
    reader.close();
    isr.close();
    is.close();
    
    }     
    catch (IOException e) {
    // On a read failure the error is only printed; any lines not yet read stay null and are still
    // published below.
    e.printStackTrace();        
    }

		line1=ret1Line;
		line2=ret2Line;
		
		// In loading mode the four rows become the rows for difficulties 0 to 3 of the main or
		// bonus limit table.
		if (loading){
			if(bonus)
		loadbonusmain();
		   else
		  loadmain();	
	
		}
		
		return ret1Line;
	}
	private void loadmain(){
		
		MainMenu.limiter[0]=lister(row1Data);
		System.out.println("Main 1 done");
		MainMenu.limiter[1]=lister(row2Data);
		System.out.println("Main 2 done");
		MainMenu.limiter[2]=lister(row3Data);
		System.out.println("Main 3 done");
		MainMenu.limiter[3]=lister(row4Data);
		System.out.println("Main 4 done");
		
	}
	private void loadbonusmain(){
	
		MainMenu.bonuslimiter[0]=lister(row1Data);
		System.out.println("bounus 1 done");
		MainMenu.bonuslimiter[1]=lister(row2Data);
		System.out.println("bounus 2 done");
		MainMenu.bonuslimiter[2]=lister(row3Data);
		System.out.println("bounus 3 done");
		MainMenu.bonuslimiter[3]=lister(row4Data);
		System.out.println("bounus 4 done");
		
	}
	
	// parses a line of two-digit numbers
	protected int[] lister(String nList){
		
		
		// Each pair of digits becomes one number, so "0512" gives [5, 12].
		char[] array=nList.toCharArray();
		int j=0;
		int[] a= new int[array.length/2];
		
		
		for (int i=0;i<array.length;i++,i++){
			if (i%2==0){
				a[j]=Character.getNumericValue(array[i])*10+Character.getNumericValue(array[i+1]);
			j++;
			}
			
		}
				
	return a;
	
	}
	
	/**
	 * Replaces one difficulty's row of MainMenu.limiter with the parsed line.
	 */
	protected void loadlimit(String lim,int position){
		MainMenu.limiter[position]=list(lim);
		}
	
	protected int[] list(String nList){
		
		char[] array=nList.toCharArray();
		int j=0;
		int[] a= new int[array.length/2];
		
		
		for (int i=0;i<array.length;i++,i++){
			if (i%2==0){
				a[j]=Character.getNumericValue(array[i])*10+Character.getNumericValue(array[i+1]);
			j++;
			}
			
		}
		for (int i=0;i<a.length;i++){
		System.out.println("this is the clikck:" + a[i] + "  level number:"+i);
		
	}
		return a;
	}
	
	/**
	 * One flag per character: '1' gives false and any other character gives true, so "101" gives
	 * [false, true, false].
	 */
	protected boolean[] lights(String nList){
		int temp[]=new int[nList.length()];
		boolean[] b=new boolean[nList.length()];
		char[] array=nList.toCharArray();
		
		for (int i=0;i<array.length;i++){
			temp[i]=Character.getNumericValue(array[i]);
		if (temp[i]==1)	
		b[i]=false;				
		else
		b[i]=true;	
	}
	
		return b;
}
	
	
	
	/**
	 * Runs on the UI thread after doInBackground and keeps its return value.
	 */
	protected void onPostExecute(String result1) {
		result=result1;
	}
	
}
