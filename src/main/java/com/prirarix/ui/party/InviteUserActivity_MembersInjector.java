/*
 * Injects an InviteUserActivity in order: base toolbar fields first, then userApi from the
 * DataManager provider, then the adapter from its provider. The constructor and create take the
 * DataManager provider before the adapter provider, while the fields are declared the other way
 * round. Callers must follow the parameter order.
 */
package com.prirarix.ui.party;

import com.prirarix.data.DataManager;
import com.prirarix.ui.base.BaseToolbarActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteUserActivity_MembersInjector implements MembersInjector<InviteUserActivity> {
  private final MembersInjector<BaseToolbarActivity> baseInjector;
  private final Provider<InviteUserActivity.InviteUserAdapter> adapterProvider;
  private final Provider<DataManager> userApiProvider;

  public InviteUserActivity_MembersInjector(MembersInjector<BaseToolbarActivity> baseInjector, Provider<DataManager> userApiProvider, Provider<InviteUserActivity.InviteUserAdapter> adapterProvider) {  
    assert baseInjector != null;
    this.baseInjector = baseInjector;  
    assert userApiProvider != null;
    this.userApiProvider = userApiProvider;  
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;  
  }

  @Override
  public void injectMembers(InviteUserActivity instance) {  
    // Rejecting null up front means no provider is called for a missing activity.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");  
    }  
    baseInjector.injectMembers(instance);
    instance.userApi = userApiProvider.get();  
    // Both fields are assigned directly from this class, so they cannot be private in the
    // activity.
    instance.adapter = adapterProvider.get();
  }

  public static MembersInjector<InviteUserActivity> create(MembersInjector<BaseToolbarActivity> baseInjector, Provider<DataManager> userApiProvider, Provider<InviteUserActivity.InviteUserAdapter> adapterProvider) {  
    return new InviteUserActivity_MembersInjector(baseInjector, userApiProvider, adapterProvider);
  }
}
