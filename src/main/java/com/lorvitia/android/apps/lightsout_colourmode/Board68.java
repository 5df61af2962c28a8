/*
 * Runs an 8-row by 6-column lights game on two boolean layers, earr and earr2, shown through a
 * LightAdapter grid. initialise loads the level data with Loada and waits for it. It then copies
 * both layers into earrtemp and earr2temp, so restarter can return to the start. Each tap counts a
 * click and toggles cells by the rules of the current difficulty; checkit then calls completion
 * once no cell is lit in either layer. On pause the board and the level choice go to preferences,
 * and onCreate reads the level choice back when MainMenu.loaded is false.
 */
package com.lorvitia.android.apps.lightsout_colourmode;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.ToggleButton;

public class Board68 extends SGame{
Button rules;
boolean[][] earr=new boolean[8][6];
boolean[][] earr2=new boolean[8][6];
boolean[][] earrtemp=new boolean[8][6];
boolean[][] earr2temp=new boolean[8][6];
final Intent thisI=new Intent("com.lorvitia.android.apps.lightsout_colourmode.BOARDA");
boolean info;
 
@Override 
protected void onCreate(Bundle savedInstanceState) 
{ 
super.onCreate(savedInstanceState); 
// The level choice and difficulty flags are read from the values quicksave stored before
// initialise runs, because initialise uses them to pick the level file and line.
if(!MainMenu.loaded)
{
new reloada(Board68.this);
levelselect=sp.getInt("templev",1);
Selecter.dif=sp.getInt("tempdif",0);
Selecter.bon = sp.getBoolean("tempbon",false);
info=false;
}
setContentView(R.layout.board48);
setTopButtons();
initialise();
info=false;
}


/**
 * Rules dialog: setvis 0 inflates the first page layout, and any other value the second. When
 * opened from gameRules, info is true, so pressing the button opens the second page and clears
 * info. On that second page info is already false, so the button only closes it.
 */
public void guider(final int setvis,String setButt)
{
AlertDialog.Builder d=new AlertDialog.Builder(this);
 
LayoutInflater inflater = (LayoutInflater) getSystemService( LAYOUT_INFLATER_SERVICE );
View layout = inflater.inflate(setvis==0?R.layout.dlog:R.layout.classicboarders,(ViewGroup) (setvis == 0 ? findViewById(R.id.theroot) : null));
  d.setView(layout);
 
  d.setPositiveButton(setButt, new DialogInterface.OnClickListener() 
  { 
	  public void onClick(DialogInterface dialog, int id) 
	  { 
	    toplaybutt();
		if(info==true)
	    {
	    	guider(1, "Ok,got it");
	    	info=false;
	    	dialog.cancel(); 

	    }
	    else
	    {
	    	dialog.cancel();
	    }
	  } 
	  });
	  d.show(); 
}
/**
 * Same two-page flow as guider, with the layouts used when the difficulty is not classic.
 */
public void secguider(final int setvis, String butString) {
AlertDialog.Builder d = new AlertDialog.Builder(this);
 
 LayoutInflater inflater = (LayoutInflater) getSystemService( LAYOUT_INFLATER_SERVICE );
 View layout = inflater.inflate(setvis==0?R.layout.easydlog:R.layout.easyboarder,(ViewGroup) (setvis == 0 ? findViewById(R.id.theroot) : null));
 d.setView(layout); 
 d.setPositiveButton(butString, new DialogInterface.OnClickListener() 
 { 
    public void onClick(DialogInterface dialog, int id) 
    { 
      toplaybutt();
      if(info==true)
      {
      	secguider(1, "Ok,got it");
    	info=false;
    	dialog.cancel(); 

      }
      else
      {
      	dialog.cancel();
      }
    } 
    });
    d.show(); 
}

public void quicksave()
{
for(int ff=0;ff<8;ff++)
{
	for(int gg=0;gg<6;gg++)
	{
	// Keys are indexed by row*6+col, e.g. row 2, col 3 is stored under "tempid115" and
	// "tempid215".
	saveBoo("tempid1"+(ff*6+gg),earr[ff][gg]);
	saveBoo("tempid2"+(ff*6+gg),earr2[ff][gg]);
	}
}
saveInt("templev",levelselect);
saveInt("tempdif",Selecter.dif);
saveBoo("tempbon",Selecter.bon);
}

public void quickload()
{
complete=false;
Loada l=new Loada();
// File index is (bon?4:0)+dif, e.g. bonus at difficulty 1 gives 5. Line is (levelselect+1)*2 in
// classic, otherwise (levelselect+1)*3-1; levelselect 2 gives 6 or 8.
l.setup(Board68.this,FILENAME[(Selecter.bon?4:0)+Selecter.dif],(Selecter.dif==0)?((levelselect+1)*2):((levelselect+1)*3)-1,false,false);
l.execute();
// Saved cells are read while the loader runs; get() below blocks until it finishes, before
// Loada.line1 and line2 are parsed.
for(int ff=0;ff<8;ff++)
{
	for(int gg=0;gg<6;gg++)
	{
	earr[ff][gg]=sp.getBoolean("tempid1"+(ff*6+gg),false);
	earr2[ff][gg]=sp.getBoolean("tempid2"+(ff*6+gg),false);
	if(Selecter.dif==0)
	{
	earr2[ff][gg]=false;
	}
	}
}
try 
{
l.get();
} catch (Exception e) 
{
e.printStackTrace();
}

earrtemp=lights(Loada.line1,6,8);

if(Selecter.dif>0)
{
earr2=lights(Loada.line2,6,8);
}
}

