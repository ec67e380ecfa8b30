/*
 * Shows the images of GlobalData.lrg_image in a grid and, when one is tapped, starts Second with
 * the tapped position in the "ig_id" extra. The adapter reads the shared static array on every
 * call, so the grid's size and contents always follow that array. Second receives only the index,
 * not the resource id, so both screens must agree on the same array order.
 */
package com.wellatec.lalithasrm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

/**
 * Shows the images of GlobalData.lrg_image in a grid; tapping one opens it in Second.
 */
public class Photogallery extends Activity
{
	GridView gallery;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photogallery);
		gallery = findViewById(R.id.gallery);
		gallery.setAdapter(new ImageAdapter());
		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id)
			{
				Intent i = new Intent(Photogallery.this, Second.class);
				// Position is the index into GlobalData.lrg_image, which is also what getItemId
				// returns here; tapping the third cell sends 2.
				i.putExtra("ig_id", position);
				startActivity(i);
			}
		});
	}

	class ImageAdapter extends BaseAdapter
	{
		@Override
		public int getCount()
		{
			return GlobalData.lrg_image.length;
		}

		@Override
		public Object getItem(int position)
		{
			return GlobalData.lrg_image[position];
		}

		@Override
		public long getItemId(int position)
		{
			// The id is the position itself, so ids are stable only while the array keeps its
			// order.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			// A recycled view is reused and only its image is reset; the cast holds because this
			// adapter never hands the grid anything but ImageViews.
			ImageView iv = convertView == null ? new ImageView(Photogallery.this) : (ImageView) convertView;
			iv.setImageResource(GlobalData.lrg_image[position]);
			return iv;
		}
	}
}
