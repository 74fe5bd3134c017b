/*
 * Declares the activity-level injector: one inject overload per screen type, 28 activities and 3
 * fragments, each filling the injectable fields of the object passed in. Callers build the
 * implementation with an ActivityModule and an AppComponent, then call inject before touching any
 * injected field, since those fields stay unset until then. Java picks the overload from the
 * argument's static type, so a subclass passed as its parent type only receives the parent's
 * injections. Adding a screen means adding an overload here and a matching injector in the
 * implementing class.
 */
package com.prirarix.di.component;

import com.prirarix.di.ActivityScope;
import com.prirarix.di2.ActivityModule;
import com.prirarix.ui.life.LifeCircleFragment;
import com.prirarix.ui.life.LifeCirclePostActivity;
import com.prirarix.ui.life.LifeCommentListActivity;
import com.prirarix.ui.life.LifePostCommentActivity;
import com.prirarix.ui.login.AccountAuthActivity;
import com.prirarix.ui.login.LoginActivity;
import com.prirarix.ui.login.RegisterActivity;
import com.prirarix.ui.main.AroundPartyActivity;
import com.prirarix.ui.main.HomeFragment;
import com.prirarix.ui.main.MainActivity;
import com.prirarix.ui.main.SearchDishActivity;
import com.prirarix.ui.party.ChooseDishActivity;
import com.prirarix.ui.party.CommentPartyActivity;
import com.prirarix.ui.party.ComplainActivity;
import com.prirarix.ui.party.FillPartyInfoActivity;
import com.prirarix.ui.party.InviteUserActivity;
import com.prirarix.ui.party.PartitionActivity;
import com.prirarix.ui.party.PartitionForShareActivity;
import com.prirarix.ui.party.PartyCreditActivity;
import com.prirarix.ui.party.PartyDetailActivity;
import com.prirarix.ui.party.RegionInputActivity;
import com.prirarix.ui.user.UserBindRescuerActivity;
import com.prirarix.ui.user.UserCenterFragment;
import com.prirarix.ui.user.UserDetailActivity;
import com.prirarix.ui.user.UserInfoEditActivity;
import com.prirarix.ui.user.UserListActivity;
import com.prirarix.ui.user.UserMsgActivity;
import com.prirarix.ui.user.UserPartyListActivity;
import com.prirarix.ui.user.UserStatusActivity;
import com.prirarix.ui.user.UserTicketActivity;
import com.prirarix.ui.user.UserTopUpActivity;

import dagger.Component;

@ActivityScope @Component(modules = ActivityModule.class, dependencies = AppComponent.class) public interface ActivityComponent {
  void inject(MainActivity target);

  void inject(LoginActivity target);

  void inject(RegisterActivity target);

  void inject(AccountAuthActivity target);

  void inject(UserInfoEditActivity target);

  void inject(UserStatusActivity target);

  void inject(UserBindRescuerActivity target);

  void inject(UserListActivity target);

  void inject(UserTicketActivity target);

  void inject(UserPartyListActivity target);

  void inject(UserMsgActivity target);

  void inject(FillPartyInfoActivity target);

  void inject(InviteUserActivity target);

  void inject(RegionInputActivity target);

  void inject(PartitionActivity target);

  void inject(PartyDetailActivity target);

  void inject(PartitionForShareActivity target);

  void inject(PartyCreditActivity target);

  void inject(UserTopUpActivity target);

  void inject(ChooseDishActivity target);

  void inject(SearchDishActivity target);

  void inject(AroundPartyActivity target);

  void inject(CommentPartyActivity target);

  void inject(ComplainActivity target);

  void inject(UserDetailActivity target);

  void inject(LifeCirclePostActivity target);

  void inject(LifePostCommentActivity target);

  void inject(LifeCommentListActivity target);

  void inject(HomeFragment target);

  void inject(UserCenterFragment target);

  void inject(LifeCircleFragment target);
}
