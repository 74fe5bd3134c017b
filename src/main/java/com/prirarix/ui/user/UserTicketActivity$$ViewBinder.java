/*
 * Binds the three ticket header views of UserTicketActivity on top of the list bindings inherited
 * from UserListActivity's binder, and clears them again on unbind.
 */
package com.prirarix.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prirarix.R;

public class UserTicketActivity$$ViewBinder<T extends UserTicketActivity> extends UserListActivity$$ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The parent bind runs first, so the list views are set on the target before the ticket
        // views are added.
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails if the id is missing from the layout, and the quoted text names
        // the field in that error.
        view = finder.findRequiredView(source, R.id.ticket_image, "field 'mTicketImage'");
        target.mTicketImage = finder.castView(view, R.id.ticket_image, "field 'mTicketImage'");
        view = finder.findRequiredView(source, R.id.ticket_title, "field 'mTicketTitle'");
        target.mTicketTitle = finder.castView(view, R.id.ticket_title, "field 'mTicketTitle'");
        view = finder.findRequiredView(source, R.id.ticket_count, "field 'mTicketCount'");
        target.mTicketCount = finder.castView(view, R.id.ticket_count, "field 'mTicketCount'");
    }

    @Override public void unbind(T target) {
        // Parent fields are cleared first, then the three ticket views.
        super.unbind(target);

        target.mTicketImage = null;
        target.mTicketTitle = null;
        target.mTicketCount = null;

    }
}