 @Override
protected void onPause() 
{ 
quicksave();
super.onPause(); 
} 
@Override 
protected void onStart() 
{ 
super.onStart(); 
info=false;
} 

protected void onResume() 
{ 
super.onResume();
} 

public void initialise()
{
super.initialise();
complete=false;
Loada l=new Loada();
// Same file and line lookup as quickload; get() blocks so Loada.line1 and line2 are filled before
// lights parses them.
l.setup(Board68.this,FILENAME[(Selecter.bon?4:0)+Selecter.dif],(Selecter.dif==0)?((levelselect+1)*2):((levelselect+1)*3)-1,false,false);
l.execute();
try 
{
l.get();
} catch (Exception e) 
{
e.printStackTrace();
}
earr=lights(Loada.line1,6,8);
if(Selecter.dif>0)
{
earr2=lights(Loada.line2,6,8);
}

for(int w=0;w<8;w++)
{
for(int u=0;u<6;u++)
{
// Classic mode has no second layer, so it is cleared before the start copy; this way restarter and
// checkit see it as off.
if(Selecter.dif==0)
{
earr2[w][u]=false;
}
earrtemp[w][u]=earr[w][u];
earr2temp[w][u]=earr2[w][u];
}
}
gridView=findViewById(R.id.grid68);
gridView.setAdapter(new LightAdapter(Board68.this,earr,earr2,8,6));
gridView.setSoundEffectsEnabled(false);
// swallow move events so dragging does not scroll the grid
gridView.setOnTouchListener(new View.OnTouchListener()
{
public boolean onTouch(View L,MotionEvent event) 
{
if(event.getAction()==MotionEvent.ACTION_MOVE)
{
return true;
}
return false;
}
});
gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() 
{
@Override
public void onItemClick(AdapterView<?> parent, View v, int position, long id) 
{
// Every tap counts, then the toggle rule is chosen by difficulty: 0 uses the bounded plus shape,
// and any other value adds the second layer.
clickcount+=1;
playbutt();
if(Selecter.dif==0)
{
updateclassic(position);
}
else
{
updateeasy(position);			
}
checkit();
}
});
// Rules dialogs open by themselves only on non-bonus boards: level 0 in any difficulty, level 3 in
// classic, level 1 at difficulty 1.
if(Selecter.bon==false)
{
if(levelselect==0)
{
if(Selecter.dif==0)
{
guider(levelselect,"Ok, turn 'em off!!!");
}
else
{
secguider(levelselect,"Ok, Got it!");
}
}

if(levelselect==3)
{
if(Selecter.dif==0)
{
guider(levelselect,"Ok, Got it!");
}
}

if(levelselect==1)
{
if(Selecter.dif==1)
{
secguider(levelselect,"Ok, Got it");
}
}
}
}
public void setTopButtons()
{
// View lookup and listener wiring are posted with runOnUiThread, and count() is called once at the
// end.
Runnable setup=new Runnable()
{
public void run()
{
tv=findViewById(R.id.textView1);
restart=findViewById(R.id.refresher);
restart.setOnClickListener(new View.OnClickListener()
{

@Override
public void onClick(View arg0) 
{
restarter();
}});
sounder=findViewById(R.id.togg68);
sounder.setChecked(MainMenu.sound);
sounder.setBackgroundResource(MainMenu.sound==true?R.drawable.soundon:R.drawable.soundoff);
sounder.setOnClickListener(new View.OnClickListener()
{

@Override
public void onClick(View arg0) 
{
togger();
}
});
rules=findViewById(R.id.rulebutton);
rules.setOnClickListener(new View.OnClickListener()
{

@Override
public void onClick(View arg0) 
{
gameRules();
}
});
count();
}};runOnUiThread(setup);
}

