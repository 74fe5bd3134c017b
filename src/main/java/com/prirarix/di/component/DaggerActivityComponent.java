/*
 * Implements ActivityComponent by wiring one MembersInjector per screen type from presenter and
 * adapter providers. Builder.build() checks that both an ActivityModule and an AppComponent were
 * supplied. The constructor runs initialize and then initializeSecondary, which assign every field
 * once, and each inject overload only forwards its target to the matching injector. Three small
 * providers read Context, DataManager and the share API from the AppComponent on each request. The
 * partyFactories, userFactories, mainFactories and lifeFactories holders carry many adapter
 * providers instead of fields on this class. Unlike DaggerAppComponent, nothing here is wrapped in
 * ScopedProvider.
 */
package com.prirarix.di.component;

import android.content.Context;

import com.prirarix.data.DataManager;
import com.prirarix.di2.ActivityModule;
import com.prirarix.di2.ActivityModule_ProvideContextFactory;
import com.prirarix.ui.life.LifeCircleAdapterFactory;
import com.prirarix.ui.life.LifeCircleFragment;
import com.prirarix.ui.life.LifeCircleFragmentMembersInjector;
import com.prirarix.ui.life.LifeCirclePhotoAdapterFactory;
import com.prirarix.ui.life.LifeCirclePostActivity;
import com.prirarix.ui.life.LifeCirclePostActivityMembersInjector;
import com.prirarix.ui.life.LifeCirclePresenter;
import com.prirarix.ui.life.LifeCirclePresenterFactory;
import com.prirarix.ui.life.LifeCommentAdapterFactory;
import com.prirarix.ui.life.LifeCommentListActivity;
import com.prirarix.ui.life.LifeCommentListActivityMembersInjector;
import com.prirarix.ui.life.LifeCommentPresenter;
import com.prirarix.ui.life.LifeCommentPresenterFactory;
import com.prirarix.ui.life.LifePostCommentActivity;
import com.prirarix.ui.life.LifePostCommentActivityMembersInjector;
import com.prirarix.ui.life.LifeProviders;
import com.prirarix.ui.login.AccountAuthActivity;
import com.prirarix.ui.login.AccountAuthActivity_MembersInjector;
import com.prirarix.ui.login.AccountAuthPresenter;
import com.prirarix.ui.login.AccountAuthPresenterFactory;
import com.prirarix.ui.login.AccountAuthPresenterMembersInjector;
import com.prirarix.ui.login.LoginActivity;
import com.prirarix.ui.login.LoginActivityMembersInjector;
import com.prirarix.ui.login.LoginPresenter;
import com.prirarix.ui.login.LoginPresenterFactory;
import com.prirarix.ui.login.LoginPresenterMembersInjector;
import com.prirarix.ui.login.RegisterActivity;
import com.prirarix.ui.login.RegisterActivityMembersInjector;
import com.prirarix.ui.login.RegisterPresenter;
import com.prirarix.ui.login.RegisterPresenter_Factory;
import com.prirarix.ui.login.RegisterPresenter_MembersInjector;
import com.prirarix.ui.main.AdapterProviders;
import com.prirarix.ui.main.AroundPartyActivity;
import com.prirarix.ui.main.AroundPartyActivity_MembersInjector;
import com.prirarix.ui.main.AroundPartyAdapter_Factory;
import com.prirarix.ui.main.HomeFragment;
import com.prirarix.ui.main.HomeFragment_MembersInjector;
import com.prirarix.ui.main.MainActivity;
import com.prirarix.ui.main.MainActivity_MembersInjector;
import com.prirarix.ui.main.PartyPresenter;
import com.prirarix.ui.main.PartyPresenter_Factory;
import com.prirarix.ui.main.SearchDishActivity;
import com.prirarix.ui.main.SearchDishActivity_MembersInjector;
import com.prirarix.ui.main.SearchDishAdapter_Factory;
import com.prirarix.ui.party.ActivityProviders;
import com.prirarix.ui.party.ChooseDishActivity;
import com.prirarix.ui.party.ChooseDishActivityInjector;
import com.prirarix.ui.party.CommentPartyActivity;
import com.prirarix.ui.party.CommentPartyActivityInjector;
import com.prirarix.ui.party.ComplainActivity;
import com.prirarix.ui.party.ComplainActivityInjector;
import com.prirarix.ui.party.FillPartyInfoActivity;
import com.prirarix.ui.party.FillPartyInfoActivity_MembersInjector;
import com.prirarix.ui.party.FillPartyInfoAdapter;
import com.prirarix.ui.party.FillPartyInfoAdapterFactory;
import com.prirarix.ui.party.InviteUserActivity;
import com.prirarix.ui.party.InviteUserActivity_MembersInjector;
import com.prirarix.ui.party.InviteUserAdapterFactory;
import com.prirarix.ui.party.JoinPartyPresenterFactory;
import com.prirarix.ui.party.PartitionActivity;
import com.prirarix.ui.party.PartitionActivity_MembersInjector;
import com.prirarix.ui.party.PartitionAdapterFactory;
import com.prirarix.ui.party.PartitionForShareActivity;
import com.prirarix.ui.party.PartyCreditActivity;
import com.prirarix.ui.party.PartyCreditActivity_MembersInjector;
import com.prirarix.ui.party.PartyCreditAdapterFactory;
import com.prirarix.ui.party.PartyDetailActivity;
import com.prirarix.ui.party.PartyDetailActivity_MembersInjector;
import com.prirarix.ui.party.PartyDetailAdapterFactory;
import com.prirarix.ui.party.PartyDetailPresenter;
import com.prirarix.ui.party.RegionInputActivity;
import com.prirarix.ui.party.RegionInputActivityInjector;
import com.prirarix.ui.party.RegionTipAdapterFactory;
import com.prirarix.ui.party.ShareActivity_MembersInjector;
import com.prirarix.ui.party.ShareAdapterFactory;
import com.prirarix.ui.user.HolderFactory;
import com.prirarix.ui.user.HolderMembersInjector;
import com.prirarix.ui.user.TopUpAdapterFactory;
import com.prirarix.ui.user.UserActivityProviders;
import com.prirarix.ui.user.UserBindRescuerActivity;
import com.prirarix.ui.user.UserBindRescuerActivity_MembersInjector;
import com.prirarix.ui.user.UserCenterAdapter;
import com.prirarix.ui.user.UserCenterAdapterFactory;
import com.prirarix.ui.user.UserCenterFragment;
import com.prirarix.ui.user.UserCenterFragment_MembersInjector;
import com.prirarix.ui.user.UserDetailActivity;
import com.prirarix.ui.user.UserDetailActivity_MembersInjector;
import com.prirarix.ui.user.UserDetailAdapterFactory;
import com.prirarix.ui.user.UserInfoEditActivity;
import com.prirarix.ui.user.UserInfoEditActivity_MembersInjector;
import com.prirarix.ui.user.UserInfoEditAdapter;
import com.prirarix.ui.user.UserInfoEditAdapterFactory;
import com.prirarix.ui.user.UserInfoEditPresenter;
import com.prirarix.ui.user.UserListActivity;
import com.prirarix.ui.user.UserListActivityMembersInjector;
import com.prirarix.ui.user.UserListAdapter;
import com.prirarix.ui.user.UserListAdapterFactory;
import com.prirarix.ui.user.UserListPresenter;
import com.prirarix.ui.user.UserListPresenterFactory;
import com.prirarix.ui.user.UserMsgActivity;
import com.prirarix.ui.user.UserMsgAdapter;
import com.prirarix.ui.user.UserMsgAdapterFactory;
import com.prirarix.ui.user.UserMsgMembersInjector;
import com.prirarix.ui.user.UserMsgPresenter;
import com.prirarix.ui.user.UserMsgPresenterFactory;
import com.prirarix.ui.user.UserPartyListActivity;
import com.prirarix.ui.user.UserPartyListActivity_MembersInjector;
import com.prirarix.ui.user.UserPartyListAdapter;
import com.prirarix.ui.user.UserPartyListAdapterFactory;
import com.prirarix.ui.user.UserPartyListPresenter;
import com.prirarix.ui.user.UserPartyListPresenterFactory;
import com.prirarix.ui.user.UserStatusActivity;
import com.prirarix.ui.user.UserStatusActivity_MembersInjector;
import com.prirarix.ui.user.UserTicketActivity;
import com.prirarix.ui.user.UserTicketActivity_MembersInjector;
import com.prirarix.ui.user.UserTopUpActivity;
import com.prirarix.ui.user.UserTopUpActivity_MembersInjector;
import com.umeng.socialize.UMShareAPI;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

