/*
 * Payload of getUserProfile: an Info block with the user's account data, plus whether the current
 * viewer follows that user. Info identifies a user by UserId alone, and UserProfile's equality
 * builds on it. Two profiles therefore match when they share a UserId and an isFollowing value,
 * even if balances, counts or names differ. Info also maps the Gender and Marriage codes to string
 * resources and turns each role status int into a boolean. Both types override toString to print
 * all their fields.
 */
package com.prirarix.data.model;

import android.content.Context;

import com.prirarix.R;

import java.util.List;

/**
 * 用户资料
 */
public class UserProfile {

    /**
     * May be null; equals, hashCode and toString all handle a missing user.
     */
    public Info user;
    public boolean isFollowing;

    public static class Info {

        public int UserId;
        public String NickName;
        public int AccountBalance;
        public int Age;
        public String Avatar;
        public int ChefGodStatus; //是否厨神
        public int CreditRank;
        public int CreditTicketCount;
        public int FansCount;
        public int FavouritePartyCount;
        public int FollowingCount;
        public int Gender; //性别(0:不填写，1:男，2:女)
        public String JoinDate;
        public int Marriage; //婚姻状况(0:不填写，1:未婚,2:已婚)
        public int OrgnizerStatus; //是否组织者
        public int OrgnizedPartyCount;
        public int ParticipantStatus; //是否参与者
        public int PlannerStatus; //是否策划者
        public int ParticipantPartyCount;
        public int ServerStatus; //是否服务员
        public int TicketCount;
        public String BindPhone;
        public List<Rescuer> Rescuers;


        /**
         * Codes 1 and 2 pick the male and female strings. Code 0 and any other code, such as 3,
         * fall back to gender_secret.
         */
        public String getGender(Context context) {
            String gender;
            switch (Gender) {
            case 1:
                gender = context.getString(R.string.gender_male);
                break;
            case 2:
                gender = context.getString(R.string.gender_female);
                break;
            case 0:
            default:
                gender = context.getString(R.string.gender_secret);
                break;
            }

            return gender;
        }

        /**
         * Marriage 1 (unmarried) maps to the "no" string and 2 to "yes", so the text answers
         * whether the user is married. Code 0 and unknown codes reuse gender_secret.
         */
        public String getMarriage(Context context) {
            String marriage;
            switch (Marriage) {
            case 1:
                marriage = context.getString(R.string.no);
                break;
            case 2:
                marriage = context.getString(R.string.yes);
                break;
            case 0:
            default:
                marriage = context.getString(R.string.gender_secret);
                break;
            }

            return marriage;
        }

        /**
         * Each role check is true only for status 1; 0, 2 or any other value reads false.
         */
        public boolean isChef() {
            return ChefGodStatus == 1;
        }

        public boolean isOrgnizer() {
            return OrgnizerStatus == 1;
        }

        public boolean isPlanner() {
            return PlannerStatus == 1;
        }

        public boolean isServer() {
            return ServerStatus == 1;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            Info info = (Info) o;

            // Identity rests on UserId alone, matching hashCode, so a refreshed Info for the same
            // user equals the old one.
            return UserId == info.UserId;

        }

        @Override
        public int hashCode() {
            return UserId;
        }

        @Override
        public String toString() {
            // Rescuers prints through the list's toString. Rescuer declares no toString of its
            // own, so each entry appears as its class name and hash.
            final StringBuilder sb = new StringBuilder("Info{");
            sb.append("UserId='").append(UserId).append('\'');
            sb.append(", NickName='").append(NickName).append('\'');
            sb.append(", AccountBalance=").append(AccountBalance);
            sb.append(", Age=").append(Age);
            sb.append(", Avatar='").append(Avatar).append('\'');
            sb.append(", ChefGodStatus=").append(ChefGodStatus);
            sb.append(", CreditRank=").append(CreditRank);
            sb.append(", CreditTicketCount=").append(CreditTicketCount);
            sb.append(", FansCount=").append(FansCount);
            sb.append(", FavouritePartyCount=").append(FavouritePartyCount);
            sb.append(", FollowingCount=").append(FollowingCount);
            sb.append(", Gender=").append(Gender);
            sb.append(", JoinDate='").append(JoinDate).append('\'');
            sb.append(", Marriage=").append(Marriage);
            sb.append(", OrgnizerStatus=").append(OrgnizerStatus);
            sb.append(", OrgnizedPartyCount=").append(OrgnizedPartyCount);
            sb.append(", ParticipantStatus=").append(ParticipantStatus);
            sb.append(", PlannerStatus=").append(PlannerStatus);
            sb.append(", ParticipantPartyCount=").append(ParticipantPartyCount);
            sb.append(", ServerStatus=").append(ServerStatus);
            sb.append(", TicketCount=").append(TicketCount);
            sb.append(", BindPhone='").append(BindPhone).append('\'');
            sb.append(", Rescuers=").append(Rescuers);
            sb.append('}');
            return sb.toString();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        UserProfile profile = (UserProfile) o;

        // A change in follow state alone makes two profiles unequal. The user part then defers to
        // Info.equals and is null-safe on both sides.
        if (isFollowing != profile.isFollowing) {
            return false;
        }
        return user != null ? user.equals(profile.user) : profile.user == null;
    }

    @Override
    public int hashCode() {
        int result;
        // The hash is 31 times the user hash, plus 1 when following. For example, UserId 7 while
        // following gives 218, and a null user gives 0 or 1.
        result = (user != null ? user.hashCode() : 0);
        result = 31 * result + (isFollowing ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("User{");
        // A null user appends the text "null".
        sb.append("user=").append(user);
        sb.append(", isFollowing=").append(isFollowing);
        sb.append('}');
        return sb.toString();
    }
}