public void checkit()
{
// A cell counts as lit when either layer is on; completion runs only when all 48 cells are off.
int cheka=0;
for(int w=0;w<8;w++)
{
for(int q=0;q<6;q++)
{
if(earr[w][q] || earr2[w][q])
{
cheka++;
}
}
}

if(cheka==0)
{
completion(thisI,Selecter.dif);
}
}

/**
 * Tapping toggles the cell and its four neighbours in earr, and its four diagonal neighbours in
 * earr2. For example, position 14 is row 2, col 2.
 */
private void updateeasy(int position)
{
int row=position/6;
int col=position%6;
count();
invert(row, col, 8, 6);	
invert(row-1, col, 8, 6);
invert(row+1, col, 8, 6);
invert(row, col+1, 8, 6);
invert(row, col-1, 8, 6);

shift(row+1, col+1, 8, 6);
shift(row+1, col-1, 8, 6);
shift(row-1, col+1, 8, 6);
shift(row-1, col-1, 8, 6);
}

/**
 * There is no bounds check here. Both coordinates go through split before indexing, then the cell
 * at x*maxY+y is redrawn with both layers.
 */
public void invert(int x,int y, int maxX,int maxY)
{
x=split(x,maxX);
y=split(y,maxY);
earr[x][y]=( earr[x][y]==true ? (false) : (true));
newrefresh(x*maxY+y,earr[x][y],earr2[x][y]);	
}

public void shift(int x,int y, int maxX,int maxY)
{
x=split(x,maxX);
y=split(y,maxY);
earr2[x][y]=( earr2[x][y]==true ? (false) : (true));
newrefresh(x*maxY+y,earr[x][y],earr2[x][y]);	
}

private void updateclassic(int position)
{
int row=position/6;
int col=position%6;
count();
envert(row, col);
envert(row+1, col);
envert(row-1, col);
envert(row, col+1);
envert(row, col-1);
}

/**
 * Classic toggle: neighbours off the 8x6 board are skipped, so edge and corner taps flip fewer
 * cells. The second layer is redrawn as false.
 */
public void envert(int rowpos,int colpos)
{
if(!(rowpos<0 || rowpos>7 || colpos<0 || colpos>5))
{
earr[rowpos][colpos]=( earr[rowpos][colpos]==true ? (false) : (true));
newrefresh(rowpos*6+colpos,earr[rowpos][colpos],false);
}
}

@Override
public void restarter()
{
// Restores both layers from the start copies, redraws each cell, and resets the click counter to
// zero.
toplaybutt();	
for(int w=0;w<8;w++)
{
	for(int u=0;u<6;u++)
	{
	earr[w][u]=earrtemp[w][u];
	earr2[w][u]=earr2temp[w][u];
	newrefresh(w*6+u,earr[w][u],earr2[w][u]);
	}
}
clickcount=0;
count();
}

public void togger()
{
toplaybutt();	
// Flips the global sound setting, stores it under "setsound", and swaps the button image to match.
if(MainMenu.sound==true)
{
MainMenu.sound=false;
saveBoo("setsound",false);
sounder.setBackgroundResource(R.drawable.soundoff);
}
else
{
MainMenu.sound=true;
saveBoo("setsound",true);
sounder.setBackgroundResource(R.drawable.soundon);
}
}
public void gameRules()
{
// Setting info makes the first dialog's button lead on to the second rules page.
info=true;
toplaybutt();
if(Selecter.dif==0)
{
guider(0,"Next");
}
else
{
secguider(0,"Next");
}
}
}