public final class DaggerActivityComponent implements ActivityComponent {
  private Provider<Context> contextProvider;

  /**
   * Context from ActivityModule's provide method; the life-circle photo adapter factory is its
   * only user.
   */
  private Provider<Context> activityContextProvider;

  private MembersInjector<HomeFragment> homeFragmentMembersInjector;

  private MembersInjector<UserCenterFragment> userCenterFragmentMembersInjector;

  private MembersInjector<LifeCircleFragment> lifeCircleFragmentMembersInjector;

  /**
   * Asks AppComponent.getDataManager on every get(), so all screens share whatever instance the
   * application graph keeps. It is the most widely passed dependency and must be assigned before
   * any injector or factory that takes it.
   */
  private Provider<DataManager> dataManager;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  /**
   * Passed only to the login presenter's members injector.
   */
  private Provider<UMShareAPI> umShareApi;

  private MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private MembersInjector<RegisterPresenter> registerPresenterMembersInjector;

  private Provider<RegisterPresenter> registerPresenterProvider;

  private MembersInjector<RegisterActivity> registerActivityMembersInjector;

  private MembersInjector<AccountAuthPresenter> accountAuthPresenterMembersInjector;

  private Provider<AccountAuthPresenter> accountAuthPresenterProvider;

  private MembersInjector<AccountAuthActivity> accountAuthActivityMembersInjector;

