/*
 * Shows a menu screen where one click handler, the activity itself, serves every tappable view and
 * dispatches on the clicked view's id. Share, rate and more-apps run only when Util.isOnline
 * reports a connection; otherwise Util.showAlert shows the no-network alert. The gallery button
 * opens Photogallery without any network check.
 */
package com.wellatec.lalithasrm;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class More extends Activity implements View.OnClickListener  
{
	Button bt_gallery;
	TextView tv_gallery;
	ImageView image;
	ImageView img_share,img_like,img_moreapps;
	Intent shareintent;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more); 
		
		bt_gallery=findViewById(R.id.btn_gallery);
		img_share=findViewById(R.id.share);
		img_like=findViewById(R.id.like);
		img_moreapps=findViewById(R.id.moreapps);
		
		img_share.setOnClickListener(this);
		img_like.setOnClickListener(this);
		img_moreapps.setOnClickListener(this);		
		
		bt_gallery.setOnClickListener(this);
		tv_gallery=findViewById(R.id.text_gallery);
		image = findViewById(R.id.home_iv);
		image.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v)
	{
		switch(v.getId())
		{
		case R.id.share:
			if (Util.isOnline(this)==true) 
			{
				shareintent = new Intent(Intent.ACTION_SEND);
				shareintent.setType("text/plain");
	
				shareintent.putExtra(Intent.EXTRA_TEXT,"Lalitha Sahasranamam Multilingual");
	
				// Same key as the line above, so this message replaces the earlier text and is the
				// only one shared.
				shareintent.putExtra(Intent.EXTRA_TEXT, "!! ** Lalitha Sahasranamam  ** !!" + "\n\n "
										+ "Now you can install it from the Google Play Store!" + " \n \n"
										+ "https://play.google.com/store/apps/details?id=com.wellatec.lalithasrm&hl=en" + " \n");
				// The chooser makes the user pick a target app each time instead of using a saved
				// default.
				startActivity(Intent.createChooser(shareintent,"Share"));
			} else {
				Util.showAlert(this,Util.ALERT_NO_NETWORK);
			}

			break;
		
		case R.id.like:
			if (Util.isOnline(this)==true) {
				final String appPackageName =getPackageName();
				try 
				{
					// The market scheme opens the store app directly; if no app handles it, the
					// exception below falls back to the web page for the same package.
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));

				} catch (ActivityNotFoundException anfe)
				{
					startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id="+ appPackageName)));
				}
			} else {
				Util.showAlert(this,Util.ALERT_NO_NETWORK);
			}

			break;
		
			case R.id.moreapps: 
				if (Util.isOnline(this)==true)
				{
					startActivity(new Intent(getApplicationContext(),Moreapps.class));
				} else {
					Util.showAlert(this,Util.ALERT_NO_NETWORK);
				}
	
				break;
		case R.id.btn_gallery:
			startActivity(new Intent(this, Photogallery.class));
			break;

		// Clicks on home_iv, which is registered with this listener too, land here and do nothing.
		default:

		}

	}


}
