/*
 * Passes list item clicks on to AddDishesActivity.onItemClick with only the clicked position,
 * dropping the clicked view and the row id.
 */
package com.prirarix.ui.party;

import android.view.View;
import android.widget.AdapterView;

class AddDishesItemClickListener implements AdapterView.OnItemClickListener {
  final AddDishesActivity$$ViewBinder binder;
  final AddDishesActivity activity;
  AddDishesItemClickListener(AddDishesActivity$$ViewBinder binder, AddDishesActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    activity.onItemClick(position);
  }
}
