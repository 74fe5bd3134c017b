/*
 * Collects a dish's name, price and optional cover photo, and on the confirm menu item adds a
 * Dishes to the PartyDraftManager draft and closes. The dish type arrives as an intent extra and
 * decides the title and whether a price is required. Tapping the grid's add cell opens
 * ShareUploadUtils' picture picker. The result goes to PhotoResultHandler with a
 * DishUploadCallback. Because the activity is an UpCompletionHandler, complete receives the upload
 * response and adds the photo's CDN URL to PhotoAdapter. The adapter shows an add cell only while
 * it holds no photo, and its first URL becomes the dish cover.
 */
package com.prirarix.ui.party;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.prirarix.R;
import com.prirarix.data.model.Dishes;
import com.prirarix.geo.ShareUploadUtils;
import com.prirarix.geo.ToastUtil;
import com.prirarix.ui.base.BaseToolbarActivity;
import com.prirarix.ui.widget.InputableBorderEditText;
import com.prirarix.ui.widget.NoneScrollGridView;
import com.prirarix.ui.widget.SquareImageView;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

public class AddDishesActivity extends BaseToolbarActivity implements UpCompletionHandler {
	/**
	 * Carries the dish type; onCreate reads it and falls back to Dishes.EAT_TYPE.
	 */
	private static final String KEY_EXTRA = "key";
	@Bind(value = R.id.dishes_name_edit) InputableBorderEditText mDishesNameEdit;
	@Bind(value = R.id.dishes_value_edit) InputableBorderEditText mDishesValueEdit;
	@Bind(value = R.id.dishes_photo_grid_view) NoneScrollGridView mGridView;
	private int dishType;
	private PhotoAdapter photoAdapter;

	/**
	 * The key argument is the dish type, and the screen is not started for a result; the dish is
	 * handed over through PartyDraftManager instead.
	 */
	public static void start(Activity activity, int key) {
		Intent intent = new Intent(activity, AddDishesActivity.class);
		intent.putExtra(KEY_EXTRA, key);
		activity.startActivity(intent);
	}

	@Override protected int getLayoutResId() {
		return R.layout.activity_add_dishes_layout;
	}

