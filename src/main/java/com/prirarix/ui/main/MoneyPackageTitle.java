package com.prirarix.ui.main;

import com.prirarix.R;
import com.prirarix.ui.base.BaseFragment;

/**
 * Fragment whose only job is to supply the money package title.
 */
public class MoneyPackageTitle extends BaseFragment {
	final HomeActivity homeActivity;

	MoneyPackageTitle(final HomeActivity homeActivity) {
		this.homeActivity = homeActivity;
	}

	/** For the fragment manager, which makes the page again when the activity is made again. */
	public MoneyPackageTitle() {
		this(null);
	}

    @Override
    protected int getTitleRes() {
        // The title is a string resource id, not literal text.
        return R.string.money_package;
    }
}
