/*
 * Runs a 12-row by 8-column lights game on two boolean layers, arr and arr2, shown through a
 * LightAdapter grid. initialise loads the level with Loada, waits for it and keeps start copies
 * for restarter. It then wires the grid so each tap counts a click, toggles cells and lets checkit
 * call completion once no cell in either layer is lit. Difficulty 2 uses updateinter; any other
 * value uses updatehard, which adds knight-move cells.
 */
package com.lorvitia.android.apps.lightsout_colourmode;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.ToggleButton;

public class Board812 extends SGame {
    boolean[][] arr=new boolean[12][8];
    boolean[][] arr2=new boolean[12][8];
	boolean[][] arrtemp=new boolean[12][8];
	boolean[][] arr2temp=new boolean[12][8];
	final  Intent In =new Intent("com.lorvitia.android.apps.lightsout_colourmode.BOARDB");

    @Override 
    protected void onCreate(Bundle savedInstanceState) 
    { 
    super.onCreate(savedInstanceState); 
    setContentView(R.layout.board96);
    setTopButtons();
    initialise();
    }
	 
	@Override 
	protected void onPause() 
	{ 
	super.onPause(); 
	} 
	@Override
	protected void onResume() 
	{ 
	super.onResume();
	} 
	

	public void initialise()
	{
	super.initialise();
    complete=false;

	Loada l=new Loada();
	l.setup(Board812.this,FILENAME[(Selecter.bon?4:0)+Selecter.dif],(Selecter.dif==0)?((levelselect+1)*2):((levelselect+1)*3)-1,false,false);
	l.execute();

	try 
	{
	l.get();
	} catch (Exception e) 
	{
	e.printStackTrace();
	}
	arr=lights(Loada.line1,8,12);
	arr2=lights(Loada.line2,8,12);
	
	// These start copies are what restarter restores; they must be taken before any tap changes
	// arr or arr2.
	for(int w=0;w<12;w++)
	{
	for(int u=0;u<8;u++)
	{
		arrtemp[w][u]=arr[w][u];
		arr2temp[w][u]=arr2[w][u];
	}
	}
	gridView=findViewById(R.id.grid812);
	gridView.setAdapter(new LightAdapter(Board812.this,arr,arr2,12,8));
	gridView.setSoundEffectsEnabled(false);
	// swallow move events so dragging does not scroll the grid
	gridView.setOnTouchListener(new View.OnTouchListener(){

	public boolean onTouch(View L,MotionEvent event)
	{
	if(event.getAction()==MotionEvent.ACTION_MOVE)
	{
	return true;
	}
	return false;
	}});
	gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) 
	{
	clickcount+=1;
	playbutt();
	if(Selecter.dif==2)
	{
	updateinter(position);
	}
	else
	{
	updatehard(position);
	}
	checkit();
	}
	}); 
	}
	
	public void  setTopButtons()
	{
	Runnable setup=new Runnable()
	{
	public void run()
	{
	// Same wiring as the 8x6 board, on the 812 view ids and without a rules button; count() is
	// called once at the end.
	tv=findViewById(R.id.textView812);
	restart=findViewById(R.id.refresher812);
	restart.setOnClickListener(new View.OnClickListener()
	{

	@Override
	public void onClick(View arg0) 
	{
	restarter();
	}});
	sounder=findViewById(R.id.togg812);
	sounder.setBackgroundResource(MainMenu.sound==true?R.drawable.soundon:R.drawable.soundoff);
	sounder.setChecked(MainMenu.sound);
	sounder.setOnClickListener(new View.OnClickListener()
	{

	@Override 
	public void onClick(View arg0) 
	{ 
	togger();
	}
	});
	count();
	}};runOnUiThread(setup);
	}

	public void checkit()
	{
	// Completion needs both layers off in all 96 cells.
	int cheka=0;
	for(int w=0;w<12;w++)
	{
	for(int q=0;q<8;q++)
	{
	if(arr[w][q] || arr2[w][q])
	{
	cheka++;
	}	
	}
	}
	if(cheka==0)
	{
	completion(In,Selecter.dif);
	}
	}

	private void updateinter(int position)
	{
	// Rows have 8 cells, so position 20 is row 2, col 4. The cell and its plus neighbours flip in
	// arr, and the diagonals flip in arr2.
	int row=position/8;
	int col=position%8;
	count();
	invert(row, col, 12, 8);	
	invert(row-1, col, 12, 8);
	invert(row+1, col, 12, 8);
	invert(row, col+1, 12, 8);
	invert(row, col-1, 12, 8);

	shift(row+1, col+1, 12, 8);
	shift(row+1, col-1, 12, 8);
	shift(row-1, col+1, 12, 8);
	shift(row-1, col-1, 12, 8);
	}
	
	public void invert(int x,int y, int maxX,int maxY)
	{
	// Offsets can leave the board; both coordinates go through split before indexing, and the cell
	// at x*maxY+y is redrawn.
	x=split(x,maxX);
	y=split(y,maxY);
	arr[x][y]=( arr[x][y]==true ? (false) : (true));
	newrefresh(x*maxY+y,arr[x][y],arr2[x][y]);	
	}
	
	public void shift(int x,int y, int maxX,int maxY)
	{
	x=split(x,maxX);
	y=split(y,maxY);
	arr2[x][y]=( arr2[x][y]==true ? (false) : (true));
	newrefresh(x*maxY+y,arr[x][y],arr2[x][y]);	
	}

	/**
	 * Flips one cell in both layers at once, then redraws it.
	 */
	public void both(int x,int y, int maxX,int maxY)
	{
	x=split(x,maxX);
	y=split(y,maxY);
	arr[x][y]=( arr[x][y]==true ? (false) : (true));
	arr2[x][y]=( arr2[x][y]==true ? (false) : (true));
	newrefresh(x*maxY+y,arr[x][y],arr2[x][y]);	
	}
	
	/**
	 * Same plus and diagonal pattern as updateinter, plus the eight knight-move cells, each
	 * flipped in both layers. Offsets of 2 also pass through split.
	 */
	private void updatehard(int position)
	{
	int row=position/8;
	int col=position%8;
	count();

	invert(row, col, 12, 8);	
	invert(row-1, col, 12, 8);
	invert(row+1, col, 12, 8);
	invert(row, col+1, 12, 8);
	invert(row, col-1, 12, 8);

	shift(row+1, col+1, 12, 8);
	shift(row+1, col-1, 12, 8);
	shift(row-1, col+1, 12, 8);
	shift(row-1, col-1, 12, 8);

	both(row+2, col+1, 12, 8);
	both(row+2, col-1, 12, 8);
	both(row+1, col+2, 12, 8);
	both(row+1, col-2, 12, 8);
	both(row-1, col+2, 12, 8);
	both(row-1, col-2, 12, 8);
	both(row-2, col+1, 12, 8);
	both(row-2, col-1, 12, 8);
	}
	
	@Override
	public void restarter()
	{
	// Restores both layers from the start copies, redraws each cell at w*8+u, and resets the click
	// counter.
	toplaybutt();	
	for(int w=0;w<12;w++)
	{
		for(int u=0;u<8;u++)
		{
		arr[w][u]=arrtemp[w][u];
		arr2[w][u]=arr2temp[w][u];
		newrefresh(w*8+u,arr[w][u],arr2[w][u]);
		}
	}
	clickcount=0;
	count();
	}

	/**
	 * Flips the global sound setting and stores it under "setsound". When sound is switched on,
	 * tobut is played straight through soundPool, but only if it is nonzero.
	 */
	public void togger()
	{
	if(MainMenu.sound==true)
	{
	MainMenu.sound=false;
	saveBoo("setsound",false);
	sounder.setBackgroundResource(R.drawable.soundoff);
	}
	else
	{
	if(tobut!=0)
	{
	soundPool.play(tobut, 1, 1, 0, 0, 1);
	}
	MainMenu.sound=true;
	saveBoo("setsound",true);
	sounder.setBackgroundResource(R.drawable.soundon);
	}
	}
}
