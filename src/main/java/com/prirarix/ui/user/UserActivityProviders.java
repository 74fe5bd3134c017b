/*
 * Holds two public, mutable provider slots, one for the top-up adapter and one for the user-detail
 * adapter; nothing here fills them.
 */
package com.prirarix.ui.user;

import javax.inject.Provider;

public final class UserActivityProviders {
    public Provider<UserTopUpActivity.TopUpAdapter> topUpAdapterProvider;
    public Provider<UserDetailActivity.UserDetailAdapter> detailAdapterProvider;
}
