/*
 * DBFlow model with the signed-in user's profile fields and session token, all held as strings.
 * BaseModel supplies save, update, delete and load for its row.
 */
package com.garnonia.mycity.traveladvisory.data.user;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * The signed-in user, stored in the `User` table keyed by userId (see UserTable).
 */
public class User extends BaseModel {
    public String userId;
    public String userName;
    public String loginName;
    public String sex;
    public String mobileNo;
    public String idCard;
    public String address;
    public String headImg;
    public String idPassed;
    public String email;
    public String marry;
    public String volk;
    public String birthday;
    public String birthPlace;
    public String degree;
    public String census;
    /**
     * The token is kept with the profile as is. Nothing here checks it or expires it.
     */
    public String token;
    public String hasOpenface;
    public String hasPassword;
    public String mid;
    public String sign;
}
