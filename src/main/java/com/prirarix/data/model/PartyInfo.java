/*
 * Party data parsed from the Party and User replies of ApiService, plus helpers that turn its raw
 * codes and lists into what screens show. The dish helpers split Dishes with Dishes.isMaterial and
 * isPin, and the count helpers return 0 for a missing list. The status, type and goal helpers map
 * numeric codes to Chinese text, string arrays or colours, and unknown codes take a default
 * branch. getInvitedChefName also reads the logged-in user from the UserSession singleton. Methods
 * that take a Context need one that can reach the app's resources.
 */
package com.prirarix.data.model;

import android.content.Context;

import com.prirarix.R;
import com.prirarix.data.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * 饭局简单信息
 */
public class PartyInfo {

    /**
     * These values are the PartyStatusDetail codes; getPartyStatus, getPartyStatusColor and
     * isPartyCompleted all switch on them.
     */
    public static final int STATE_HAS_COMMENT = 4;
    public static final int STATE_NO_COMMENT = 5;
    public static final int STATE_COMPLETE = 0;
    public static final int STATE_NO_COMPLETE = 1;
    public static final int STATE_WAITING_BEGIN = 2;
    public static final int STATE_WAITING_CONFIRM = 3;
    public static final int STATE_HAS_END = 6;
    public static final int STATE_HAS_FILL = 7;
    public static final int STATE_NO_APPLY = 8;

    public String ThemeName;
    public double Latitiude;
    public double Logitude;
    public String CreateTime;
    public String DetailedAddress;
    public String BeginTime;
    public List<User> ChefGods;
    public int OrgnizerId;
    public String OrgnizerName;
    public String PartyDescription;
    public String Region;
    public int RegionId;
    public String RegionText;
    public int PartyId;
    public String PartyCover;
    public String DishName;
    public List<Dishes> Dishes;
    public List<User> Members;
    public List<User> Servers;
    public List<User> Planners;
    public double LocationLatitude;
    public double LocationLongitude;

    public int PartyType; //饭局类型(0:蹭来蹭去（请客），1：蹭来蹭去（拼桌），2：蹭来蹭去（饭票），3：厨神在民间，4:主题活动)
    public int PartyStatusDetail; //饭局状态(0：已完成，1：未开始，2：等待开始，3：等待确认，4：已评价，5：未评价，6：已结束, 7:人数已满, 8:报名参加)
    public int PartyStatus; //饭局状态
    public int OnTopStatus; //置顶状态 (1：置顶)
    public int MemberCount;
    public int NeedTicket; // 所需饭票数量
    public int NeedCredit; // 所需信用基金 单位：分
    public double NeedFee; // 小兵去参加饭局需要费用
    public int JoinedCount;
    /**
     * Gson builds this class through its implicit no-argument constructor. When a reply omits
     * PartyGoal, this initializer leaves it at 1 rather than 0.
     */
    public int PartyGoal = 1; // //扩大宣传范围(无：0，少许：1，尽量：2，必须：3)

    /**
     * 当前用户是否已经报名参加
     */
    public boolean Joined;
    /**
     * 当前用户是否被邀请参加
     */
    public boolean Invited;
    public String City;
    public String Province;
    public String District;

    /**
     * Sums DishValue over every non-material dish, pins included. For example, dishes of type 0 at
     * 30.0, type 1 at 10.0 and type 2 at 20.0 give 50.0; a null list gives 0.
     */
    public double getDishesPrice() {
        double price = 0;
        if (Dishes != null) {
            for (Dishes dishes : Dishes) {
                if (!dishes.isMaterial()) {
                    price += dishes.DishValue;
                }
            }
        }
        return price;
    }

    /**
     * Counts every dish, materials and pins alike, so the same three dishes give 3.
     */
    public int getDishesCount() {
        return Dishes != null ? Dishes.size() : 0;
    }

