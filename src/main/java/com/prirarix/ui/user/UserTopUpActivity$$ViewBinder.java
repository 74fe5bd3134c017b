package com.prirarix.ui.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prirarix.R;
import com.prirarix.ui.base.BaseToolbarActivity$$ViewBinder;

/**
 * Binds the list and the fee label, and wires the pay button to topUp.
 */
public class UserTopUpActivity$$ViewBinder<T extends UserTopUpActivity> extends BaseToolbarActivity$$ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.top_up_list, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.top_up_list, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.top_up_fee, "field 'mTopUpFeeText'");
        target.mTopUpFeeText = finder.castView(view, R.id.top_up_fee, "field 'mTopUpFeeText'");
        // The pay button's listener is set here but not cleared in unbind, because no field holds
        // the button.
        view = finder.findRequiredView(source, R.id.top_up_join, "method 'topUp'");
        view.setOnClickListener(new TopUpClickListener(this, target));
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.mRecyclerView = null;
        target.mTopUpFeeText = null;

    }
}
