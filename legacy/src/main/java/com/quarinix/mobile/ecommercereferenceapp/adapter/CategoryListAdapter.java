/*
 * Turns a list of category menu models into list rows, each with an optional remote image, an
 * upper-cased name, a subcategory arrow and an optional bottom divider. getView reuses row views
 * through a ViewHolder kept as the view's tag, then restyles every reused row from the item at its
 * position, so each branch resets what an earlier item may have set. Images load asynchronously
 * through Glide, and its listener hides the progress indicator when loading ends either way.
 */
package com.quarinix.mobile.ecommercereferenceapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.quarinix.mobile.ecommercereferenceapp.R;
import com.quarinix.mobile.ecommercereferenceapp.model.CategoryMenuItemModel;

import java.util.List;

public class CategoryListAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
    private List<CategoryMenuItemModel> categoryMenuItemModelList;

    /**
     * Read only when a new row is inflated, so a change made after rows exist shows only on rows
     * inflated later.
     */
    private boolean showBottomLine = false;

    public void setShowBottomLine(boolean showBottomLine) {
        this.showBottomLine = showBottomLine;
    }

    public CategoryListAdapter(Context context, List<CategoryMenuItemModel> categoryMenuItemModelList) {
		inflater = LayoutInflater.from(context) ;
		this.context = context;
        this.categoryMenuItemModelList = categoryMenuItemModelList;
	}

	@Override
	public int getCount() {
		return categoryMenuItemModelList.size();
	}

	@Override
	public Object getItem(int position) {
		return categoryMenuItemModelList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

    static class ViewHolder {
        LinearLayout listContainer;
        ImageView categoryImage;
        TextView categoryName;
        ImageView categoryArrow;
        FrameLayout categoryImageContainer;
        ProgressBar categoryImageLoaderIndicator;
        View categoryBottomLine;
    }

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
        final View root;
		// A null convertView means no row can be recycled, so the layout is inflated and its child
		// views are looked up once and cached in the holder tag.
		if (convertView == null) {
            holder = new ViewHolder();
            root = inflater.inflate(R.layout.category_list_item, parent, false);
            holder.listContainer = (LinearLayout) root.findViewById(R.id.list_container);
            holder.categoryImage = (ImageView) root.findViewById(R.id.category_image);
            holder.categoryName= (TextView) root.findViewById(R.id.category_name);
            holder.categoryArrow = (ImageView) root.findViewById(R.id.category_arrow);
            holder.categoryImageContainer = (FrameLayout) root.findViewById(R.id.category_image_container);
            holder.categoryImageLoaderIndicator = (ProgressBar) root.findViewById(R.id.category_image_loader_indicator);
            holder.categoryBottomLine = root.findViewById(R.id.list_bottom_line);
            holder.categoryBottomLine.setVisibility(showBottomLine ? View.VISIBLE : View.GONE);
            root.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			root = convertView;
		}
        // The indicator is shown before any load starts; the Glide callbacks or the center-text
        // branch below hide it again.
        holder.categoryImageLoaderIndicator.setVisibility(View.VISIBLE);
		// An image is loaded only for a non-null, non-empty string; otherwise the whole image
		// container is hidden.
		if (((CategoryMenuItemModel) getItem(position)).getImage() != null && ((CategoryMenuItemModel) getItem(position)).getImage().length() > 0){
            holder.categoryImageContainer.setVisibility(View.VISIBLE);
            // Clears the fallback background a recycled row may still carry from an earlier failed
            // load.
            holder.categoryImage.setBackgroundResource(0);
            Glide.with(context).load(((CategoryMenuItemModel) getItem(position)).getImage()).listener(new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, String url, Target<GlideDrawable> target, boolean isFirstResource) {
                    // On failure the fallback drawable becomes the background; returning false
                    // leaves Glide to update the target itself as well.
                    holder.categoryImage.setBackgroundResource(R.drawable.noimage);
                    holder.categoryImageLoaderIndicator.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, String model,
                        Target<GlideDrawable> target, boolean isFirstResource,
                        boolean isFromMemoryCache) {
                    // Returning false lets Glide place the loaded drawable into the ImageView as
                    // usual.
                    holder.categoryImageLoaderIndicator.setVisibility(View.GONE);
                    return false;
                }
            }).fitCenter().into(holder.categoryImage);
        } else {
            holder.categoryImageContainer.setVisibility(View.GONE);
        }

        // The arrow marks items with at least one subcategory, e.g. two subcategories show it and
        // an empty list hides it; getSubcategories must not return null here.
        boolean isAnyCategory = ((CategoryMenuItemModel) getItem(position)).getSubcategories().size() > 0;
        holder.categoryArrow.setVisibility(isAnyCategory ? View.VISIBLE : View.GONE);
		holder.categoryName.setText(((CategoryMenuItemModel) getItem(position)).getName().toUpperCase());

        // Center-text rows are drawn as a blue banner with centered white text and no arrow or
        // indicator, overriding the arrow choice above; the else branch restores a white row with
        // left-aligned dark grey text so a recycled banner row does not keep its styling.
        if (((CategoryMenuItemModel) getItem(position)).isCenterTextOnly()) {
            holder.listContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.default_blue_color));
            holder.categoryName.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            holder.categoryName.setTextColor(Color.WHITE);
            holder.categoryArrow.setVisibility(View.GONE);
            holder.categoryImageLoaderIndicator.setVisibility(View.GONE);
        } else {
            holder.listContainer.setBackgroundColor(Color.WHITE);
            holder.categoryName.setGravity(Gravity.LEFT);
            holder.categoryName.setTextColor(ContextCompat.getColor(context, R.color.darkGrey));
        }
		return root;
	}
    
}