  private Provider<UserInfoEditAdapter> userInfoEditAdapter;

  /**
   * Three separate injector/provider pairs exist for UserInfoEditPresenter, one per activity type
   * argument; all three come from HolderMembersInjector and HolderFactory with the same
   * dataManager.
   */
  private MembersInjector<UserInfoEditPresenter<UserInfoEditActivity>>
      userInfoEditPresenterMembersInjector;

  private Provider<UserInfoEditPresenter<UserInfoEditActivity>> userInfoEditPresenterProvider;

  private MembersInjector<UserInfoEditActivity> userInfoEditActivityMembersInjector;

  private MembersInjector<UserInfoEditPresenter<UserStatusActivity>>
      userStatusPresenterMembersInjector;

  private Provider<UserInfoEditPresenter<UserStatusActivity>> userStatusPresenterProvider;

  private MembersInjector<UserStatusActivity> userStatusActivityMembersInjector;

  private MembersInjector<UserInfoEditPresenter<UserBindRescuerActivity>>
      userBindRescuerPresenterMembersInjector;

  private Provider<UserInfoEditPresenter<UserBindRescuerActivity>> userBindRescuerPresenterProvider;

  private MembersInjector<UserBindRescuerActivity> userBindRescuerActivityMembersInjector;

  private Provider<UserListAdapter> userListAdapter;

  private Provider<UserListPresenter> userListPresenterProvider;

  private MembersInjector<UserListActivity> userListActivityMembersInjector;

  private MembersInjector<UserTicketActivity> userTicketActivityMembersInjector;

  private Provider<UserPartyListAdapter> userPartyListAdapter;

  private Provider<UserPartyListPresenter> userPartyListPresenterProvider;

  private MembersInjector<UserPartyListActivity> userPartyListActivityMembersInjector;

  private Provider<UserMsgAdapter> userMsgAdapter;

  private Provider<UserMsgPresenter> userMsgPresenterProvider;

  private MembersInjector<UserMsgActivity> userMsgActivityMembersInjector;

