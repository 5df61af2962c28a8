/*
 * Lists every level whose stored score is below its limit, from both the normal and the bonus
 * tables, as three text columns: level label, score and limit. buts binds the views and empties
 * the column strings, the two list methods append matching rows, and setTex shows the result.
 */
package com.lorvitia.android.apps.lightsout_colourmode;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class Bclicks extends Activity {
TextView level;
TextView record;
TextView best;

String[] lines=new String[3];

@Override
protected void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
setContentView(R.layout.bestclickfile);
buts();

listBelowLimit();
listBonusBelowLimit();

setTex();
}

public void setTex()
{
level.setText(lines[0]);
record.setText(lines[1]);
best.setText(lines[2]);
}
 
public void buts()
{
level=findViewById(R.id.bclevels);
record=findViewById(R.id.bcrecord);
best=findViewById(R.id.bcbestclicks);
// Starting from "" matters: if an entry were left null, the first concatenation would print
// "null".
for(int zz=0;zz<3;zz++)
{
lines[zz]="";
}
} 
 
@Override 
protected void onPause() 
{ 
super.onPause(); 
} 
public String addsometext(String item, String text) // returns item with text and a newline appended
{ 
return item+text+"\n";
} 


public void listBelowLimit()
{
for(int h=0;h<4;h++)
{
for(int g=0;g<100;g++)
{
if(MainMenu.scores[h][g]<MainMenu.limiter[h][g])
{
// Label for table h, level g, e.g. h=1, g=7 gives "M1L7". Each column gets one newline-ended
// entry, so rows in the three views line up.
lines[0]=addsometext(lines[0],"M"+h+"L"+g);
lines[1]=addsometext(lines[1],""+MainMenu.scores[h][g]);
lines[2]=addsometext(lines[2],""+MainMenu.limiter[h][g]);
}
}
}
}

public void listBonusBelowLimit()
{
for(int h=0;h<4;h++)
{
for(int g=0;g<100;g++)
{
if(MainMenu.bonusscores[h][g]<MainMenu.bonuslimiter[h][g])
{
lines[0]=addsometext(lines[0],"M"+h+"L"+g);
lines[1]=addsometext(lines[1],""+MainMenu.bonusscores[h][g]);
lines[2]=addsometext(lines[2],""+MainMenu.bonuslimiter[h][g]);
}
}
}
}
}
