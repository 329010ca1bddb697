/*
 * Shows a landscape menu that loads a saved number and message from app-private files at start-up,
 * sizes each to fit the screen, and lets the user pick one of seven themes. Its public static
 * fields (static_number, static_text, sizeText, sizeText2, widthScreen, instance) are how
 * SetYourNumber and ShowMyNumberActivity share its state. In onCreate, init must run before
 * initFile and iniFileTxt, because the size searches those two call measure against widthScreen,
 * which init sets. Picking a theme while the number is empty opens the entry dialog instead of the
 * display screen.
 */
package ca.bravero.mylovenumber.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class MenuPrincipale extends Activity implements OnClickListener{
	
	LinearLayout layout;
	Display display;
	public static int widthScreen;
	public static float sizeText;
	public static float sizeText2;
	public static Typeface type;
	/**
	 * Starts as "" so that go() opens the dialog until a number is loaded from number.txt or saved
	 * from the dialog; an empty number.txt also leaves it "".
	 */
	public static String static_number= "";
	/**
	 * Stays null until text.txt is read or the dialog saves; on first run iniFileTxt writes the
	 * file but does not load it here.
	 */
	public static String static_text;
	/**
	 * Assigned last in onCreate; SetYourNumber calls the file writers through it, so it is null
	 * until the first onCreate finishes.
	 */
	public static MenuPrincipale instance;
	
	//widget
	TextView phonenumber;
	/**
	 * Theme buttons; onClick maps th1 to th7 onto theme numbers 1 to 7.
	 */
	TextView th1;TextView th2;TextView th3;TextView th4;TextView th5;TextView th6;TextView th7;
	
	private AdView adView;
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu);
        
        init();
        initadmob();
        initFile();
        iniFileTxt();
        instance=this;
    }
    public void initadmob()
    {	
    	AdRequest adRequest = new AdRequest();		// Paramettres par defaut.
		adView = (AdView)this.findViewById(R.id.adView);
		adView.loadAd(adRequest);   
    }
    private void init()
    {
    	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    	Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay(); 
        // The display height is stored as the width limit that both text-size searches compare
        // measured text widths against.
        MenuPrincipale.setWidthScreen(display.getHeight());
        // The typeface is kept static, but only the phonenumber view is given it here.
        type=Typeface.createFromAsset(getAssets(), "fonts/chiller.ttf");
        layout=(LinearLayout)findViewById(R.id.ll);
        //Phone number
        phonenumber=(TextView)findViewById(R.id.phonenumber);
		phonenumber.setTypeface(type);
		phonenumber.setText("Phone Number");
		phonenumber.setOnClickListener(this);
		
		//themes
        th1=(TextView)findViewById(R.id.th1);th1.setOnClickListener(this);
        th2=(TextView)findViewById(R.id.th2);th2.setOnClickListener(this);
        th3=(TextView)findViewById(R.id.th3);th3.setOnClickListener(this);
        th4=(TextView)findViewById(R.id.th4);th4.setOnClickListener(this);
        th5=(TextView)findViewById(R.id.th5);th5.setOnClickListener(this);
        th6=(TextView)findViewById(R.id.th6);th6.setOnClickListener(this);
        th7=(TextView)findViewById(R.id.th7);th7.setOnClickListener(this);
        
    }
    public static String getStatic_number() {
		return static_number;
	}
	public static void setStatic_number(String static_number) {
		MenuPrincipale.static_number = static_number;
	}
	public static float getSizeText() {
		return sizeText;
	}
	public static void setSizeText(float sizeText) {
		MenuPrincipale.sizeText = sizeText;
	}
		
	public static int getWidthScreen() {
		return widthScreen;
	}
	public static void setWidthScreen(int widthScreen) {
		MenuPrincipale.widthScreen = widthScreen;
	}
	public void showDialog()
	{
		SetYourNumber syn=new SetYourNumber(this);
        syn.setTitle("Phone Number");
        syn.show();
	}

	/**
	 * The theme is handed over through the static ShowMyNumberActivity.Theme, set before
	 * startActivity so the new activity reads it in its onCreate.
	 */
	public void go(int theme)
	{
		if("".equals(static_number))
	    	  showDialog();
	      else
	      {
	    	  Intent themetest=new Intent(this, ShowMyNumberActivity.class);
		      ShowMyNumberActivity.Theme=theme;
		      startActivity(themetest);	
	      }
	}
	@Override
	public void onDestroy() {
	    // adView is assigned in initadmob, so a destroy before that point finds null.
	    if (adView != null) {
	      adView.destroy();
	    }
	    super.onDestroy();
	  }
	@Override
	public void onClick(View v) {
		// Each check compares view identity; the checks are separate ifs, and only one can match a
		// given view.
		if(v==phonenumber)
			showDialog();
		if(v==th1)
		{
			go(1);   
		}
		if(v==th2)
		{
			go(2);   
		}
		if(v==th3)
		{
			go(3);   
		}
		if(v==th4)
		{
			go(4);   
		}
		if(v==th5)
		{
			go(5);   
		}
		if(v==th6)
		{
			go(6);   
		}
		if(v==th7)
		{
			go(7);   
		} 
	}
	/**
	 * Grows the size from 10 in steps of 10 until the measured width of txt exceeds widthScreen,
	 * then stores the last size that fitted. Example: if size 40 is the first too wide, i ends at
	 * 50 and sizeText is 30. Empty text skips the loop and gives 5, as does text too wide at 10.
	 */
	public static void sherchTheTextSize(String txt)
	{
		 Paint p=new Paint();
		int i = 10;
		boolean notFound=false;
		if(txt.length()!=0)
		{
			while(notFound!=true)
			{
				p.setTextSize(i);
				float textWidth = p.measureText(txt);
				if (textWidth > widthScreen) {
					Log.i("test", static_number);
					notFound=true;
				}
				i+=10;
					
			}
		}
		
		sizeText=Math.max(i-20, 5);
	}
	/**
	 * Runs the same search as sherchTheTextSize, but stores the result in sizeText2 for the
	 * message and does not log.
	 */
	public static void sherchTheTextSizeTxt(String txt)
	{
		 Paint p=new Paint();
		int i = 10;
		boolean notFound=false;
		if(txt.length()!=0)
		{
			while(notFound!=true)
			{
				p.setTextSize(i);
				float textWidth = p.measureText(txt);
				if (textWidth > widthScreen) {
					notFound=true;
				}
				i+=10;
					
			}
		}
		
		sizeText2=Math.max(i-20, 5);
	}
	/**
	 * A missing text.txt is created holding "Message:" without being read back; an existing one is
	 * read whole into static_text and sized.
	 */
	private void iniFileTxt()
	{
		final File ls= this.getFilesDir();
	 	final File test= new File(ls,"text.txt");
	 	if(!test.exists()){
	 		try{  
	 			FileOutputStream fos = openFileOutput("text.txt", Context.MODE_PRIVATE);
				DataOutputStream dos = new DataOutputStream(fos);
				dos.write("Message:".getBytes());	 
				// Closing fos is enough because DataOutputStream.write passes the bytes straight
				// to the wrapped stream.
				fos.close();
	 		}catch(Exception e) {
	 			e.printStackTrace();
	 		}
	 	}else {
	 		final File fl= new File(ls.getAbsolutePath()+"/text.txt");
	 		try {
	 			FileInputStream fis = new FileInputStream(fl);
	 			DataInputStream dis =new DataInputStream(fis);
	 			// The buffer is sized by available(), and the bytes are decoded with the platform
	 			// default charset.
	 			byte[] b = new byte[fis.available()];
	 			dis.read(b, 0, fis.available());
	 			static_text=new String(b);
	 			sherchTheTextSizeTxt(static_text);
	 			fis.close();
	 		} catch(Exception e ) {
	 			e.printStackTrace();
	 		}
	 	}
	}
	/**
	 * A missing number.txt is created empty, so static_number stays "" and go() will ask for a
	 * number; an existing file is loaded and sized.
	 */
	private void initFile()
	{
	 	final File ls= this.getFilesDir();
	 	final File test= new File(ls,"number.txt");
	 	if(!test.exists()){
	 		try{  
	 			FileOutputStream fos = openFileOutput("number.txt", Context.MODE_PRIVATE);
				fos.close();
	 		}catch(Exception e) {
	 			e.printStackTrace();
	 		}
	 	}else {
	 		final File fl= new File(ls.getAbsolutePath()+"/number.txt");
	 		try {
	 			FileInputStream fis = new FileInputStream(fl);
	 			DataInputStream dis =new DataInputStream(fis);
	 			byte[] b = new byte[fis.available()];
	 			dis.read(b, 0, fis.available());
	 			static_number=new String(b);
	 			Log.i("test", static_number);
	 			sherchTheTextSize(static_number);
	 			fis.close();
	 		} catch(Exception e ) {
	 			e.printStackTrace();
	 		}
	 	}
	}
	/**
	 * Replaces all of number.txt with static_number, so callers must set static_number first, as
	 * SetYourNumber does.
	 */
	public void ecrireSurFile()
	{
		final File ls= this.getFilesDir();
		final File test= new File(ls.getAbsolutePath()+"/number.txt");
		try {  
			FileOutputStream  fos = new FileOutputStream (test);
			DataOutputStream dos = new DataOutputStream(fos);
			dos.write(static_number.getBytes());	 
			fos.close();
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	public static MenuPrincipale getInstance() {
		return instance;
	}
	/**
	 * Replaces all of text.txt with static_text; the dialog sets static_text just before calling
	 * this.
	 */
	public void ecrireSurFileTxt()
	{
		final File ls= this.getFilesDir();
		final File test= new File(ls.getAbsolutePath()+"/text.txt");
		try {  
			FileOutputStream  fos = new FileOutputStream (test);
			DataOutputStream dos = new DataOutputStream(fos);
			dos.write(static_text.getBytes());	 
			fos.close();
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	public static float getSizeText2() {
		return sizeText2;
	}
	
}
