/*
 * Keeps one process-wide draft of a party being created. The draft is a PartyInfo that screens
 * read and edit through getters and setters, plus a display-only limit text held outside it. The
 * draft is built on the first getInstance call. It gets a begin time from AppUtils and, when
 * LocationCache has a fix, that fix's province, city, POI name and coordinates. Member lists are
 * chosen by UserType, and dishes are split by isMaterial into freshly built lists. clearInstance
 * discards the draft, so the next getInstance starts over with those defaults.
 */
package com.prirarix.ui.party;

import com.amap.api.location.AMapLocation;
import com.prirarix.data.LocationCache;
import com.prirarix.data.model.Dishes;
import com.prirarix.data.model.PartyInfo;
import com.prirarix.data.model.User;
import com.prirarix.data.model.UserType;
import com.prirarix.geo.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class PartyDraftManager {

    /**
     * Null until the first getInstance call, and null again after clearInstance.
     */
    private static PartyDraftManager instance=null;

    /**
     * The single draft object that every accessor reads and writes. getPartyInfo exposes it
     * directly, so edits made through that reference change the draft too.
     */
    private PartyInfo partyInfo;

    /**
     * Kept beside the PartyInfo, not inside it, so getPartyInfo never carries it. It starts as
     * "不限" and returns to that only when a new instance is built.
     */
    private String limitText = "不限";

    private PartyDraftManager() {
        // partyInfo is always null at this point in a new instance, so this branch always runs.
        if (partyInfo == null) {
            partyInfo = new PartyInfo();
            // Goes through setBeginTime, so the default lands in partyInfo.BeginTime.
            setBeginTime(AppUtils.getTomorrowEveningTime());
            if (LocationCache.getInstance().hasLocation()) {
                AMapLocation aMapLocation = LocationCache.getInstance().getLocation();
                partyInfo.Province = aMapLocation.getProvince();
                partyInfo.City = aMapLocation.getCity();
                // District takes the POI name of the fix and RegionText takes the city. A fix in
                // city C near POI P gives City C, District P and RegionText C. Without a cached
                // location, these fields and the coordinates keep PartyInfo's own defaults.
                partyInfo.District = aMapLocation.getPoiName();
                partyInfo.RegionText = aMapLocation.getCity();
                partyInfo.LocationLatitude = aMapLocation.getLatitude();
                partyInfo.LocationLongitude = aMapLocation.getLongitude();
            }
        }
    }

    /**
     * Returns the current draft, building it first when none exists. Once built, the same object
     * comes back on every call until clearInstance.
     */
    public static PartyDraftManager getInstance() {
        if (null == instance) {
            synchronized (PartyDraftManager.class) {
                instance = new PartyDraftManager();
            }
        }
        return instance;
    }

    /**
     * Only drops the static reference. Callers still holding the old manager or its PartyInfo keep
     * editing that old draft, which no later getInstance returns.
     */
    public void clearInstance() {
        instance = null;
    }

    public String getBeginTime() {
        return partyInfo.BeginTime;
    }

    public void setBeginTime(String beginTime) {
        partyInfo.BeginTime = beginTime;
    }

    public String getCreateTime() {
        return partyInfo.CreateTime;
    }

    public void setCreateTime(String createTime) {
        partyInfo.CreateTime = createTime;
    }

    public String getDetailedAddress() {
        return partyInfo.DetailedAddress;
    }

    public void setDetailedAddress(String detailedAddress) {
        partyInfo.DetailedAddress = detailedAddress;
    }

    public double getLocationLatitude() {
        return partyInfo.LocationLatitude;
    }

    public void setLocationLatitude(double locationLatitude) {
        partyInfo.LocationLatitude = locationLatitude;
    }

    public double getLocationLongitude() {
        return partyInfo.LocationLongitude;
    }

    public void setLocationLongitude(double locationLongitude) {
        partyInfo.LocationLongitude = locationLongitude;
    }

    public int getMemberCount() {
        return partyInfo.MemberCount;
    }

    public void setMemberCount(int memberCount) {
        partyInfo.MemberCount = memberCount;
    }

    public int getNeedCredit() {
        return partyInfo.NeedCredit;
    }

    public void setNeedCredit(int needCredit) {
        partyInfo.NeedCredit = needCredit;

    }
    public void setLimitText(String text){
        limitText=text;
    }
    public String getLimitText(){
        return limitText;
    }

    public double getNeedFee() {
        return partyInfo.NeedFee;
    }

    public void setNeedFee(double needFee) {
        partyInfo.NeedFee = needFee;
    }

    public int getNeedTicket() {
        return partyInfo.NeedTicket;
    }

    public void setNeedTicket(int needTicket) {
        partyInfo.NeedTicket = needTicket;
    }

    public int getOnTopStatus() {
        return partyInfo.OnTopStatus;
    }

    public void setOnTopStatus(int onTopStatus) {
        partyInfo.OnTopStatus = onTopStatus;
    }

    public int getOrganizerId() {
        return partyInfo.OrgnizerId;
    }

    public void setOrganizerId(int organizerUid) {
        partyInfo.OrgnizerId = organizerUid;
    }

    public String getOrganizerName() {
        return partyInfo.OrgnizerName;
    }

    public void setOrganizerName(String organizerName) {
        partyInfo.OrgnizerName = organizerName;
    }

    public int getPartyId() {
        return partyInfo.PartyId;
    }

    public void setPartyId(int partyId) {
        partyInfo.PartyId = partyId;
    }

    public int getPartyType() {
        return partyInfo.PartyType;
    }

    public void setPartyType(int partyType) {
        partyInfo.PartyType = partyType;
    }
    public int getPartyGoal(){
        return partyInfo.PartyGoal;
    }
    public void setPartyGoal(int goal){
        partyInfo.PartyGoal = goal;
    }
    public int getPartyStatus() {
        return partyInfo.PartyStatus;
    }

    public void setPartyStatus(int partyStatus) {
        partyInfo.PartyStatus = partyStatus;
    }

    public String getPartyCover() {
        return partyInfo.PartyCover;
    }

    public void setPartyCover(String partyCover) {
        partyInfo.PartyCover = partyCover;
    }

    public String getPartyDescription() {
        return partyInfo.PartyDescription;
    }

    public void setPartyDescription(String partyDescription) {
        partyInfo.PartyDescription = partyDescription;
    }

    public String getRegionText() {
        return partyInfo.RegionText;
    }

    public void setRegionText(String regionText) {
        partyInfo.RegionText = regionText;
    }

    public int getRegionId() {
        return partyInfo.RegionId;
    }

    public void setRegionId(int regionId) {
        partyInfo.RegionId = regionId;
    }

    public boolean isInvited() {
        return partyInfo.Invited;
    }

    public void setInvited(boolean invited) {
        partyInfo.Invited = invited;
    }

    public boolean isJoined() {
        return partyInfo.Joined;
    }

    public void setJoined(boolean joined) {
        partyInfo.Joined = joined;
    }

    public String getThemeName() {
        return partyInfo.ThemeName;
    }

    public void setThemeName(String themeName) {
        partyInfo.ThemeName = themeName;
    }

    public void setProvince(String province) {
        partyInfo.Province = province;
    }

    public void setCity(String city) {
        partyInfo.City = city;
    }

    public void setDistrict(String district) {
        partyInfo.District = district;
    }

    /**
     * Picks the list that matches the type and removes the first element equal to user. A null
     * list, a user not in the list, or a type outside the four listed leaves the draft unchanged.
     */
    public void removeMember(User user ,UserType userType){
        if(userType== UserType.PARTITION && partyInfo.Members!=null) {
            partyInfo.Members.remove(user);
        }
        else if(userType==UserType.CHEF && partyInfo.ChefGods!=null) {
            partyInfo.ChefGods.remove(user);
        }
        else if(userType==UserType.PLANNER && partyInfo.Planners!=null) {
            partyInfo.Planners.remove(user);
        }
        else if(userType==UserType.SERVER && partyInfo.Servers!=null) {
            partyInfo.Servers.remove(user);
        }
    }

    /**
     * Returns the live list, not a copy, so a caller's changes alter the draft. Any other type
     * falls back to Members. The result is null while the chosen list has never been set.
     */
    public List<User> getMembersByType(UserType userType) {
        return userType== UserType.PARTITION ? partyInfo.Members:
                userType==UserType.CHEF ? partyInfo.ChefGods:
                userType==UserType.PLANNER ? partyInfo.Planners:
                userType==UserType.SERVER ? partyInfo.Servers:
                        partyInfo.Members;
    }

    /**
     * Stores the given list itself, not a copy. Unlike the getter, a type outside the four listed
     * is ignored rather than mapped to Members.
     */
    public void setMembersByType(List<User> users, UserType userType) {
        if(userType==UserType.PARTITION) {
            partyInfo.Members = users;
        }
        else if(userType==UserType.CHEF) {
            partyInfo.ChefGods = users;
        }
        else if(userType==UserType.PLANNER) {
            partyInfo.Planners = users;
        }
        else if(userType==UserType.SERVER) {
            partyInfo.Servers = users;
        }
    }

    public PartyInfo getPartyInfo() {
        return partyInfo;
    }

    /**
     * Returns null when the draft has no dishes, and an empty list when dishes exist but none is
     * material. For dishes A (material) and B (not), the result is [A]. The list is new, but the
     * Dishes objects in it are shared with the draft.
     */
    public List<Dishes> getMaterialDishes() {
        List<Dishes> dishesList = null;
        if (partyInfo.Dishes != null && !partyInfo.Dishes.isEmpty()) {
            dishesList = new ArrayList<>();
            for (Dishes dishes : partyInfo.Dishes) {
                if (dishes.isMaterial()) {
                    dishesList.add(dishes);
                }
            }
        }
        return dishesList;
    }

    /**
     * Mirrors getMaterialDishes with the same null and empty rules, but keeps only dishes whose
     * isMaterial is false. A and B above give [B].
     */
    public List<Dishes> getNonMaterialDishes() {
        List<Dishes> dishesList = null;
        if (partyInfo.Dishes != null && !partyInfo.Dishes.isEmpty()) {
            dishesList = new ArrayList<>();
            for (Dishes dishes : partyInfo.Dishes) {
                if (!dishes.isMaterial()) {
                    dishesList.add(dishes);
                }
            }
        }
        return dishesList;
    }

    public void addDish(Dishes dishes) {
        // The list is created on the first add. Adding the same dish twice stores it twice.
        if (partyInfo.Dishes == null) {
            partyInfo.Dishes = new ArrayList<>();
        }
        partyInfo.Dishes.add(dishes);
    }

    public void removeDish(Dishes dishes) {
        // Removes only the first equal entry, and does nothing while no dish list exists yet.
        if (partyInfo.Dishes != null) {
            partyInfo.Dishes.remove(dishes);
        }
    }
}