  private Provider<FillPartyInfoAdapter> fillPartyInfoAdapter;

  private MembersInjector<FillPartyInfoActivity> fillPartyInfoActivityMembersInjector;

  private MembersInjector<InviteUserActivity> inviteUserActivityMembersInjector;

  private MembersInjector<RegionInputActivity> regionInputActivityMembersInjector;

  private MembersInjector<PartitionActivity> partitionActivityMembersInjector;

  private Provider<PartyDetailPresenter> partyDetailPresenterProvider;

  private MembersInjector<PartyDetailActivity> partyDetailActivityMembersInjector;

  private MembersInjector<PartitionForShareActivity> partitionForShareActivityMembersInjector;

  private MembersInjector<PartyCreditActivity> partyCreditActivityMembersInjector;

  private MembersInjector<UserTopUpActivity> userTopUpActivityMembersInjector;

  private MembersInjector<ChooseDishActivity> chooseDishActivityMembersInjector;

  private MembersInjector<SearchDishActivity> searchDishActivityMembersInjector;

  private Provider<PartyPresenter> partyPresenterProvider;

  private MembersInjector<AroundPartyActivity> aroundPartyActivityMembersInjector;

  private MembersInjector<CommentPartyActivity> commentPartyActivityMembersInjector;

  private MembersInjector<ComplainActivity> complainActivityMembersInjector;

  private MembersInjector<UserDetailActivity> userDetailActivityMembersInjector;

  private Provider<LifeCirclePresenter> lifeCirclePresenterProvider;

  private MembersInjector<LifeCirclePostActivity> lifeCirclePostActivityMembersInjector;

  private MembersInjector<LifePostCommentActivity> lifePostCommentActivityMembersInjector;

  private Provider<LifeCommentPresenter> lifeCommentListPresenterProvider;

  private MembersInjector<LifeCommentListActivity> lifeCommentListActivityMembersInjector;

  /**
   * Kept on a field of this class rather than on userFactories, unlike the other user-screen
   * adapter providers.
   */
  private Provider<UserCenterAdapter> userCenterAdapter;