	@Override public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.party_dishes_confirm_menu, menu);
		return true;
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.confirm_add_dishes) {
			// Checks run in order: name, then price, then number parsing. Each failure shows a
			// toast and returns true, so the screen stays open.
			if (TextUtils.isEmpty(mDishesNameEdit.getText().toString())) {
				ToastUtil.showToast("请输入菜名");
				return true;
			}
			// a price is optional only for type 1
			if (TextUtils.isEmpty(mDishesValueEdit.getText().toString()) && dishType != Dishes.MATERIAL_TYPE) {
				ToastUtil.showToast("请输入价格");
				return true;
			}
			final Dishes dish = new Dishes();
			// getRealCount excludes the add cell; with no photo, getItem(0) would index an empty
			// list.
			if (photoAdapter.getRealCount() > 0) {
				dish.DishCover = photoAdapter.getItem(0);
			}
			dish.DishName = mDishesNameEdit.getText().toString();
			dish.DishType = dishType;
			// An empty price becomes 0, which only type 1 can reach; non-numeric text is refused.
			try {
				// For example, "12.5" becomes 12.5, an empty field gives 0, and "abc" throws and
				// shows the price toast.
				dish.DishValue = TextUtils.isEmpty(mDishesValueEdit.getText().toString()) ? 0
						: Double.valueOf(mDishesValueEdit.getText().toString());
			} catch (NumberFormatException e) {
				ToastUtil.showToast("请输入价格");
				return true;
			}
			// The dish goes into the shared draft before finish, so the calling screen can read it
			// from there.
			PartyDraftManager.getInstance().addDish(dish);
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Any type other than MATERIAL_TYPE keeps the default title and requires a price.
		dishType = getIntent().getIntExtra(KEY_EXTRA, Dishes.EAT_TYPE);
		if (dishType == Dishes.MATERIAL_TYPE) {
			setTitle("添加材料");
		}
		// mGridView must already be bound here. The adapter starts empty, so the grid first shows
		// only the add cell.
		photoAdapter = new PhotoAdapter(this);
		mGridView.setAdapter(photoAdapter);
	}

	@OnItemClick(R.id.dishes_photo_grid_view) void onItemClick(int position) {
		// Only the add cell (type 0) opens the picker; taps on a photo do nothing here.
		if (photoAdapter.getItemViewType(position) == 0) {
			ShareUploadUtils.showPicturePicker(this);
		}
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Both the picker's result codes and the data are passed on, along with this activity and
		// a DishUploadCallback.
		photo.picker.result.PhotoResultHandler.handleActivityResult(requestCode, resultCode, data, this,
				new DishUploadCallback(this));
	}

	@Override public void complete(String key, ResponseInfo info, JSONObject response) {
		// The progress indicator is dismissed before the null check, so a failed upload also hides
		// it.
		dismissProgress();
		if (response == null) return; // a failed upload delivers no response
		// The URL is the CDN prefix joined to the response's "key" field.
		photoAdapter.add("http://cdn.example/" + response.optString("key"));
		photoAdapter.notifyDataSetChanged();
	}

	/**
	 * Holds the chosen photo URLs. The count and view type add a virtual add cell at the end while
	 * the list is empty.
	 */
	private class PhotoAdapter extends ArrayAdapter<String> implements View.OnClickListener {
		/**
		 * TYPE_ITEM and TYPE_PHOTO share the value 1, so getViewTypeCount returns 2, covering
		 * types 0 and 1.
		 */
		private final static int TYPE_ITEM = 1;
		private final static int TYPE_ADD = 0;
		private final static int TYPE_PHOTO = 1;
		private LayoutInflater inflater;

		public PhotoAdapter(Context context) {
			super(context, -1);
			inflater = LayoutInflater.from(context);
		}

		private int getRealCount() {
			return super.getCount();
		}

		@Override public int getViewTypeCount() {
			return TYPE_ITEM + 1;
		}

		// an extra "add" cell is shown while no photo has been chosen
		@Override public int getCount() {
			// With 0 photos there is 1 cell (the add cell); 1 photo gives 1 cell; 3 photos give 3.
			int count = super.getCount();
			return count < 1 ? count + 1 : count;
		}

		@Override public int getItemViewType(int position) {
			// Type 0 holds only when the list is empty and position is the last cell, which is
			// then position 0.
			return super.getCount() < 1 && position == getCount() - 1 ? TYPE_ADD : TYPE_PHOTO;
		}

		@Override public View getView(int position, View convertView, ViewGroup parent) {
			int type = getItemViewType(position);
			// Both types use one layout, so a recycled view serves either; the holder is kept in
			// the view's tag.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.photo_with_del_item_layout, parent, false);
				convertView.setTag(new ViewHolder(convertView));
			}
			final ViewHolder vh = (ViewHolder) convertView.getTag();
			if (type == TYPE_ADD) {
				vh.imageView.setScaleType(ImageView.ScaleType.CENTER);
				vh.imageView.setImageResource(R.drawable.ic_add);
				vh.imageView.setBackgroundResource(R.drawable.round_border);
			} else {
				final String uri = getItem(position);
				vh.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				com.squareup.picasso.Picasso.with(getContext()).load(uri).fit().centerCrop().into(vh.imageView);
				// The URL is stored on the delete button so onClick can remove the photo by value.
				vh.photoDel.setTag(uri);
				vh.photoDel.setVisibility(View.VISIBLE);
				vh.photoDel.setOnClickListener(this);
			}
			return convertView;
		}

		@Override public void onClick(View v) {
			// ArrayAdapter.remove drops the first equal URL. Once the list is empty, getCount
			// brings the add cell back.
			remove((String) v.getTag());
		}
	}

	/**
	 * Holds the picture and delete button of one grid cell, bound through ButterKnife.
	 */
	static class ViewHolder {
		@Bind(value = R.id.photo_item) SquareImageView imageView;
		@Bind(value = R.id.photo_del) ImageView photoDel;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
