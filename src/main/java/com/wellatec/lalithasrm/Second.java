/*
 * Shows one full-size image from GlobalData.lrg_image, chosen by the ig_id intent extra. Prev and
 * next buttons and horizontal flings step through the array and wrap at both ends, with the
 * position shown as "n/total". The field ig_id is the single cursor shared by every handler, so
 * save and set-wallpaper always act on the image currently displayed. Saving writes a PNG scaled
 * to the screen size into a myfiles folder on external storage, and set-wallpaper installs the
 * same scaled bitmap. A banner ad loads on create and pauses and resumes with the activity.
 */
package com.wellatec.lalithasrm;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class Second extends Activity 
{
	Bitmap bitmap;
	ImageView lrg_img;	
	DisplayMetrics disp;
	Button nxt,prvs;
	Button valu;
	int ig_id;
	Button save_sd_card;
	Button set_wallpaper;
	int height;
	int width;	
	WallpaperManager wm;
	AdView adView;
		
	/**
	 * Forwards the touch to the shared gesture detector; the image's own touch listener below does
	 * the same.
	 */
	public boolean onTouch(View v, MotionEvent event) 
	{
		return gestureDetector.onTouchEvent(event);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.second);
		adView = this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
	    
		
		
		
		
		// The screen size in pixels is read once and later used as the target size when scaling
		// bitmaps to save or to set as wallpaper.
		disp = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(disp);
		width = disp.widthPixels;
		height = disp.heightPixels;

		lrg_img = findViewById(R.id.lrg_image);
		prvs = findViewById(R.id.prvs_btn);
		nxt = findViewById(R.id.nxt_btn);
		valu = findViewById(R.id.valu_btn);
		save_sd_card = findViewById(R.id.sd_card_btn);
		set_wallpaper = findViewById(R.id.set_wall_btn);
		 
		Intent i = getIntent();
		// Defaults to 0, the first image, when the launching intent carries no extra.
		ig_id = i.getIntExtra("ig_id", 0);
		
		// Shows the image at ig_id with its 1-based position; for example, ig_id 2 shows "3/6".
		for (int a = 0; a <= GlobalData.lrg_image.length; a++) 
		{
			if (a == ig_id) 
			{
				lrg_img.setImageResource(GlobalData.lrg_image[ig_id]);
				valu.setText((a + 1) + "/" + GlobalData.lrg_image.length);
				break;
			}
		}
		prvs.setOnClickListener(new View.OnClickListener() 
		{

			@Override
			public void onClick(View arg0)
			{
				// Decrement first, then wrap inside the loop: from 0 this gives -1, which resets
				// to 5 and shows "6/6".
				ig_id--;
				
				for (int a = 0; a < GlobalData.lrg_image.length; a++) 
				{
					// Wrap around to the last image
					if ((ig_id < 0)) 
					{
						ig_id = GlobalData.lrg_image.length - 1;
					}
					if (ig_id == a) 
					{
						
						lrg_img.setImageResource(GlobalData.lrg_image[ig_id]);
						valu.setText((a + 1) + "/" + GlobalData.lrg_image.length);
					}
				}
			}
		});
		nxt.setOnClickListener(new View.OnClickListener() 
		{

			@Override
			public void onClick(View v) 
			{
			
				// From the last index, 5 becomes 6, equal to the length, so it resets to 0 and
				// shows "1/6".
				ig_id++;
				for (int b = 0; b < GlobalData.lrg_image.length; b++)
				{
					if ((ig_id == GlobalData.lrg_image.length)) 
					{
						ig_id = 0;
					}
					if (ig_id == b) 
					{
						lrg_img.setImageResource(GlobalData.lrg_image[ig_id]);
						valu.setText(b + 1 + "/" + GlobalData.lrg_image.length);
					}

				}

			}

			
		});
		// Touches on the image go to the gesture detector so that swipes can change the picture.
		lrg_img.setOnTouchListener(new View.OnTouchListener() 
		{

			

			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				return gestureDetector.onTouchEvent(event);
			}
		});
		save_sd_card.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				
				// The resource entry name becomes the file name, so each image saves to its own
				// file, such as img3.png.
				String img_name = getResources().getResourceEntryName(GlobalData.lrg_image[ig_id]);

				File sd = Environment.getExternalStorageDirectory();
				File dest = new File(sd.getAbsolutePath() + "/myfiles");

				dest.mkdirs();
				// An existing file is left untouched, so saving the same image again only shows a
				// message.
				if (new File(dest, img_name + ".png").exists())
				{
					Toast.makeText(getApplicationContext(),"Image alredy exists", Toast.LENGTH_LONG).show();
				} 
				else
				{
					// Try-with-resources closes the stream even when writing throws.
					try (FileOutputStream out = new FileOutputStream(new File(dest, img_name + ".png")))
					{
						bitmap = BitmapFactory.decodeResource(getResources(),GlobalData.lrg_image[ig_id]);
						if (bitmap != null)
						{
							// Stretched to the exact screen width and height, so the saved image
							// takes the display's aspect ratio; the quality value 90 is ignored
							// for lossless PNG.
							Bitmap bmpOut = Bitmap.createScaledBitmap(bitmap, width, height, true);
							bmpOut.compress(Bitmap.CompressFormat.PNG, 90, out);
						}
						out.flush();
						out.close();
						Toast.makeText(getApplicationContext(),"Image succesfully saved",Toast.LENGTH_LONG).show();

					} catch (FileNotFoundException e)
					{
						e.printStackTrace();
						Toast.makeText(getApplicationContext(),"Image save failed",Toast.LENGTH_LONG).show();
					}
					catch (IOException e) 
					{
						e.printStackTrace();
						Toast.makeText(getApplicationContext(),"Image save failed",Toast.LENGTH_LONG).show();
					}
				}
			}
		});
		
		set_wallpaper.setOnClickListener(new View.OnClickListener() 
		{

			

			@Override
			public void onClick(View v)
			{

				
				// The bitmap is decoded fresh from the resource on every tap, and the shared field
				// is overwritten.
				bitmap = BitmapFactory.decodeResource(getApplication().getResources(), GlobalData.lrg_image[ig_id]);
				if (bitmap != null) 
				{
					Bitmap bmpOut = Bitmap.createScaledBitmap(bitmap, width, height, true);
					wm = WallpaperManager.getInstance(getApplicationContext());
					try
					{
						wm.setBitmap(bmpOut);
						Toast.makeText(getApplicationContext(),"set as wallpaper succesfully done",Toast.LENGTH_LONG).show();
					} catch (IOException e) 
					{
						
						e.printStackTrace();
						Toast.makeText(getApplicationContext(),"set as wallpaper failed", Toast.LENGTH_LONG).show();
					}
				} else {
					Toast.makeText(getApplicationContext(),"set as wallpaper failed", Toast.LENGTH_LONG).show();
				}
			}
		});
	}
	/**
	 * A field initializer creates the detector when the activity is constructed, before onCreate
	 * wires the touch listeners that use it.
	 */
	GestureDetector gestureDetector = new GestureDetector(new GestureListener());
	class GestureListener extends GestureDetector.SimpleOnGestureListener
	{

		/**
		 * Minimum horizontal distance in pixels and velocity in pixels per second for a fling to
		 * count as a swipe.
		 */
		int SWIPE_THRESHOLD = 100;
		int SWIPE_VELOCITY_THRESHOLD = 100;

		@Override
		public boolean onDown(MotionEvent event)
		{
			// Returning true on down is required for the detector to keep tracking the gesture and
			// later report the fling.
			return true;
		}

		/**
		 * A fling changes the image only if it is mostly horizontal and both thresholds are
		 * passed. For example, dx 150, dy 40 and vx 500 move to the previous image because dx is
		 * positive (the finger moved right), while dx -150 moves to the next one.
		 */
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			// Any exception during handling is printed and swallowed, and the method still returns
			// false.
			try {
				float diffY = e2.getY() - e1.getY();
				float diffX = e2.getX() - e1.getX();
				if (Math.abs(diffX) > Math.abs(diffY)) {
					if (Math.abs(diffX) > SWIPE_THRESHOLD
							&& Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
						if (diffX > 0) {
							ig_id--;
							// Scrolling left to right
							for (int a = 0; a < GlobalData.lrg_image.length; a++)
							{
								if (ig_id < 0){
									ig_id = GlobalData.lrg_image.length - 1;
								}
								if (a == ig_id)
								{
									lrg_img.setImageResource(GlobalData.lrg_image[ig_id]);
									valu.setText((a + 1) + "/"+ GlobalData.lrg_image.length);
									break;

								}

							}
						} else {
							// Same wrap rule as the next button: an index equal to the length
							// resets to 0.
							ig_id++;
							// Scrolling right to left
							for (int b = 0; b <= GlobalData.lrg_image.length; b++) 
							{
								if (ig_id == GlobalData.lrg_image.length)
								{
									ig_id = 0;
								}
								if (b == ig_id) 
								{
									lrg_img.setImageResource(GlobalData.lrg_image[ig_id]);
									valu.setText((b + 1) + "/"+ GlobalData.lrg_image.length);
								}

							}
						}
					}
				}

			} catch (Exception exception) {
				exception.printStackTrace();
			}
			// The fling is reported as not consumed, even when it changed the image.
			return false;
		}

	}
	/**
	 * The ad is paused before the activity pauses and resumed only after it resumes, mirroring
	 * Moreapps.
	 */
	@Override
	protected void onPause() {
		adView.pause();
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		adView.resume();
	}

}
