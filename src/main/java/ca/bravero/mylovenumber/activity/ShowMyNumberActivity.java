/*
 * Shows the saved number and message full-screen in landscape, with the colours and background
 * picked by Theme and a banner ad added to the layout. It reads everything it shows from static
 * fields: Theme is set by MenuPrincipale.go before launch, and the texts and pixel sizes come from
 * MenuPrincipale. In onCreate, init must run first, because initBackground and initadmob use the
 * my_number, my_txt and layout views it looks up.
 */
package ca.bravero.mylovenumber.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.tapfortap.TapForTap;

public class ShowMyNumberActivity extends Activity{
 
	 TextView my_number;
	 /**
	  * Written by MenuPrincipale.go just before this activity starts; only values 1 to 7 are
	  * matched by initBackground.
	  */
	 public static int Theme;
	 String my_tel_number;
	 RelativeLayout layout;
	 TextView my_txt;
	 String my_tel_txt;
	 private AdView adView;
	 @Override
	 public void onCreate(Bundle savedInstanceState) {
	     super.onCreate(savedInstanceState);
	     setContentView(R.layout.main);
	     init();
	     initBackground();
	     initadmob();
	 }
	 
	 private void init()
	 {
		 my_number=(TextView)findViewById(R.id.mynumbershow);
		 // The strings are read once at creation, so changes made in the dialog show up the next
		 // time this activity opens.
		 my_tel_number=MenuPrincipale.static_number;
		 my_txt=(TextView)findViewById(R.id.mytext);
		 my_tel_txt=MenuPrincipale.static_text;
		 // Sizes come from the width searches in MenuPrincipale, in pixels; an empty text gets size 5.
		 my_number.setTextSize(TypedValue.COMPLEX_UNIT_PX, MenuPrincipale.getSizeText());
		 my_number.setText(my_tel_number);
		 my_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, MenuPrincipale.getSizeText2());
		 my_txt.setText(my_tel_txt);
		 layout=(RelativeLayout)findViewById(R.id.rl);
		 setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	 }
	  public void initadmob()
	    {
	    
	    	TapForTap.initialize(this, "YOUR_TAPFORTAP_API_KEY");
			// Create an ad
	    	adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
			// Add the ad to the view
			layout.addView(adView);
			// Initiate a generic request
			AdRequest adRequest = new AdRequest();
			// The banner is added to layout before loading, which relies on init having assigned
			// layout.
			adView.loadAd(adRequest);
			 
			}
	 @Override
	 public void onDestroy() {
		 adView.destroy();
		 super.onDestroy();
	 }
	 public void initBackground()
	 {
	    // Each case gives both TextViews the same colour and picks a background drawable; a Theme
	    // outside 1 to 7 matches no case and leaves the layout's default look.
	    switch(Theme)
	    {
	    case 1:
	    	my_number.setTextColor(Color.rgb(0, 255, 0));
	    	my_txt.setTextColor(Color.rgb(0, 255, 0));
	    	layout.setBackgroundResource(R.drawable.fnoel);
	    	break;
	    case 2:
	    	my_number.setTextColor(Color.rgb(0, 255, 0));
	    	my_txt.setTextColor(Color.rgb(0, 255, 0));
	    	layout.setBackgroundResource(R.drawable.flove);
	    	break;
	    case 3:
	    	my_number.setTextColor(Color.rgb(255, 255, 255));
	    	my_txt.setTextColor(Color.rgb(255, 255, 255));
	    	layout.setBackgroundResource(R.drawable.fhalloween);
	    	break;
	    case 4:
	    	my_number.setTextColor(Color.rgb(255, 0, 0));
	    	my_txt.setTextColor(Color.rgb(255, 0, 0));
	    	layout.setBackgroundResource(R.drawable.fsmile);
	    	break;
	    case 5:
	    	my_number.setTextColor(Color.rgb(255, 0, 0));
	    	my_txt.setTextColor(Color.rgb(255, 0, 0));
	    	layout.setBackgroundResource(R.drawable.fkiss);
	    	break;
	    case 6:
	    	my_number.setTextColor(Color.rgb(255, 255, 255));
	    	my_txt.setTextColor(Color.rgb(255, 255, 255));
	    	layout.setBackgroundResource(R.drawable.fhappynewyear);
	    	break;
	    case 7:
	    	my_number.setTextColor(Color.rgb(0, 148, 255));
	    	my_txt.setTextColor(Color.rgb(0, 148, 255));
	    	layout.setBackgroundResource(R.drawable.fmemez);
	    	break;
	    }
	 }
}
