/*
 * Holds a user's settings in the shape stored in Firebase Realtime Database: a uid, a name,
 * boolean notification and network flags, and two do-not-disturb times. It is filled either from
 * the local UserPreferences, whose integer flags become booleans, or by the database through the
 * empty constructor and setters. toMap turns it back into a key-value map for writing.
 */
package com.galvalio.tribune;

import androidx.annotation.Keep;

import com.galvalio.tribune.model.UserPreferences;
import com.google.firebase.database.Exclude;

import java.util.HashMap;
import java.util.Map;

@Keep
public class FirebaseUserInfoModel {
    public String uid;
    public String name;
    public boolean wifi;
    public boolean allowNotifications;
    public boolean doNotDisturb;
    public boolean playSound;
    public boolean threeG;
    public boolean threeG_Images;
    public boolean wifi_Images;
    public boolean vibaration;
    public String doNotDisturbFrom;
    public String doNotDisturbTo;

    /**
     * The Firebase database needs a no-argument constructor to create an instance before it fills
     * the fields from a snapshot.
     */
    public FirebaseUserInfoModel() {

    }


    /**
     * Each integer flag counts as true only when it equals 1; 0, 2 or any other value gives false.
     * Strings are taken as returned, so a null preference stays null here.
     */
    public FirebaseUserInfoModel(UserPreferences p) {
        allowNotifications = p.getAllowNotifications() == 1;
        doNotDisturb = p.getDoNotDisturb() == 1;
        playSound = p.getPlaySound() == 1;
        threeG = p.getThreeG() == 1;
        threeG_Images = p.getThreeGImages() == 1;
        wifi = p.getWifi() == 1;
        wifi_Images = p.getWifiImages() == 1;
        doNotDisturbFrom = p.getDoNotDisturbFrom();
        doNotDisturbTo = p.getDoNotDisturbTo();
        name = p.getName();
        uid = p.getUid();
        vibaration = p.getVibration() == 1;
    }

    public String getDoNotDisturbFrom() {
        return doNotDisturbFrom;
    }

    public String getDoNotDisturbTo() {
        return doNotDisturbTo;
    }

    public String getName() {
        return name;
    }

    public String getUid() {
        return uid;
    }

    public boolean isAllowNotifications() {
        return allowNotifications;
    }

    public boolean isDoNotDisturb() {
        return doNotDisturb;
    }

    public boolean isPlaySound() {
        return playSound;
    }

    public boolean isThreeG() {
        return threeG;
    }

    public boolean isThreeG_Images() {
        return threeG_Images;
    }

    public boolean isVibaration() {
        return vibaration;
    }

    public boolean isWifi() {
        return wifi;
    }

    public boolean isWifi_Images() {
        return wifi_Images;
    }

    public void setAllowNotifications(boolean allowNotifications) {
        this.allowNotifications = allowNotifications;
    }

    public void setDoNotDisturb(boolean doNotDisturb) {
        this.doNotDisturb = doNotDisturb;
    }

    public void setDoNotDisturbFrom(String doNotDisturbFrom) {
        this.doNotDisturbFrom = doNotDisturbFrom;
    }

    public void setDoNotDisturbTo(String doNotDisturbTo) {
        this.doNotDisturbTo = doNotDisturbTo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlaySound(boolean playSound) {
        this.playSound = playSound;
    }

    public void setThreeG(boolean threeG) {
        this.threeG = threeG;
    }

    public void setThreeG_Images(boolean threeG_Images) {
        this.threeG_Images = threeG_Images;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVibaration(boolean vibaration) {
        this.vibaration = vibaration;
    }

    public void setWifi(boolean wifi) {
        this.wifi = wifi;
    }

    public void setWifi_Images(boolean wifi_Images) {
        this.wifi_Images = wifi_Images;
    }

    @Exclude
    public Map<String, Object> toMap() {
        HashMap<String, Object> result = new HashMap<>();
        result.put("uid", uid);
        result.put("name", name);
        result.put("wifi", wifi);
        result.put("allowNotifications", allowNotifications);
        result.put("doNotDisturb", doNotDisturb);
        result.put("playSound", playSound);
        result.put("threeG", threeG);
        result.put("threeG_Images", threeG_Images);
        result.put("wifi_Images", wifi_Images);
        result.put("vibaration", vibaration);
        result.put("doNotDisturbFrom", doNotDisturbFrom);
        result.put("doNotDisturbTo", doNotDisturbTo);

        return result;
    }

}
