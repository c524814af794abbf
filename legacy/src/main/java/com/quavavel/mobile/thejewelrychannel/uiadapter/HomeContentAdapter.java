/*
 * Supplies a ListView-style adapter with exactly five rows, each an inflated container frame,
 * whatever the response data it holds. The first time row 0 is drawn, a LookBookPageFragment is
 * placed into the container using the transaction passed in. A flag stops that from happening
 * again, and the other rows stay empty frames.
 */
package com.quavavel.mobile.thejewelrychannel.uiadapter;

import android.app.Activity;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.fragment.LookBookPageFragment;
import com.quavavel.mobile.thejewelrychannel.model.response.HomeContentResponseModel;

public class HomeContentAdapter extends BaseAdapter{
	private Activity context;
	private HomeContentResponseModel mData;
	
	/**
	 * A FragmentTransaction can be committed only once, so this one is used just for the first row
	 * and is guarded by transactionCommitted.
	 */
	private final FragmentTransaction transaction;
	private LayoutInflater inflater;
	private boolean transactionCommitted;
	
	public HomeContentAdapter(Activity context,HomeContentResponseModel mData,FragmentTransaction transaction) {
		this.context = context;
		this.mData = mData;
		inflater = LayoutInflater.from(context);
		this.transaction = transaction;
	}

	@Override
	public int getCount() {
		// The row count is fixed at five, and getItem and getItemId simply return the position.
		return 5;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.home_content_item, parent, false);
			
			holder.layoutContainer = (FrameLayout)convertView.findViewById(R.id.homeItemsContainer);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		
		// getView runs again each time row 0 is shown, so the flag limits the replace and commit
		// to the first call. Later calls return the row unchanged.
		if(position == 0 && !transactionCommitted){
			LookBookPageFragment bookPageFragment = new LookBookPageFragment();
			transaction.replace(R.id.homeItemsContainer,bookPageFragment);
			transaction.commit();
			transactionCommitted = true;
		}
		
		
		return convertView;
	}

	class ViewHolder {
		FrameLayout layoutContainer;
	}
	
	private int firstVisibleItem;
	public void setFirstVisibleItem(int firstVisibleItem) {
		this.firstVisibleItem = firstVisibleItem;		
	}
	
}
