/*
 * Adapter that shows a list of drawer entries, each row an icon and a title taken from a
 * DrawerItem, reusing row views the list hands back.
 */
package eu.sylefen.smokestop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import eu.sylefen.smokestop.R;
import eu.sylefen.smokestop.storage.DrawerItem;

import java.util.ArrayList;

public class DrawerAdapter extends BaseAdapter {
	
	private Context context;
	/**
	 * Raw list; getView casts every element to DrawerItem, so an element of another type throws
	 * ClassCastException.
	 */
	private ArrayList items;
	
	public DrawerAdapter(Context context,ArrayList items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position itself.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused; only when none is given is a new one inflated, without a
		// parent.
		if(convertView==null){
			LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.drawerlistitem,null);
		}
		ImageView icon =(ImageView) convertView.findViewById(R.id.icon);
		TextView title =(TextView) convertView.findViewById(R.id.title);
		
		icon.setImageResource(((DrawerItem) items.get(position)).getIcon());
		title.setText(((DrawerItem) items.get(position)).getTitle());
		
		return convertView;
	}

}