    /**
     * 获取吃饭菜品的数量
     */
    public int getEatDishesCount() {
        // Counts dishes that are neither material nor pin. Of the three example dishes, only the
        // type 0 one counts, giving 1.
        int count = 0;
        if (Dishes != null && !Dishes.isEmpty()) {
            for (Dishes dishes : Dishes) {
                if (!dishes.isMaterial() && !dishes.isPin()) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * 获取吃饭菜品
     */
    public List<Dishes> getEatDishes() {
        // Unlike the count helpers, this returns null when Dishes is null and an empty list when
        // nothing matches, so callers must check for null.
        List<Dishes> list = null;
        if (Dishes != null) {
            list = new ArrayList<>();
            for (Dishes dishes : Dishes) {
                if (!dishes.isMaterial() && !dishes.isPin()) {
                    list.add(dishes);
                }
            }
        }
        return list;
    }

    /**
     * Counts only DishType 1, so the three example dishes give 1.
     */
    public int getMaterialDishesCount() {
        int count = 0;
        if (Dishes != null && !Dishes.isEmpty()) {
            for (Dishes dishes : Dishes) {
                if (dishes.isMaterial()) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Reads only the Members list; a missing list gives 0 even when MemberCount is set.
     */
    public int getJoinedMemberCount() {
        return Members != null ? Members.size() : 0;
    }

    /**
     * Falls back to MemberCount only when Members is null. Null Members with MemberCount 6 gives
     * 6, while a list of 3 gives 3 whatever MemberCount holds.
     */
    public int getMemberCountForFill() {
        return Members == null ? MemberCount : Members.size();
    }

    public int getChefCount() {
        return ChefGods != null ? ChefGods.size() : 0;
    }

    /**
     * Looks only at the first chef. The result is "无" for a null or empty list, "自己" when that
     * chef's UserId matches the logged-in user, and otherwise the chef's UserName.
     */
    public String getInvitedChefName() {
        String chefName = "无";
        if (ChefGods != null && !ChefGods.isEmpty()) {
            User chef = ChefGods.get(0);
            // getProfile() and its user are dereferenced without a null check. A profile must
            // therefore be loaded in UserSession before a non-empty chef list reaches this line.
            if (chef.UserId == UserSession.getInstance().getProfile().user.UserId) {
                chefName = "自己";
            } else {
                chefName = chef.UserName;
            }
        }
        return chefName;
    }

    public int getServerCount() {
        return Servers != null ? Servers.size() : 0;
    }

    public String getNeedFee() {
        // Zero or a negative fee reads "免费". Otherwise the double is concatenated the way Java
        // prints it, so 25 becomes "25.0元".
        return NeedFee <= 0 ? "免费" : NeedFee + "元";
    }

    public String getNeedTicket() {
        // Uses the same rule for the int ticket count: 3 gives "3张", and 0 or less gives "免费".
        return NeedTicket <= 0 ? "免费" : NeedTicket + "张";
    }

    public String getPartyGoal(Context context) {
        String goal = null;
        String[] goals = context.getResources().getStringArray(R.array.party_goal);
        // PartyGoal indexes R.array.party_goal. A code outside the array, such as -1 or one past
        // the end, returns null instead of throwing.
        if (PartyGoal >= 0 && PartyGoal < goals.length) {
            goal = goals[PartyGoal];
        }
        return goal;
    }

    public boolean isOnTop() {
        return OnTopStatus == 1;
    }

    public String getPartyName() {
        String name;
        // Code 0 and any unlisted code both yield the treat (请客) label, so an unlisted code such
        // as 7 shows it too.
        switch (PartyType) {
        case 1:
            name = "蹭来蹭去（拼桌）";
            break;
        case 2:
            name = "蹭来蹭去（饭票）";
            break;
        case 3:
            name = "厨神在民间";
            break;
        case 4:
            name = "主题活动";
            break;
        case 0:
        default:
            name = "蹭来蹭去（请客）";
            break;
        }
        return name;
    }

    public String getPartyStatus() {
        String status;
        // STATE_COMPLETE and any code outside 0 to 8 both read "已完成".
        switch (PartyStatusDetail) {
        case STATE_NO_COMPLETE:
            status = "未开始";
            break;
        case STATE_WAITING_BEGIN:
            status = "等待开始";
            break;
        case STATE_WAITING_CONFIRM:
            status = "等待确认";
            break;
        case STATE_HAS_COMMENT:
            status = "已评价";
            break;
        case STATE_NO_COMMENT:
            status = "未评价";
            break;
        case STATE_HAS_END:
            status = "已结束";
            break;
        case STATE_HAS_FILL:
            status = "人数已满";
            break;
        case STATE_NO_APPLY:
            status = "报名参加";
            break;
        case STATE_COMPLETE:
        default:
            status = "已完成";
            break;
        }
        return status;
    }

    public int getPartyStatusColor(Context context) {
        int color;
        // STATE_HAS_END and the default branch use the same light grey, so STATE_COMPLETE and
        // unknown codes look the same as an ended party.
        switch (PartyStatusDetail) {
        case STATE_WAITING_CONFIRM:
        case STATE_WAITING_BEGIN:
            color = context.getResources().getColor(R.color.blue_light);
            break;
        case STATE_HAS_COMMENT:
        case STATE_NO_APPLY:
            color = context.getResources().getColor(R.color.green);
            break;
        case STATE_NO_COMMENT:
        case STATE_HAS_FILL:
            color = context.getResources().getColor(R.color.red);
            break;
        case STATE_HAS_END:
            color = context.getResources().getColor(R.color.textGrayLight);
            break;
        default:
            color = context.getResources().getColor(R.color.textGrayLight);
            break;
        }
        return color;
    }

    /**
     * Completed means code 0, 4 or 5; STATE_HAS_END (6) and STATE_HAS_FILL (7) do not count.
     */
    public boolean isPartyCompleted() {
        return PartyStatusDetail == STATE_COMPLETE || PartyStatusDetail == STATE_HAS_COMMENT
                || PartyStatusDetail == STATE_NO_COMMENT;
    }
}
