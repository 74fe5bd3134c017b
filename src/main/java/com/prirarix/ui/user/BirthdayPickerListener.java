package com.prirarix.ui.user;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

class BirthdayPickerListener implements DatePickerDialog.OnDateSetListener {
  final UserInfoEditActivity activity;

  BirthdayPickerListener(UserInfoEditActivity activity) {
    this.activity = activity;
  }

  @Override public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
    dialog.dismiss();
    // Age counts years only, ignoring month and day. Ages of zero or less are not saved.
    int age = Calendar.getInstance().get(Calendar.YEAR) - year;
    if (age > 0) {
      this.activity.presenter.saveAge(age);
    }
  }
}
