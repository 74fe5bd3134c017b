/*
 * Drives DataManager through the app's own object graph against the ApiServer that the base class
 * starts fresh for each test, blocking on every Observable it returns. Each test first creates an
 * account with signUp, which sends a code, reads that code back from the server and registers. It
 * then checks both the returned models and the UserSession singleton. Login, profile loading and
 * profile update all change that session, so the tests call logout when they need the login path
 * itself to be the one that signs in.
 */
package com.prirarix.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.prirarix.AppTestBase;
import com.prirarix.data.api.ServerException;
import com.prirarix.data.model.Dishes;
import com.prirarix.data.model.PartyInfo;
import com.prirarix.data.model.UserProfile;
import com.prirarix.data.model.UserToken;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** DataManager through the app's own graph (AppModule -> ApiService -> Retrofit) against the API stand-in. */
public class DataManagerTest extends AppTestBase {

    private DataManager dataManager;

    @Before
    public void setUp() {
        dataManager = dataManager();
    }

    /**
     * Only passes through to signUp, so the account it makes is left signed in.
     */
    private UserToken register(String phone, String password) {
        return signUp(phone, password);
    }

    @Test
    public void registerThenLogIn() {
        UserToken registered = register("13800000001", "secret");
        // Signs out the account that registering signed in, so the session checks below can only
        // pass if loginWithPassword sets the session itself.
        UserSession.getInstance().logout();

        UserToken token = dataManager.loginWithPassword("13800000001", "secret").toBlocking().single();

        assertEquals(registered.UserId, token.UserId);
        assertTrue(UserSession.getInstance().isLoggedIn());
        assertEquals(token.Token, UserSession.getInstance().getToken().Token);
        // Loading the profile also stores it in UserSession, which the next assertion reads back.
        UserProfile profile = dataManager.loadUserProfile(token).toBlocking().single();
        assertEquals("13800000001", profile.user.BindPhone);
        assertEquals(token.UserId, UserSession.getInstance().getProfile().user.UserId);
    }

    @Test
    public void wrongPasswordIsRefused() {
        register("13800000002", "secret");
        UserSession.getInstance().logout();
        // A refused login reaches the caller as an error of the Observable; the blocking single()
        // rethrows it as a RuntimeException.
        try {
            dataManager.loginWithPassword("13800000002", "wrong").toBlocking().single();
            fail("logged in with a wrong password");
        } catch (RuntimeException e) {
            // The cast relies on the cause being the ServerException; its command names the API
            // call that failed, here "Login".
            ServerException error = (ServerException) e.getCause();
            assertEquals("Login", error.command);
            assertFalse(error.errorDes.isEmpty());
        }
        // The failed attempt leaves the session signed out, as logout left it.
        assertFalse(UserSession.getInstance().isLoggedIn());
    }

    @Test
    public void wrongVerifyCodeDoesNotRegister() {
        dataManager.sendVerifyCode("13800000003").toBlocking().single();
        // Picks a code that is sure to differ from the real one: if the server sent 000000 the
        // test sends 111111, otherwise it sends 000000.
        String wrong = server.verifyCode("13800000003").equals("000000") ? "111111" : "000000";
        try {
            dataManager.register("13800000003", wrong, "secret").toBlocking().single();
            fail("registered with a wrong code");
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof ServerException);
        }
    }

    @Test
    public void profileUpdateIsReadBack() {
        UserToken token = register("13800000004", "secret");
        Map<String, Object> params = new HashMap<>();
        params.put("UserId", token.UserId);
        params.put("NickName", "饭友");
        // Age goes out as the string "30" but is read back below as the int 30.
        params.put("Age", "30");

        // lastOrDefault(null) waits for completion and accepts a stream that emits nothing, where
        // single() would fail on an empty stream.
        dataManager.updateUserInfo(token, params).toBlocking().lastOrDefault(null);
        UserProfile profile = dataManager.loadUserProfile(token).toBlocking().single();

        assertEquals("饭友", profile.user.NickName);
        assertEquals(30, profile.user.Age);
        // The session's cached profile follows the reload above, not the update call.
        assertEquals("饭友", UserSession.getInstance().getProfile().user.NickName);
    }

    @Test
    public void createdPartyIsFoundNearItsPlace() {
        UserToken token = register("13800000005", "secret");
        PartyInfo draft = new PartyInfo();
        draft.PartyType = 3;
        draft.BeginTime = "2026-12-13 19:00:00";
        draft.LocationLatitude = 31.2304;
        draft.LocationLongitude = 121.4737;
        draft.MemberCount = 4;
        Dishes dish = new Dishes();
        dish.DishName = "红烧肉";
        draft.Dishes = new ArrayList<>();
        draft.Dishes.add(dish);

        // Only the new party's id is kept; the searches below check that id against what they
        // find.
        int partyId = dataManager.createParty(token, draft).toBlocking().single().partyId;

        // The arguments go longitude first, then latitude. The party at 31.2304, 121.4737 is found
        // from 121.48, 31.23 but not from 116.40, 39.90. With the fifth argument 2 the party of
        // PartyType 3 is found, and with 3 it is not, so that argument is not simply matched
        // against PartyType.
        assertTrue(ids(dataManager.searchParties(token, 121.48, 31.23, 3D, 2).toBlocking().single()).contains(partyId));
        assertFalse(ids(dataManager.searchParties(token, 116.40, 39.90, 3D, 2).toBlocking().single()).contains(partyId));
        assertFalse(ids(dataManager.searchParties(token, 121.48, 31.23, 3D, 3).toBlocking().single()).contains(partyId));
        PartyInfo party = dataManager.getPartyInfo(token, partyId).toBlocking().single();
        // The server records the token's user as the organizer.
        assertEquals(token.UserId, party.OrgnizerId);
        assertEquals("红烧肉", party.Dishes.get(0).DishName);
    }

    /**
     * Flattens a search result to party ids, so the tests can check membership with contains.
     */
    private static List<Integer> ids(List<PartyInfo> parties) {
        List<Integer> ids = new ArrayList<>();
        for (PartyInfo p : parties) ids.add(p.PartyId);
        return ids;
    }
}