  /**
   * Order matters: initialize assigns contextProvider, activityContextProvider and dataManager,
   * which initializeSecondary reads; swapping the calls would pass null fields into later
   * factories. The assert only fires with assertions enabled, and Builder.build() always passes
   * this.
   */
  private DaggerActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
    initializeSecondary(builder);
  }

  /**
   * Each call returns a fresh, empty builder; nothing is shared between builders.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // ContextProvider, DataManagerProvider and UMShareApiProvider keep the builder and read its
    // applicationComponent on each get(), so these bindings are live views onto the AppComponent,
    // not copies taken now.
    this.contextProvider = new ContextProvider(this, builder);
    this.activityContextProvider =
        ActivityModule_ProvideContextFactory.create(builder.activityModule);

    this.dataManager = new DataManagerProvider(this, builder);

    // Java passes the field's current value, so dataManager must already be assigned here; had
    // this line come before the one above, the injector would hold null and fail only when a
    // MainActivity is injected. The raw casts are why the method suppresses unchecked warnings.
    this.mainActivityMembersInjector = MainActivity_MembersInjector.create(
        (MembersInjector) MembersInjectors.noOp(), (Provider) dataManager);

    this.umShareApi = new UMShareApiProvider(this, builder);

    // Presenters follow one pattern: build a members injector for the presenter's own fields,
    // create the presenter factory from that injector, then give the factory to the activity's
    // injector. Each step captures the previous field, so the three assignments must stay in this
    // order. The login presenter is the only one that also receives umShareApi.
    this.loginPresenterMembersInjector =
        LoginPresenterMembersInjector.create(MembersInjectors.noOp(), dataManager, umShareApi);

    this.loginPresenterProvider = LoginPresenterFactory.create(loginPresenterMembersInjector);

    this.loginActivityMembersInjector = LoginActivityMembersInjector.create(
        (MembersInjector) MembersInjectors.noOp(), (Provider) loginPresenterProvider);

    this.registerPresenterMembersInjector =
        RegisterPresenter_MembersInjector.create(MembersInjectors.noOp(), dataManager);

    this.registerPresenterProvider = RegisterPresenter_Factory.create(registerPresenterMembersInjector);

    this.registerActivityMembersInjector = RegisterActivityMembersInjector.create(
        (MembersInjector) MembersInjectors.noOp(), (Provider) registerPresenterProvider);

    this.accountAuthPresenterMembersInjector =
        AccountAuthPresenterMembersInjector.create(MembersInjectors.noOp(), dataManager);

    this.accountAuthPresenterProvider = AccountAuthPresenterFactory.create(accountAuthPresenterMembersInjector);

    this.accountAuthActivityMembersInjector =
        AccountAuthActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(),
            (Provider) accountAuthPresenterProvider);

    // Adapters take contextProvider, so they are built with the application Context, not the
    // activity one.
    this.userInfoEditAdapter =
        UserInfoEditAdapterFactory.create((MembersInjector) MembersInjectors.noOp(), contextProvider);

    // The UserInfoEditActivity pair; the next two pairs repeat this wiring for the status and
    // bind-rescuer activities.
    this.userInfoEditPresenterMembersInjector =  HolderMembersInjector.create(MembersInjectors.noOp(), dataManager);

    this.userInfoEditPresenterProvider = HolderFactory.create(userInfoEditPresenterMembersInjector);


    this.userInfoEditActivityMembersInjector =
        UserInfoEditActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(),
            (Provider) userInfoEditAdapter, (Provider) userInfoEditPresenterProvider);

    this.userStatusPresenterMembersInjector =  HolderMembersInjector.create(MembersInjectors.noOp(), dataManager);

    this.userStatusPresenterProvider = HolderFactory.create(userStatusPresenterMembersInjector);

    this.userStatusActivityMembersInjector = UserStatusActivity_MembersInjector.create(
        (MembersInjector) MembersInjectors.noOp(), (Provider) userStatusPresenterProvider);

    this.userBindRescuerPresenterMembersInjector = HolderMembersInjector.create(MembersInjectors.noOp(), dataManager);

    this.userBindRescuerPresenterProvider = HolderFactory.create(userBindRescuerPresenterMembersInjector);

    this.userBindRescuerActivityMembersInjector =
        UserBindRescuerActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(),
            userBindRescuerPresenterProvider);

    this.userListAdapter =
        UserListAdapterFactory.create((MembersInjector) MembersInjectors.noOp(), contextProvider);

    // List-style presenters get dataManager straight as a factory argument, with noOp where a
    // presenter members injector would go.
    this.userListPresenterProvider =
        UserListPresenterFactory.create((MembersInjector) MembersInjectors.noOp(), dataManager);

    this.userListActivityMembersInjector =
        UserListActivityMembersInjector.create((MembersInjector) MembersInjectors.noOp(),
            (Provider) userListAdapter, (Provider) userListPresenterProvider);

    // Where the other injectors get noOp, this one gets userListActivityMembersInjector as its
    // supertype injector. Injecting a UserTicketActivity therefore also runs the UserList injector
    // (adapter and presenter) besides setting dataManager, so userListActivityMembersInjector must
    // be assigned above this line.
    this.userTicketActivityMembersInjector =
        UserTicketActivity_MembersInjector.create((MembersInjector) userListActivityMembersInjector,
            (Provider) dataManager);

    this.userPartyListAdapter =
        UserPartyListAdapterFactory.create((MembersInjector) MembersInjectors.noOp(), contextProvider);

    this.userPartyListPresenterProvider =
        UserPartyListPresenterFactory.create((MembersInjector) MembersInjectors.noOp(), dataManager);

    this.userPartyListActivityMembersInjector =
        UserPartyListActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(),
            (Provider) userPartyListAdapter, (Provider) userPartyListPresenterProvider);

    this.userMsgAdapter =
        UserMsgAdapterFactory.create((MembersInjector) MembersInjectors.noOp(), contextProvider);

    this.userMsgPresenterProvider =
        UserMsgPresenterFactory.create((MembersInjector) MembersInjectors.noOp(), dataManager);

    // The message screen gets an adapter, a presenter and dataManager directly, four arguments in
    // all including noOp.
    this.userMsgActivityMembersInjector = UserMsgMembersInjector.create((MembersInjector) MembersInjectors.noOp(),
        (Provider) userMsgAdapter, (Provider) userMsgPresenterProvider, dataManager);

    this.fillPartyInfoAdapter =
        FillPartyInfoAdapterFactory.create((MembersInjector) MembersInjectors.noOp(), contextProvider);

    this.fillPartyInfoActivityMembersInjector =
        FillPartyInfoActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(),
            (Provider) fillPartyInfoAdapter, dataManager);

    // partyFactories is a final field declared at the bottom of the class, but Java runs field
    // initializers before the constructor body, so the holder already exists here; only its
    // provider fields are filled in now.
    this.partyFactories.inviteUserAdapterProvider =
        InviteUserAdapterFactory.create((MembersInjector) MembersInjectors.noOp(), contextProvider);

    this.inviteUserActivityMembersInjector =
        InviteUserActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(),
            (Provider) dataManager,
            (Provider) partyFactories.inviteUserAdapterProvider);

    this.partyFactories.regionTipAdapterProvider =
        RegionTipAdapterFactory.create((MembersInjector) MembersInjectors.noOp(), contextProvider);

    this.regionInputActivityMembersInjector =
        RegionInputActivityInjector.create((MembersInjector) MembersInjectors.noOp(),
            (Provider) partyFactories.regionTipAdapterProvider);

    this.partyFactories.partitionAdapterProvider =
        PartitionAdapterFactory.create((MembersInjector) MembersInjectors.noOp(), contextProvider);

    this.partitionActivityMembersInjector =
        PartitionActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(),
            (Provider) partyFactories.partitionAdapterProvider);

    // The PartyDetailPresenter provider comes from JoinPartyPresenterFactory;
    // PartyDetailActivity's injector takes it before the detail adapter provider.
    this.partyDetailPresenterProvider =
        JoinPartyPresenterFactory.create((MembersInjector) MembersInjectors.noOp(), dataManager);

    this.partyFactories.detailAdapterProvider =
        PartyDetailAdapterFactory.create((MembersInjector) MembersInjectors.noOp(), contextProvider);

    this.partyDetailActivityMembersInjector =
        PartyDetailActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(),
            (Provider) partyDetailPresenterProvider,
            (Provider) partyFactories.detailAdapterProvider);

    // PartitionForShareActivity is wired through ShareActivity_MembersInjector with an adapter
    // provider from ShareAdapterFactory, stored on partyFactories as partitionDishAdapterProvider.
    this.partyFactories.partitionDishAdapterProvider =
        ShareAdapterFactory.create((MembersInjector) MembersInjectors.noOp(), contextProvider);

    this.partitionForShareActivityMembersInjector =
        ShareActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(),
            (Provider) partyFactories.partitionDishAdapterProvider);

    this.partyFactories.creditAdapterProvider =
        PartyCreditAdapterFactory.create((MembersInjector) MembersInjectors.noOp(), contextProvider);

    this.partyCreditActivityMembersInjector =
        PartyCreditActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(),
            (Provider) partyFactories.creditAdapterProvider);

    // The top-up adapter provider lives on userFactories; the top-up injector also takes
    // dataManager, passed without a cast.
    this.userFactories.topUpAdapterProvider =
        TopUpAdapterFactory.create((MembersInjector) MembersInjectors.noOp(), contextProvider);

    this.userTopUpActivityMembersInjector =
        UserTopUpActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(),
            (Provider) userFactories.topUpAdapterProvider, dataManager);
  }

  /**
   * Runs second and relies on dataManager, contextProvider and activityContextProvider set in
   * initialize. The mainFactories, lifeFactories and userFactories holders receive more providers
   * here.
   */
  @SuppressWarnings("unchecked")
  private void initializeSecondary(final Builder builder) {

    // Dish choice, party comment and complaint screens need only dataManager.
    this.chooseDishActivityMembersInjector = ChooseDishActivityInjector.create((MembersInjector) MembersInjectors.noOp(), dataManager);

    this.mainFactories.searchAdapter =
        SearchDishAdapter_Factory.create((MembersInjector) MembersInjectors.noOp(), contextProvider);

    this.searchDishActivityMembersInjector =
        SearchDishActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(),
            (Provider) mainFactories.searchAdapter, (Provider) dataManager);

    // One provider instance serves both AroundPartyActivity and HomeFragment injectors, which
    // therefore obtain their PartyPresenter from the same factory.
    this.partyPresenterProvider =
        PartyPresenter_Factory.create((MembersInjector) MembersInjectors.noOp(), dataManager);

    this.mainFactories.aroundAdapter =
        AroundPartyAdapter_Factory.create((MembersInjector) MembersInjectors.noOp(), contextProvider);

    this.aroundPartyActivityMembersInjector = AroundPartyActivity_MembersInjector.create(
        (MembersInjector) MembersInjectors.noOp(), (Provider) partyPresenterProvider, (Provider) mainFactories.aroundAdapter);

    this.commentPartyActivityMembersInjector = CommentPartyActivityInjector.create((MembersInjector) MembersInjectors.noOp(), dataManager);

    this.complainActivityMembersInjector = ComplainActivityInjector.create((MembersInjector) MembersInjectors.noOp(), dataManager);

    // userFactories.detailAdapterProvider is a different holder's field from
    // partyFactories.detailAdapterProvider set earlier, despite the shared name.
    this.userFactories.detailAdapterProvider =
        UserDetailAdapterFactory.create((MembersInjector) MembersInjectors.noOp(), contextProvider);

    this.userDetailActivityMembersInjector =
        UserDetailActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(),
            (Provider) dataManager, (Provider) userFactories.detailAdapterProvider);

    // The only adapter built with activityContextProvider, so it gets the Context from
    // ActivityModule instead of the application one.
    this.lifeFactories.photoAdapterProvider =
        LifeCirclePhotoAdapterFactory.create((MembersInjector) MembersInjectors.noOp(),
            activityContextProvider);

    this.lifeCirclePostActivityMembersInjector =
        LifeCirclePostActivityMembersInjector.create((MembersInjector) MembersInjectors.noOp(),
            (Provider) lifeFactories.photoAdapterProvider,
            dataManager);

    this.lifePostCommentActivityMembersInjector =
        LifePostCommentActivityMembersInjector.create((MembersInjector) MembersInjectors.noOp(),
            (Provider) dataManager);

    // The comment presenter and adapter providers must both exist before the injector below
    // captures them.
    this.lifeCommentListPresenterProvider =
        LifeCommentPresenterFactory.create((MembersInjector) MembersInjectors.noOp(),
            (Provider) dataManager);

    this.lifeFactories.commentAdapterProvider =
        LifeCommentAdapterFactory.create((MembersInjector) MembersInjectors.noOp(), contextProvider);

    this.lifeCommentListActivityMembersInjector =
        LifeCommentListActivityMembersInjector.create((MembersInjector) MembersInjectors.noOp(),
            (Provider) lifeCommentListPresenterProvider,
            (Provider) lifeFactories.commentAdapterProvider);

    // Needs partyPresenterProvider, so it must stay after that assignment.
    this.homeFragmentMembersInjector = HomeFragment_MembersInjector
        .create((MembersInjector) MembersInjectors.noOp(), (Provider) partyPresenterProvider);

    this.userCenterAdapter =
        UserCenterAdapterFactory.create((MembersInjector) MembersInjectors.noOp(), contextProvider);

    this.userCenterFragmentMembersInjector =
        UserCenterFragment_MembersInjector.create((MembersInjector) MembersInjectors.noOp(),
            (Provider) userCenterAdapter);

    this.lifeCirclePresenterProvider =
        LifeCirclePresenterFactory.create((MembersInjector) MembersInjectors.noOp(),
            (Provider) dataManager);

    this.lifeFactories.circleAdapterProvider =
        LifeCircleAdapterFactory.create((MembersInjector) MembersInjectors.noOp(), contextProvider);

    // Argument positions must match each create signature: here the adapter comes before the
    // presenter, the reverse of LifeCommentListActivity's injector. Because the providers are cast
    // to raw Provider, a swap would compile and only fail when injected.
    this.lifeCircleFragmentMembersInjector =
        LifeCircleFragmentMembersInjector.create((MembersInjector) MembersInjectors.noOp(),
            (Provider) lifeFactories.circleAdapterProvider,
            (Provider) lifeCirclePresenterProvider);
  }

  /**
   * Every overload just forwards to the injector the constructor assigned, so each injector field
   * is non-null by the time the component is returned from build().
   */
  @Override
  public void inject(MainActivity target) {
    mainActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(LoginActivity target) {
    loginActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(RegisterActivity target) {
    registerActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(AccountAuthActivity target) {
    accountAuthActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(UserInfoEditActivity target) {
    userInfoEditActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(UserStatusActivity target) {
    userStatusActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(UserBindRescuerActivity target) {
    userBindRescuerActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(UserListActivity target) {
    userListActivityMembersInjector.injectMembers(target);
  }

  /**
   * Runs the UserList injector as well as the ticket screen's own dataManager injection, through
   * the supertype injector set in initialize.
   */
  @Override
  public void inject(UserTicketActivity target) {
    userTicketActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(UserPartyListActivity target) {
    userPartyListActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(UserMsgActivity target) {
    userMsgActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(FillPartyInfoActivity target) {
    fillPartyInfoActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(InviteUserActivity target) {
    inviteUserActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(RegionInputActivity target) {
    regionInputActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(PartitionActivity target) {
    partitionActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(PartyDetailActivity target) {
    partyDetailActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(PartitionForShareActivity target) {
    partitionForShareActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(PartyCreditActivity target) {
    partyCreditActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(UserTopUpActivity target) {
    userTopUpActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ChooseDishActivity target) {
    chooseDishActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(SearchDishActivity target) {
    searchDishActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(AroundPartyActivity target) {
    aroundPartyActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(CommentPartyActivity target) {
    commentPartyActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ComplainActivity target) {
    complainActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(UserDetailActivity target) {
    userDetailActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(LifeCirclePostActivity target) {
    lifeCirclePostActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(LifePostCommentActivity target) {
    lifePostCommentActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(LifeCommentListActivity target) {
    lifeCommentListActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(HomeFragment target) {
    homeFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(UserCenterFragment target) {
    userCenterFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(LifeCircleFragment target) {
    lifeCircleFragmentMembersInjector.injectMembers(target);
  }

  /**
   * Collects the two inputs that build() requires; setters may be called in any order, and calling
   * one again replaces the earlier value. The builder stays referenced by the three delegating
   * providers after build.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    /**
     * Package-private so ContextProvider, DataManagerProvider and UMShareApiProvider in this
     * package can read it on every get().
     */
    AppComponent applicationComponent;

    private Builder() {
    }

    /**
     * Both checks run before construction, so a missing input surfaces as IllegalStateException
     * here, not as a null deep in initialize.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerActivityComponent(this);
    }

    /**
     * Null is rejected at once with NullPointerException naming the argument, separate from
     * build()'s check for a value never set.
     */
    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    public Builder applicationComponent(AppComponent applicationComponent) {
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }
  }

  /**
   * These holder fields are initialized when the object is created, before the constructor body
   * calls initialize, which fills their provider fields.
   */
  private final ActivityProviders partyFactories = new ActivityProviders();

  private final UserActivityProviders userFactories = new UserActivityProviders();

  private final AdapterProviders mainFactories = new AdapterProviders();

  private final LifeProviders lifeFactories = new LifeProviders();
}
